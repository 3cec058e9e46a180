/*
 * Builds a document with one key of each of seven key classes and signs it with the Ed25519 key.
 * It then serializes it, reads it back, and checks that each key returns with its class,
 * controller and bytes. Verification must pass with the signing key, fail with another key, and
 * fail after the JSON or a member changes.
 */
package kr.re.etri.ezid.diddoc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGeneratorEdDSA;
import kr.re.etri.ezid.crypto.KeySetGeneratorRSA;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp256k1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp256r1;
import kr.re.etri.ezid.diddoc.pubkey.DidPublicKey;
import kr.re.etri.ezid.diddoc.pubkey.JsonWebKeyPublicKeyJwk;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEcdsaSecp256k1VerificationKey2019;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEd25519Signature2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEd25519VerificationKey2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyJsonWebKey2020;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyRsaSignature2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyRsaVerificationKey2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeySecp256k1VerificationKey2019;
import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.utils.Base58;

/**
 * A DID document with keys of every key class survives signing, serializing and reading back.
 */
class DidDocumentTest {

	@Test
	void signedDocumentReadsBackWithTypedKeysAndVerifiesUntilChanged() throws Exception {
		// Two independent Ed25519 key sets: ed signs, and otherEd is stored as the second key so
		// its text can be swapped later.
		AsymmKeySet ed = KeySetGeneratorEdDSA.generateEdDSA();
		AsymmKeySet k1 = new KeySetGeneratorSecp256k1().generate();
		AsymmKeySet r1 = new KeySetGeneratorSecp256r1().generate();
		AsymmKeySet rsa = KeySetGeneratorRSA.generateRSA(2048);
		AsymmKeySet otherEd = KeySetGeneratorEdDSA.generateEdDSA();

		DidDocument doc = new DidDocument("did:test:abc123");
		DidPublicKey[] keys = {
				new PublicKeyEd25519Signature2018(), new PublicKeyEd25519VerificationKey2018(),
				new PublicKeySecp256k1VerificationKey2019(), new PublicKeyRsaSignature2018(),
				new PublicKeyJsonWebKey2020(), new PublicKeyEcdsaSecp256k1VerificationKey2019(),
				new PublicKeyRsaVerificationKey2018() };
		keys[0].setPublicKeyEncoded(ed.getPublicKeyEncoded());
		keys[1].setPublicKeyEncoded(otherEd.getPublicKeyEncoded());
		keys[2].setPublicKeyEncoded(k1.getPublicKeyEncoded());
		keys[3].setPublicKeyEncoded(rsa.getPublicKeyEncoded());
		// The last three classes carry their keys as JWKs. The others use setPublicKeyEncoded.
		keys[4].setPublicKeyJwk(new JsonWebKeyPublicKeyJwk("secp256r1", r1.getPublicKey()));
		keys[5].setPublicKeyJwk(new JsonWebKeyPublicKeyJwk("secp256k1", k1.getPublicKey()));
		keys[6].setPublicKeyJwk(new JsonWebKeyPublicKeyJwk("RSA2048", rsa.getPublicKey()));
		// Each key is added before the next candidate is asked for, so the ids run keys-1 to
		// keys-7 in array order.
		for (DidPublicKey key : keys) {
			key.setId(doc.getPublicKeyIdCandidate("keys-"));
			key.setController(doc.getDid());
			doc.addPublicKey(key);
		}
		assertEquals("did:test:abc123#keys-7", keys[6].getId());
		doc.addAuthentication(keys[0].getId());
		doc.setCreated(new Date());
		doc.setUpdated(new Date());
		Proof proof = new Proof();
		// The proof type is taken from the Ed25519 key, and its verification method names that
		// key's id.
		proof.setType(keys[0].getType());
		proof.setProofPurpose("authentication");
		proof.setChallenge("c-1");
		proof.setVerificationMethod(keys[0].getId());
		doc.sign(proof, ed.getPrivateKeyEncoded());
		String json = doc.serialize();

		DidDocument read = new DidDocument();
		read.deserialize(json);

		assertEquals(doc.getDid(), read.getDid());
		for (DidPublicKey key : keys) {
			// The lookup must rebuild each class from the plain JSON entry and give back the same
			// encoded key bytes. The key type is the failure message.
			DidPublicKey found = (DidPublicKey)read.findPublicKey(key.getId());
			assertEquals(key.getClass(), found.getClass());
			assertEquals(key.getController(), found.getController());
			assertArrayEquals(key.getPublicKeyEncoded(), found.getPublicKeyEncoded(), key.getType());
		}
		// One past the last id, so the lookup finds nothing.
		assertNull(read.findPublicKey("did:test:abc123#keys-8"));
		assertTrue(read.verify(ed.getPublicKeyEncoded()));
		// The document was signed with ed, so otherEd's public key must not verify it.
		assertFalse(read.verify(otherEd.getPublicKeyEncoded()));

		DidDocument swappedKey = new DidDocument();
		// Replaces the Base58 text of otherEd's key with ed's key. The signed content changes, so
		// the original proof no longer matches.
		swappedKey.deserialize(json.replace(Base58.encode(otherEd.getPublicKeyEncoded()), Base58.encode(ed.getPublicKeyEncoded())));
		assertFalse(swappedKey.verify(ed.getPublicKeyEncoded()));
		// Changing a signed member on the document read back must also break verification.
		read.setUpdated(new Date(0));
		assertFalse(read.verify(ed.getPublicKeyEncoded()));
	}
}
