/*
 * Runs a console demonstration of a decentralized-identifier flow. EdDSA key sets and DIDs are
 * made for an issuer and a holder, and each party gets a signed DID document. The issuer then
 * signs a family-membership credential for the holder, and the holder wraps it in a signed
 * presentation. The presentation is serialized to a string, parsed back and checked. run calls the
 * steps in order, and each later step uses the key sets and DID documents returned by the earlier
 * ones.
 */
package kr.ac.selnotec.did.example;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import kr.re.etri.ezid.DID;
import kr.re.etri.ezid.DIDGenerator;
import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGeneratorEdDSA;
import kr.re.etri.ezid.diddoc.DidDocument;
import kr.re.etri.ezid.diddoc.pubkey.DidPublicKey;
import kr.re.etri.ezid.diddoc.pubkey.DidPublicKeyPrimitive;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEd25519Signature2018;
import kr.re.etri.ezid.didprops.Challenge;
import kr.re.etri.ezid.didprops.CredentialStatus;
import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.utils.Base58;
import kr.re.etri.ezid.utils.DateUtil;
import kr.re.etri.ezid.vc.ProofTamperer;
import kr.re.etri.ezid.vc.VcTypes;
import kr.re.etri.ezid.vc.VerifiableCredential;
import kr.re.etri.ezid.vc.VerifiableCredentialMap;
import kr.re.etri.ezid.vp.VerifiablePresentation;

public class ExampleDidVcVp {

	public static void main(String[] args) {
		(new ExampleDidVcVp()).run();
	}

