/*
 * Issues one credential of each listed class, all signed with one shared Ed25519 issuer key. Each
 * must serialize, read back as the same class with the same subject, verify, and stop verifying
 * once a claim value is changed. Reading back takes two passes: the JSON is first parsed as a
 * plain VerifiableCredential to get its type, then rebuilt through VerifiableCredentialMap, so
 * each class must be registered before readBack, and an unregistered type ends in
 * NullPointerException. A further test formats and parses dates on four threads at once.
 */
package kr.re.etri.ezid.vc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import kr.ac.selnotec.did.example.FamilyCredentialSubject;
import kr.ac.selnotec.did.example.MemberInfo;
import kr.ac.selnotec.did.example.VCMembersOfFamily;
import kr.re.etri.ezid.app.deviceauth.vc.CompanyOverviewInfoClaim;
import kr.re.etri.ezid.app.deviceauth.vc.CompanyOverviewInfoCredentialSubject;
import kr.re.etri.ezid.app.deviceauth.vc.CompanyOverviewInfoVC;
import kr.re.etri.ezid.app.deviceauth.vc.DegreeClaim;
import kr.re.etri.ezid.app.deviceauth.vc.DegreeCredentialSubject;
import kr.re.etri.ezid.app.deviceauth.vc.DegreeVC;
import kr.re.etri.ezid.app.deviceauth.vc.DeviceInfoClaim;
import kr.re.etri.ezid.app.deviceauth.vc.DeviceInfoCredentialSubject;
import kr.re.etri.ezid.app.deviceauth.vc.DeviceInfoVC;
import kr.re.etri.ezid.app.deviceauth.vc.InternshipClaim;
import kr.re.etri.ezid.app.deviceauth.vc.InternshipCredentialSubject;
import kr.re.etri.ezid.app.deviceauth.vc.InternshipVC;
import kr.re.etri.ezid.app.deviceauth.vc.MembershipClaim;
import kr.re.etri.ezid.app.deviceauth.vc.MembershipCredentialSubject;
import kr.re.etri.ezid.app.deviceauth.vc.MembershipVC;
import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGeneratorEdDSA;
import kr.re.etri.ezid.didprops.CredentialStatus;
import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.utils.DateUtil;

/**
 * Every credential class signs, reads back into its own class with its claim, and verifies
 * until a claim is changed.
 */
class VerifiableCredentialTest {
	static final String HOLDER = "did:ezid:holder1";
	/**
	 * Generated once in generateIssuerKeys, so every credential here is signed and checked with
	 * the same key pair.
	 */
	static AsymmKeySet issuerKeys;

	@BeforeAll
	static void generateIssuerKeys() throws Exception {
		issuerKeys = KeySetGeneratorEdDSA.generateEdDSA();
	}

