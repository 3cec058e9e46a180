/*
 * Signs a fixed JSON-LD document with ProofSigner for each DID public key entry type, taking the
 * proof type from that entry. The filled-in proof must verify three ways: with the raw public key,
 * with the key entry itself, and embedded in the document under "proof". Editing a signed value
 * must make both the detached and the embedded checks fail. Further tests cover a P-256 scalar
 * with a short minimal encoding, a proof with no challenge, and an unknown proof type.
 */
package kr.re.etri.ezid.signature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import com.github.jsonldjava.utils.JsonUtils;

import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGenerator;
import kr.re.etri.ezid.crypto.KeySetGeneratorEcdsaBase;
import kr.re.etri.ezid.crypto.KeySetGeneratorEdDSA;
import kr.re.etri.ezid.crypto.KeySetGeneratorRSA;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp256k1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp256r1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp384r1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp521r1;
import kr.re.etri.ezid.diddoc.pubkey.DidPublicKey;
import kr.re.etri.ezid.diddoc.pubkey.JsonWebKeyPublicKeyJwk;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEcdsaSecp256k1VerificationKey2019;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEd25519Signature2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyJsonWebKey2020;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyRsaSignature2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyRsaVerificationKey2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeySecp256k1VerificationKey2019;
import kr.re.etri.ezid.didprops.proof.Proof;

/**
 * Proofs over any JSON-LD document, for each proof type ProofSigner maps.
 */
class ProofSignerTest {
	static final String DOCUMENT = "{\"@context\":\"https://www.w3.org/2018/credentials/v1\",\"id\":\"urn:doc:1\",\"name\":\"Alice\"}";

	/**
	 * Each pair gives a key generator and a function that builds the matching key entry from the
	 * generated key set. secp256k1 and RSA appear twice, once as a JSON Web Key and once as raw
	 * encoded bytes, so both key forms are checked for those curves.
	 */
	static Stream<Arguments> keyEntries() {
		return Stream.of(
				Arguments.of(new KeySetGeneratorEdDSA(), (Function<AsymmKeySet, DidPublicKey>)keySet -> withRawKey(new PublicKeyEd25519Signature2018(), keySet)),
				Arguments.of(new KeySetGeneratorSecp256r1(), (Function<AsymmKeySet, DidPublicKey>)keySet -> withJwk(new PublicKeyJsonWebKey2020(), "secp256r1", keySet)),
				Arguments.of(new KeySetGeneratorSecp384r1(), (Function<AsymmKeySet, DidPublicKey>)keySet -> withJwk(new PublicKeyJsonWebKey2020(), "secp384r1", keySet)),
				Arguments.of(new KeySetGeneratorSecp521r1(), (Function<AsymmKeySet, DidPublicKey>)keySet -> withJwk(new PublicKeyJsonWebKey2020(), "secp521r1", keySet)),
				Arguments.of(new KeySetGeneratorSecp256k1(), (Function<AsymmKeySet, DidPublicKey>)keySet -> withJwk(new PublicKeyEcdsaSecp256k1VerificationKey2019(), "secp256k1", keySet)),
				Arguments.of(new KeySetGeneratorSecp256k1(), (Function<AsymmKeySet, DidPublicKey>)keySet -> withRawKey(new PublicKeySecp256k1VerificationKey2019(), keySet)),
				Arguments.of(new KeySetGeneratorRSA(), (Function<AsymmKeySet, DidPublicKey>)keySet -> withJwk(new PublicKeyRsaVerificationKey2018(), "RSA2048", keySet)),
				Arguments.of(new KeySetGeneratorRSA(), (Function<AsymmKeySet, DidPublicKey>)keySet -> withRawKey(new PublicKeyRsaSignature2018(), keySet)));
	}

	@ParameterizedTest
	@MethodSource("keyEntries")
	void signedProofVerifiesByRawKeyByKeyEntryAndEmbeddedUntilTheDocumentChanges(KeySetGenerator generator, Function<AsymmKeySet, DidPublicKey> entry) throws Exception {
		AsymmKeySet keySet = generator.generate();
		DidPublicKey keyEntry = entry.apply(keySet);
		// The entry's type becomes the proof type, so each key form is tested with the proof type
		// it declares.
		Proof proof = proof(keyEntry.getType());

		// The return value is ignored; the assertions below only pass if sign writes the signature
		// into this same proof object.
		new ProofSigner().sign(DOCUMENT, proof, keySet.getPrivateKeyEncoded());

		String changed = DOCUMENT.replace("Alice", "Mallory");
		assertTrue(new ProofSigner().verify(DOCUMENT, proof, keySet.getPublicKeyEncoded()));
		assertFalse(new ProofSigner().verify(changed, proof, keySet.getPublicKeyEncoded()));
		assertTrue(new ProofSigner().verify(DOCUMENT, proof, keyEntry));
		// This uses the verify form that finds the proof inside the document instead of taking it
		// as a separate argument.
		assertTrue(new ProofSigner().verify(embed(DOCUMENT, proof), keySet.getPublicKeyEncoded()));
		assertFalse(new ProofSigner().verify(embed(changed, proof), keySet.getPublicKeyEncoded()));
	}

