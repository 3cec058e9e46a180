/*
 * Signs an adult credential with an issuer key and puts it in a presentation signed with a
 * separate holder key. After serializing and reading back, the presentation must verify with the
 * holder key, and its credential must come back as VCAdult and verify with the issuer key.
 * Changing the holder in the JSON must make the presentation fail to verify.
 */
package kr.re.etri.ezid.vp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGeneratorEdDSA;
import kr.re.etri.ezid.didprops.CredentialStatus;
import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.vc.AdultCredentialSubject;
import kr.re.etri.ezid.vc.EzidProof;
import kr.re.etri.ezid.vc.VCAdult;
import kr.re.etri.ezid.vc.VerifiableCredential;
import kr.re.etri.ezid.vc.VerifiableCredentialMap;

/**
 * A presentation carries its credential through signing and reading back.
 */
class VerifiablePresentationTest {

	@Test
	void presentationAndItsCredentialVerifyAfterReadingBackUntilTheHolderChanges() throws Exception {
		AsymmKeySet issuerKeys = KeySetGeneratorEdDSA.generateEdDSA();
		AsymmKeySet holderKeys = KeySetGeneratorEdDSA.generateEdDSA();

		VCAdult vc = new VCAdult();
		AdultCredentialSubject subject = new AdultCredentialSubject();
		subject.setId("did:ezid:holder1");
		subject.setAgeOfOver(19);
		subject.setCredentialInfo("adult");
		vc.addCredentialSubject(subject);
		vc.setId("urn:vc:adult1");
		vc.setIssuer("did:ezid:issuer1");
		vc.setIssuerInfo("issuer");
		vc.setIssuanceDate(new Date());
		vc.setExpirationDate(new Date());
		CredentialStatus status = new CredentialStatus();
		status.setId("https://issuer.example/status/1");
		status.addType("CredentialStatusList2017");
		vc.setCredentialStatus(status);
		vc.sign(proof(new EzidProof(), "did:ezid:issuer1#keys-1"), issuerKeys.getPrivateKeyEncoded());
		// Registering the type before the presentation is read back lets the reader rebuild the
		// embedded credential as VCAdult, which the class check below relies on.
		VerifiableCredentialMap.addVerifiableCredential(vc.getType(), VCAdult.class);

		VerifiablePresentation vp = new VerifiablePresentation();
		vp.setId("urn:uuid:vp1");
		vp.setHolder("did:ezid:holder1");
		vp.addVerifiableCredentials(vc);
		Proof vpProof = proof(new Proof(), "did:ezid:holder1#keys-1");
		vpProof.setType("Ed25519Signature2018");
		vp.sign(vpProof, holderKeys.getPrivateKeyEncoded());
		String json = vp.serialize();

		VerifiablePresentation read = new VerifiablePresentation();
		read.deserialize(json);

		assertTrue(read.verify(holderKeys.getPublicKeyEncoded()));
		VerifiableCredential readVc = read.getVerifiableCredentials().get(0);
		assertEquals(VCAdult.class, readVc.getClass());
		assertTrue(readVc.verify(issuerKeys.getPublicKeyEncoded()));

		VerifiablePresentation otherHolder = new VerifiablePresentation();
		// The search text expects the serializer's spaced " : " form; the holder check right after
		// confirms that the replacement happened, so the failed verify comes from the edit.
		otherHolder.deserialize(json.replace("\"holder\" : \"did:ezid:holder1\"", "\"holder\" : \"did:ezid:holder2\""));
		assertEquals("did:ezid:holder2", otherHolder.getHolder());
		assertFalse(otherHolder.verify(holderKeys.getPublicKeyEncoded()));
	}

	/**
	 * Being generic lets the same helper fill either an EzidProof or a plain Proof and return it
	 * as its own type.
	 */
	private static <P extends Proof> P proof(P proof, String verificationMethod) {
		proof.setProofPurpose("authentication");
		proof.setVerificationMethod(verificationMethod);
		proof.setChallenge("challenge-1");
		return proof;
	}
}