	/**
	 * Any exception from any step is printed and ends the run, so the steps after it are skipped.
	 */
	public void run() {
		try {
			System.out.println("\n[ Generate Issuer's EdDSA Keyset ]");
			AsymmKeySet eddsaKeySetIssuer = generateEdDSAKey();
			System.out.println("\n[ Generate Holder's EdDSA Keyset ]");
			AsymmKeySet eddsaKeySetHolder = generateEdDSAKey();

			System.out.println("\n[ Generate Issuer's DID ]");
			// Both parties pass the same method and length to the generator.
			DID didIssuer = createDid("cnu", 30);
			System.out.println("\n[ Generate Holder's DID ]");
			DID didHolder = createDid("cnu", 30);

			DidDocument didDocIssuer = createDidDocument(eddsaKeySetIssuer, didIssuer);
			System.out.println("\n[ Issuer's DID Document ]\n" + didDocIssuer.serialize());

			DidDocument didDocHolder = createDidDocument(eddsaKeySetHolder, didHolder);
			System.out.println("\n[ Holder's DID Document ]\n" + didDocHolder.serialize());

			VerifiableCredential vc = issueVC(eddsaKeySetIssuer, didDocIssuer, didDocHolder);
			VerifiablePresentation vp = createVp(eddsaKeySetHolder, didDocHolder, vc);
			String vpString = vp.serialize();
			// Verification starts from the serialized JSON rather than the in-memory objects, so
			// it also exercises deserialization of the presentation and the credential inside it.
			verifyVpVc(didDocHolder, didDocIssuer, vpString);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Generates a new EdDSA key pair and prints both encoded keys in Base58 together with their
	 * byte lengths.
	 */
	public AsymmKeySet generateEdDSAKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
		AsymmKeySet eddsaKeySet = KeySetGeneratorEdDSA.generateEdDSA();

		System.out.println("algorithm: " + eddsaKeySet.getAlgorithm());
		System.out.println("pubKey (" + eddsaKeySet.getPublicKeyEncoded().length + "): "
				+ Base58.encode(eddsaKeySet.getPublicKeyEncoded()));
		System.out.println("priKey (" + eddsaKeySet.getPrivateKeyEncoded().length + "): "
				+ Base58.encode(eddsaKeySet.getPrivateKeyEncoded()));

		return eddsaKeySet;
	}

	/**
	 * Delegates to DIDGenerator, then prints the method, the method-specific id with its length,
	 * and the full DID string.
	 */
	public DID createDid(String method, int length) throws UnsupportedEncodingException {
		DID did = DIDGenerator.generate(method, length);

		System.out.println("did.getMethod() : " + did.getMethod());
		System.out.println("did.getMethodSpecificId() (" + did.getMethodSpecificId().length() + "): "
				+ did.getMethodSpecificId());
		System.out.println("did.toString() : " + did.toString());

		return did;
	}

	/**
	 * Builds a DID document holding one Ed25519 public key, lists that key for authentication, and
	 * signs the document with the matching private key. It then round-trips the document through
	 * JSON to check the creation time and the signature.
	 */
	public DidDocument createDidDocument(AsymmKeySet eddsaKeySet, DID did) throws Exception {

		// DID Document 생성
		DidDocument didDoc = new DidDocument(did.toString());

		PublicKeyEd25519Signature2018 didPubKey = new PublicKeyEd25519Signature2018(); // 공개키
		// The key id is set first because addAuthentication and the proof's verificationMethod
		// both refer to the key by this id.
		didPubKey.setId(didDoc.getPublicKeyIdCandidate("keys-"));
		didPubKey.setController(didDoc.getDid());
		didPubKey.setPublicKeyEncoded(eddsaKeySet.getPublicKeyEncoded());
		didDoc.addPublicKey(didPubKey);

		didDoc.addAuthentication(didPubKey.getId());

		didDoc.setCreated(new Date());
		didDoc.setUpdated(new Date());

		// The challenge bytes are kept in a local variable so the check below can re-encode them
		// and set them beside the challenge read back from the proof.
		byte[] challenge = Challenge.generate(20);
		Proof proof = new Proof();
		proof.setType(didPubKey.getType());
		proof.setChallenge(Base58.encode(challenge));
		proof.setCreated(new Date());
		proof.setProofPurpose("authentication");
		proof.setDomain("https://www.campus.example");
		proof.setVerificationMethod(didPubKey.getId());

		// Signing comes after every field and the proof are filled in, so those values exist when
		// the signature is made.
		didDoc.sign(proof, eddsaKeySet.getPrivateKeyEncoded());

		// 생성된 DID Document 검증
		String receivedDidJson = didDoc.serialize();
		// Failures inside this check are only printed, and the document is returned either way.
		try {
			DidDocument receivedDidDoc = new DidDocument();
			receivedDidDoc.deserialize(receivedDidJson);

			// check created datetime
			System.out.println("created : " + receivedDidDoc.getCreated());
			// Create datetime
			Date created = DateUtil.fromUTCDateString(receivedDidDoc.getCreated());
			// Now
			Date nowDatetime = new Date();
			// A creation time later than the current clock is rejected. Equal times pass, because
			// compareTo returns 0 for them.
			if (created.compareTo(nowDatetime) > 0) {
				throw new Exception("오류 DID Document 생성 일자가 현재 시간 이후임.");
			}

			// Verify DID Document
			String publicKeyId = receivedDidDoc.getProof().getVerificationMethod();
			// The lookup uses the proof's verificationMethod, which was set to the key's own id,
			// so it finds the key added above.
			DidPublicKey publicKey = (DidPublicKey)receivedDidDoc.findPublicKey(publicKeyId);
			System.out.println("Verify DID Document : " + receivedDidDoc.verify(publicKey.getPublicKeyEncoded()));
			String serverChallenge = Base58.encode(challenge);
			String clientChallenge = receivedDidDoc.getProof().getChallenge();
			// The two challenges are printed, not compared, so a mismatch does not stop the
			// method.
			System.out.println("S.C:" + serverChallenge + ", C.C:" + clientChallenge);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return didDoc;
	}

	/**
	 * Builds a family-membership credential whose subject id is the holder's DID and whose
	 * expiration date is one year after issuance. It signs the credential with the issuer's
	 * private key.
	 */
	public VerifiableCredential issueVC(AsymmKeySet eddsaKeySetIssuer, DidDocument didDocIssuer, DidDocument didDocHolder)
			throws Exception {

		// 자격증명 생성
		VCMembersOfFamily vc = new VCMembersOfFamily();
		vc.setId("https://www.ezid.com/vc/1873");
		vc.setIssuer("https://www.ezid.com/familyCareService");

		// issuance date & expiration date
		Date now = new Date();
		vc.setIssuanceDate(now);
		vc.setExpirationDate(DateUtil.addYear(now, 1)); // 만료일은 1년뒤로 설정

		// 가족 세팅
		MemberInfo member1 = new MemberInfo();
		member1.setName("홍민준");
		member1.setBirthDate("1972.05.10");
		member1.setGender("male");
		member1.setPhoneNumber("010-0000-0001");
		member1.setEmail("member1@mail.example");

		MemberInfo member2 = new MemberInfo();
		member2.setName("이서연");
		member2.setBirthDate("1978.09.22");
		member2.setGender("female");
		member2.setPhoneNumber("010-0000-0002");
		member2.setEmail("member2@mail.example");
		
		MemberInfo member3 = new MemberInfo();
		member3.setName("홍지훈");
		member3.setBirthDate("2007.03.10");
		member3.setGender("male");
		member3.setPhoneNumber("010-0000-0003");
		member3.setEmail("member3@mail.example");
		
		MemberInfo member4 = new MemberInfo();
		member4.setName("홍수아");
		member4.setBirthDate("2011.06.23");
		member4.setGender("female");
		member4.setPhoneNumber("010-0000-0004");
		member4.setEmail("member4@mail.example");


		// 자격증명 세팅
		FamilyCredentialSubject familyCredSubject = new FamilyCredentialSubject();
		// This subject id ties the credential to the holder, and verifyVpVc later compares it with
		// the presentation's holder.
		familyCredSubject.setId(didDocHolder.getDid()); // 소유주(holder)의 DID
		familyCredSubject.addMember(member1); // 가족정보
		familyCredSubject.addMember(member2);
		familyCredSubject.addMember(member3);
		familyCredSubject.addMember(member4);
		familyCredSubject.setAddress("예시시 가상구 샘플동 1-1");	// 주소
		vc.addCredentialSubject(familyCredSubject);

		// 폐기 여부
		CredentialStatus credStatus = new CredentialStatus();
		credStatus.setId("http://www.ezid.com/credentialstat/25");
		credStatus.addType("CredentialStatusList2017");
		vc.setCredentialStatus(credStatus);

		// 서명
		ArrayList<DidPublicKeyPrimitive> pubKeys = didDocIssuer.getPublicKeySet();
		// Only the first key in the issuer's document is used. createDidDocument adds one key, so
		// index 0 is that key, and its id lets verifiers find it again.
		String pubKeyId = pubKeys.get(0).getId();
		String pubKeyType = pubKeys.get(0).getType();

		Proof proof = new Proof();
		proof.setType(pubKeyType);
		proof.setCreated(new Date());
		proof.setChallenge(Challenge.generate(20, Challenge.ENCODING_BASE58));
		proof.setVerificationMethod(pubKeyId);
		// The credential proof uses the purpose assertionMethod, while the DID document and the
		// presentation proofs use authentication.
		proof.setProofPurpose("assertionMethod");
		vc.sign(proof, eddsaKeySetIssuer.getPrivateKeyEncoded());
		System.out.println("\n[ newly created VC ]\n" + vc.serialize());
		return vc;
	}

	/**
	 * Wraps the credential in a presentation whose holder is the DID document's DID, and signs it
	 * with that party's private key. The presentation id is a fixed string, so every run produces
	 * the same id.
	 */
	public VerifiablePresentation createVp(AsymmKeySet eddsaKeySet, DidDocument didDoc, VerifiableCredential vc) throws Exception {
		VerifiablePresentation vp = new VerifiablePresentation();

		vp.setId("urn:uuid:3978344f-8596-4c3a-a978-8fcaba3903c5");
		vp.setHolder(didDoc.getDid());
		vp.addVerifiableCredentials(vc);

		// sign
		ArrayList<DidPublicKeyPrimitive> pubKeys = didDoc.getPublicKeySet();
		// Index 0 is the single key that createDidDocument added for the holder.
		String pubKeyId = pubKeys.get(0).getId();
		String pubKeyType = pubKeys.get(0).getType();

		Proof proof = new Proof();
		proof.setType(pubKeyType);
		proof.setCreated(new Date());
		proof.setChallenge(Challenge.generate(20, Challenge.ENCODING_BASE58));
		proof.setVerificationMethod(pubKeyId);
		proof.setProofPurpose("authentication");
		proof.setDomain("https://www.ezid.com");

		vp.sign(proof, eddsaKeySet.getPrivateKeyEncoded());
		System.out.println("\n[ newly created VP ]\n" + vp.serialize()); // 서명된 VP 출력

		return vp;
	}

	/**
	 * Parses the presentation and checks its signature with the holder's key. For each credential
	 * inside, it checks the issuer's signature and whether the first subject id equals the
	 * presentation holder. It then alters the credential's signature and verifies again to show
	 * the result on changed data.
	 */
	public void verifyVpVc(DidDocument didDocHolder, DidDocument didDocIssuer, String vpString) throws JsonParseException, InstantiationException, IllegalAccessException, IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, NoSuchProviderException, ParseException, Exception
			 {

		VcTypes vcTypes = new VcTypes();
		vcTypes.add("FamilyMembersCredential");
		// The type-to-class registration is done before deserialize, which reads the credentials
		// inside the presentation.
		VerifiableCredentialMap.addVerifiableCredential(vcTypes, VCMembersOfFamily.class);

		VerifiablePresentation vp = new VerifiablePresentation();
		vp.deserialize(vpString);
		System.out.println("\n[ Deserialized VP ]\n" + vp.serialize());

		Proof proof = vp.getProof();

		// VP 검증 by Holder's pubkey
		String pubKeyIdHolder = proof.getVerificationMethod();
		// The holder's key is found by the verificationMethod id stored in the presentation's
		// proof.
		DidPublicKey pubKeyHolder = (DidPublicKey)didDocHolder.findPublicKey(pubKeyIdHolder);
		System.out.println("\n[ Signature Verification of VP ]\n" + vp.verify(pubKeyHolder.getPublicKeyEncoded()));

		// VCs 안에 있는 VC 진위 여부 확인
		// VC 여부 확인
		ArrayList<VerifiableCredential> vcs = vp.getVerifiableCredentials(); // VP가 포함하는(가진) VC들
		VerifiableCredential vc = null;
		for (int i = 0; i < vcs.size(); i++) {
			vc = vcs.get(i);
			System.out.println("\n[ VC#" + i + " in VP ]\n" + vc.serialize());
			System.out.println("\n[ VC#" + i + "'s Credential ]\n" + vc.getCredentialSubject(0).serialize());

			// 발급자의 Public Key 확보
			Proof proofVC = vc.getProof();
			String pubKeyIdIssuer = proofVC.getVerificationMethod();
			DidPublicKey pubKeyIssuer = (DidPublicKey)didDocIssuer.findPublicKey(pubKeyIdIssuer);
			// A missing issuer key ends verification with an exception instead of printing a
			// result.
			if (pubKeyIssuer == null) {
				throw new Exception("발급자의 공개키를 찾을 수 없습니다.");
			}

			// 서명 검증
			System.out.println("\n[ Signature Verification of VC#" + i + " ]\n" + vc.verify(pubKeyIssuer.getPublicKeyEncoded()));

			// VP를 전달한 사람 == VC 소유자(Holder) 확인
			System.out.println("\n[ VP presenter == VC Holder ? ]");
			// Only the first credential subject is compared; FamilyCredentialSubjectContainer
			// holds at most one subject.
			CredentialSubject credSubject = vc.getCredentialSubject(0);
			String vcHolderId = credSubject.getId();	// VC 소유자의 Id
			if (vcHolderId.equals(vp.getHolder())) {
				System.out.println("VP를 제출한 사람에게 발급된 VC가 맞습니다.");
			} else {
				System.out.println("VP를 제출한 사람에게 발급된 VC가 아닙니다.");
			}

			// 서명을 위조한다
			String tamperedSig = ProofTamperer.tamperSignature(vc.getProof().getSignature(), 50, 'T');
			Proof proofToBeTampered = vc.getProof();
			proofToBeTampered.setSignature(tamperedSig);
			// Setting the proof back keeps the altered signature on the credential even if
			// getProof returns a copy.
			vc.setProof(proofToBeTampered);
			System.out.println("\n[ tampered VC#" + i + " in VP ]\n" + vc.serialize());

			// 서명 위조를 확인한다
			System.out.println("\n[ Verification of tampered VC#" + i + " ]\n" + vc.verify(pubKeyIssuer.getPublicKeyEncoded()));
		}
	}

}