	static Stream<Arguments> credentials() {
		// Each supplier builds one credential class with its claim and passes it to withSubject;
		// every claim holds the text "CLAIM", so the forged case changes a signed claim value for
		// every class.
		return Stream.of(
				Arguments.of((Supplier<VerifiableCredential>)() -> {
					VCAdult vc = new VCAdult();
					AdultCredentialSubject subject = new AdultCredentialSubject();
					subject.setAgeOfOver(19);
					subject.setCredentialInfo("CLAIM adult");
					vc.setIssuerInfo("adult issuer");
					return withSubject(vc, subject);
				}),
				Arguments.of((Supplier<VerifiableCredential>)() -> {
					VCCreditCardToken vc = new VCCreditCardToken();
					CreditCardTokenInfo card = new CreditCardTokenInfo();
					card.setCardToken("CLAIM token");
					CardTokenCredentialSubject subject = new CardTokenCredentialSubject();
					subject.setCredCardTokenInfo(card);
					vc.setIssuerInfo("card issuer");
					return withSubject(vc, subject);
				}),
				Arguments.of((Supplier<VerifiableCredential>)() -> {
					EmployMentClaimInfo claim = new EmployMentClaimInfo();
					claim.setName("CLAIM employee");
					claim.setBirthdate("1990-01-01");
					claim.setCompany("ETRI");
					EmployMentCredentialSubject subject = new EmployMentCredentialSubject();
					subject.setEmployMentClaimInfo(claim);
					return withSubject(new VCEmployMentCertificate(), subject);
				}),
				Arguments.of((Supplier<VerifiableCredential>)() -> {
					DeviceInfoClaim claim = new DeviceInfoClaim();
					claim.setModel("CLAIM model");
					claim.setModelName("Sensor");
					claim.setSerialNo("SN-1");
					claim.setManufacture("Maker");
					claim.setManufactureDate(new Date(0));
					DeviceInfoCredentialSubject subject = new DeviceInfoCredentialSubject();
					subject.setDeviceInfoClaim(claim);
					return withSubject(new DeviceInfoVC(), subject);
				}),
				Arguments.of((Supplier<VerifiableCredential>)() -> {
					MembershipClaim claim = new MembershipClaim();
					claim.setUser("CLAIM user");
					claim.setUserId("user-1");
					claim.setDeviceDid("did:ezid:device1");
					claim.setDeviceVcId("urn:vc:device1");
					MembershipCredentialSubject subject = new MembershipCredentialSubject();
					subject.setMembershipClaim(claim);
					return withSubject(new MembershipVC(), subject);
				}),
				Arguments.of((Supplier<VerifiableCredential>)() -> {
					CompanyOverviewInfoClaim claim = new CompanyOverviewInfoClaim();
					claim.setCorpCode("00126380");
					claim.setCorpName("CLAIM corp");
					claim.setStockCode("005930");
					claim.setModifyDate("20200101");
					CompanyOverviewInfoCredentialSubject subject = new CompanyOverviewInfoCredentialSubject();
					subject.setCompanyOverviewInfoClaim(claim);
					return withSubject(new CompanyOverviewInfoVC(), subject);
				}),
				Arguments.of((Supplier<VerifiableCredential>)() -> {
					DegreeClaim claim = new DegreeClaim();
					claim.setName("CLAIM graduate");
					claim.setDateOfBirth("1995-02-03");
					claim.setDegree("Bachelor");
					claim.setAcademicSubject("Computer Science");
					claim.setDateOfGraduate("2020-02-20");
					DegreeCredentialSubject subject = new DegreeCredentialSubject();
					subject.setDegreeClaim(claim);
					return withSubject(new DegreeVC(), subject);
				}),
				Arguments.of((Supplier<VerifiableCredential>)() -> {
					InternshipClaim claim = new InternshipClaim();
					claim.setName("CLAIM intern");
					claim.setDateOfBirth("1998-04-05");
					claim.setDepartment("Research");
					claim.setTypeOfEmployment("intern");
					claim.setTermOfAContract("6 months");
					InternshipCredentialSubject subject = new InternshipCredentialSubject();
					subject.setInternshipClaim(claim);
					return withSubject(new InternshipVC(), subject);
				}),
				Arguments.of((Supplier<VerifiableCredential>)() -> {
					MemberInfo member = new MemberInfo();
					member.setName("CLAIM member");
					member.setBirthDate("1972.05.10");
					member.setGender("male");
					member.setPhoneNumber("010-0000-0001");
					member.setEmail("member1@mail.example");
					FamilyCredentialSubject subject = new FamilyCredentialSubject();
					subject.addMember(member);
					subject.setAddress("1-1 Sample-dong");
					return withSubject(new VCMembersOfFamily(), subject);
				}));
	}