	@Test
	void p256ScalarWithLeadingZeroByteSignsAtFullWidth() throws Exception {
		ECNamedCurveParameterSpec curve = ECNamedCurveTable.getParameterSpec("secp256r1");
		// The scalar has 60 hex digits, so its minimal big-endian form is 30 bytes; the assert
		// below checks that privateKeyToByte still returns the full 32 bytes of a 256-bit key.
		BigInteger d = new BigInteger("1d2c3b4a5968778695a4b3c2d1e0f0e1d2c3b4a5968778695a4b3c2d1e0f0", 16);
		KeyFactory keyFactory = KeyFactory.getInstance("EC", new BouncyCastleProvider());
		PrivateKey priKey = keyFactory.generatePrivate(new ECPrivateKeySpec(d, curve));
		// The public point is d times the curve generator, so it matches the private scalar
		// without using a key pair generator.
		PublicKey pubKey = keyFactory.generatePublic(new ECPublicKeySpec(curve.getG().multiply(d), curve));
		byte[] raw = KeySetGeneratorEcdsaBase.privateKeyToByte(priKey, 256);
		assertEquals(32, raw.length);
		Proof proof = proof("JsonWebSignature2020");

		new ProofSigner().sign(DOCUMENT, proof, raw);

		// The public key goes in the same 256-bit byte form, so a pass shows that the 32-byte
		// private key signed under the right key.
		assertTrue(new ProofSigner().verify(DOCUMENT, proof, KeySetGeneratorEcdsaBase.publicKeyToByte(pubKey, 256)));
	}

	@Test
	void proofWithoutChallengeIsEmbeddedAfterSigning() throws Exception {
		AsymmKeySet keySet = KeySetGeneratorEdDSA.generateEdDSA();
		Proof proof = proof("Ed25519Signature2018");
		// Clearing the challenge checks that a proof serialized without one still embeds and
		// verifies.
		proof.setChallenge(null);

		new ProofSigner().sign(DOCUMENT, proof, keySet.getPrivateKeyEncoded());

		assertTrue(new ProofSigner().verify(embed(DOCUMENT, proof), keySet.getPublicKeyEncoded()));
	}

	@Test
	void unsupportedProofTypeIsRefused() throws Exception {
		Proof proof = new Proof();
		proof.setType("UnknownSignature2099");
		// The test expects sign to throw on the unknown type name even though a valid Ed25519 key
		// is supplied.
		assertThrows(NoSuchAlgorithmException.class,
				() -> new ProofSigner().sign(DOCUMENT, proof, KeySetGeneratorEdDSA.generateEdDSA().getPrivateKeyEncoded()));
	}

	/**
	 * Fills purpose, verification method and challenge, and leaves the signature for sign to add.
	 */
	static Proof proof(String type) {
		Proof proof = new Proof();
		proof.setType(type);
		proof.setProofPurpose("assertionMethod");
		proof.setVerificationMethod("did:ezid:issuer1#keys-1");
		proof.setChallenge("challenge-1");
		return proof;
	}

	/**
	 * Parses the document into a map, puts the proof's own serialized JSON under "proof" and
	 * writes the map out again, giving the embedded form that verify reads when no separate proof
	 * is passed.
	 */
	static String embed(String document, Proof proof) throws Exception {
		Map<String, Object> json = (Map<String, Object>)JsonUtils.fromString(document);
		json.put("proof", JsonUtils.fromString(proof.serialize()));
		return JsonUtils.toString(json);
	}

	static DidPublicKey withRawKey(DidPublicKey key, AsymmKeySet keySet) {
		key.setPublicKeyEncoded(keySet.getPublicKeyEncoded());
		return key;
	}

	static DidPublicKey withJwk(DidPublicKey key, String curve, AsymmKeySet keySet) {
		// Any exception from building the JWK is rethrown unchecked, since the Function used in
		// keyEntries cannot throw checked ones.
		try {
			key.setPublicKeyJwk(new JsonWebKeyPublicKeyJwk(curve, keySet.getPublicKey()));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return key;
	}
}