	/**
	 * Fills the members every credential requires and signs it with the issuer's key.
	 */
	static VerifiableCredential withSubject(VerifiableCredential vc, CredentialSubject subject) {
		// The setters and sign sit in one try because a Supplier cannot pass on checked
		// exceptions, so any failure is rethrown unchecked.
		try {
			subject.setId(HOLDER);
			vc.addCredentialSubject(subject);
			// The id comes from the class's simple name, for example "urn:vc:DegreeVC", so each
			// class gets its own id.
			vc.setId("urn:vc:" + vc.getClass().getSimpleName());
			vc.setIssuer("did:ezid:issuer1");
			vc.setIssuanceDate(new Date());
			// 86,400,000 ms is one day, so each credential expires a day after issuance.
			vc.setExpirationDate(new Date(System.currentTimeMillis() + 86400000L));
			CredentialStatus status = new CredentialStatus();
			status.setId("https://issuer.example/status/1");
			status.addType("CredentialStatusList2017");
			vc.setCredentialStatus(status);
			EzidProof proof = new EzidProof();
			proof.setProofPurpose("assertionMethod");
			proof.setVerificationMethod("did:ezid:issuer1#keys-1");
			proof.setChallenge("challenge-1");
			// Signing comes last, so no member set above changes after the signature is made.
			vc.sign(proof, issuerKeys.getPrivateKeyEncoded());
			return vc;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The first pass only learns the type list; the second deserializes again into the instance
	 * VerifiableCredentialMap creates for that type, so the subclass's own fields are filled.
	 */
	static VerifiableCredential readBack(String json) throws Exception {
		VerifiableCredential probe = new VerifiableCredential();
		probe.deserialize(json);
		VerifiableCredential vc = VerifiableCredentialMap.newInstance(probe.getType());
		vc.deserialize(json);
		return vc;
	}

	@ParameterizedTest
	@MethodSource("credentials")
	void credentialReadsBackAsItsClassAndVerifiesUntilAClaimChanges(Supplier<VerifiableCredential> issue) throws Exception {
		VerifiableCredential vc = issue.get();
		// Registration must come before readBack, which looks the class up by this type.
		VerifiableCredentialMap.addVerifiableCredential(vc.getType(), vc.getClass());
		String json = vc.serialize();

		VerifiableCredential read = readBack(json);

		assertEquals(vc.getClass(), read.getClass());
		// Comparing serialized subjects checks that the claim itself survived the round trip, not
		// only the class.
		assertEquals(vc.getCredentialSubject(0).serialize(), read.getCredentialSubject(0).serialize());
		assertTrue(read.verify(issuerKeys.getPublicKeyEncoded()));
		// Every "CLAIM" becomes "FORGED" while the proof stays the same, so the rebuilt credential
		// must fail verification.
		assertFalse(readBack(json.replace("CLAIM", "FORGED")).verify(issuerKeys.getPublicKeyEncoded()));
	}

	@Test
	void datesFormattedOnSeveralThreadsReadBackUnchanged() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<Boolean>> results = new ArrayList<>();
		for (int thread = 0; thread < 4; thread++) {
			// Threads start 86,400,000,000 ms (1,000 days) apart, and 2,000 steps of 3,601,000 ms
			// (one hour and one second) span about 83 days, so the four ranges never overlap.
			long start = thread * 86_400_000_000L;
			results.add(pool.submit(() -> {
				for (long i = 0; i < 2000; i++) {
					// Starts and steps are whole seconds, so every date has zero milliseconds and
					// the round trip can give back an equal Date even if the string holds no
					// milliseconds.
					Date date = new Date(start + i * 3_601_000L);
					if (!date.equals(DateUtil.fromUTCDateString(DateUtil.toUTCDateString(date))))
						return false;
				}
				return true;
			}));
		}
		// get waits for each task and rethrows anything it threw, so a crash in a worker also
		// fails the test.
		for (Future<Boolean> result : results)
			assertTrue(result.get());
		pool.shutdown();
	}

	@Test
	void credentialOfAnUnregisteredTypeDoesNotReadBack() {
		// UnknownCredential is never registered here, so the type lookup in readBack is expected
		// to end in NullPointerException.
		String json = "{\"@context\":\"https://www.w3.org/2018/credentials/v1\",\"type\":[\"VerifiableCredential\",\"UnknownCredential\"]}";
		assertThrows(NullPointerException.class, () -> readBack(json));
	}
}
