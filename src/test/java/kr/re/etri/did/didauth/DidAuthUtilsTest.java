/*
 * Tests DidAuthUtils in both directions. The client and server each publish a signed DID document.
 * Each side builds and signs a message over its DID, key id, p, g and y, and the other side
 * verifies it with the key found in the signer's document read back from JSON. Further tests cover
 * sign and verify by algorithm name for six names, refusal of an unknown name, and JSON-LD
 * normalization to N-Quads.
 */
package kr.re.etri.did.didauth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import kr.re.etri.did.request.ext.DidAuthenticationRequest;
import kr.re.etri.did.response.ext.DidAuthenticationResponse;
import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGenerator;
import kr.re.etri.ezid.crypto.KeySetGeneratorEdDSA;
import kr.re.etri.ezid.crypto.KeySetGeneratorRSA;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp256k1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp256r1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp384r1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp521r1;
import kr.re.etri.ezid.diddoc.DidDocument;
import kr.re.etri.ezid.diddoc.pubkey.DidPublicKey;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEd25519Signature2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeySecp256k1VerificationKey2019;
import kr.re.etri.ezid.didprops.proof.Proof;

/**
 * DID authentication between a client and a server that know each other's DID documents.
 */
class DidAuthUtilsTest {
	/**
	 * Small p and g shared by both sides. Here they serve only as signed fields.
	 */
	static final BigInteger P = BigInteger.valueOf(23);
	static final BigInteger G = BigInteger.valueOf(5);

	@Test
	void requestAndResponseVerifyAgainstTheSignersDidDocuments() throws Exception {
		// Client and server use different algorithms, so the request and response paths are
		// checked under different algorithm names.
		AsymmKeySet clientKeys = KeySetGeneratorEdDSA.generateEdDSA();
		AsymmKeySet serverKeys = new KeySetGeneratorSecp256k1().generate();
		// Each document holds a single key, so its id comes out as did#keys-1, the key id passed
		// to the build calls below.
		DidDocument clientDoc = publishedDocument("did:ezid:client1", new PublicKeyEd25519Signature2018(), clientKeys);
		DidDocument serverDoc = publishedDocument("did:ezid:server1", new PublicKeySecp256k1VerificationKey2019(), serverKeys);

		DidAuthenticationRequest request = DidAuthUtils.clientSideBuildRequest("did:ezid:client1", "did:ezid:client1#keys-1", P, G, BigInteger.valueOf(8));
		// Signs the request in place. The signature is read back from the request afterwards.
		DidAuthUtils.clientSideSignRequest(request, clientKeys.getPrivateKeyEncoded(), "Ed25519");
		// Same signature and fields, with y changed from 8 to 9.
		DidAuthenticationRequest changedY = DidAuthenticationRequest.build(request.getDid(), request.getPublicKeyId(), P, G, BigInteger.valueOf(9), request.getSignature());
		// Worked example: p=23, g=5 written one after the other gives "235", and so do p=2, g=35.
		// Verification must fail, so the signed form must keep field boundaries rather than join
		// the digits.
		DidAuthenticationRequest resplitPG = DidAuthenticationRequest.build(request.getDid(), request.getPublicKeyId(), BigInteger.valueOf(2), BigInteger.valueOf(35), BigInteger.valueOf(8), request.getSignature());
		// The server finds the client's key in clientDoc by the request's key id and checks with
		// the Ed25519 algorithm.
		assertTrue(DidAuthUtils.serverSideVerifyRequest(request, clientDoc, "Ed25519"));
		assertFalse(DidAuthUtils.serverSideVerifyRequest(changedY, clientDoc, "Ed25519"));
		assertFalse(DidAuthUtils.serverSideVerifyRequest(resplitPG, clientDoc, "Ed25519"));

		DidAuthenticationResponse response = DidAuthUtils.serverSideBuildResponse("did:ezid:server1", "did:ezid:server1#keys-1", P, G, BigInteger.valueOf(19));
		DidAuthUtils.serverSideSignResponse(response, serverKeys.getPrivateKeyEncoded(), "secp256k1");
		// The response is checked the same way, with the server's secp256k1 key from serverDoc.
		assertTrue(DidAuthUtils.clientSideVerifyResponse(response, serverDoc, "secp256k1"));
	}

	/**
	 * A signed document as the other side reads it back from its JSON.
	 */
	static DidDocument publishedDocument(String did, DidPublicKey key, AsymmKeySet keySet) throws Exception {
		DidDocument doc = new DidDocument(did);
		// A fresh document has no keys, so the candidate is did#keys-1.
		key.setId(doc.getPublicKeyIdCandidate("keys-"));
		key.setController(did);
		key.setPublicKeyEncoded(keySet.getPublicKeyEncoded());
		doc.addPublicKey(key);
		doc.addAuthentication(key.getId());
		doc.setCreated(new Date());
		doc.setUpdated(new Date());
		// The proof is made with a separate Ed25519 key, not the document key. These tests never
		// verify the document itself.
		AsymmKeySet signer = KeySetGeneratorEdDSA.generateEdDSA();
		Proof proof = new Proof();
		proof.setType("Ed25519Signature2018");
		proof.setProofPurpose("authentication");
		proof.setVerificationMethod(key.getId());
		proof.setChallenge("challenge-1");
		doc.sign(proof, signer.getPrivateKeyEncoded());
		// Serializing and reading back leaves the key as a plain JSON entry, so lookup must
		// rebuild its class the way the other side would.
		DidDocument read = new DidDocument();
		read.deserialize(doc.serialize());
		return read;
	}

	/**
	 * Each algorithm name that DidAuthUtils takes, paired with a generator whose keys fit it.
	 */
	static Stream<Arguments> algorithms() {
		return Stream.of(
				Arguments.of("Ed25519", new KeySetGeneratorEdDSA()),
				Arguments.of("secp256r1", new KeySetGeneratorSecp256r1()),
				Arguments.of("secp384r1", new KeySetGeneratorSecp384r1()),
				Arguments.of("secp521r1", new KeySetGeneratorSecp521r1()),
				Arguments.of("RSA2048", new KeySetGeneratorRSA()),
				Arguments.of("secp256k1", new KeySetGeneratorSecp256k1()));
	}

	@ParameterizedTest
	@MethodSource("algorithms")
	void signatureByAlgorithmNameVerifiesOnlyItsMessage(String algorithm, KeySetGenerator generator) throws Exception {
		AsymmKeySet keySet = generator.generate();

		// Uses the String-message overload. The byte[] overload is used in the refusal test.
		byte[] signature = DidAuthUtils.sign("message", keySet.getPrivateKeyEncoded(), algorithm);

		assertTrue(DidAuthUtils.verify("message", signature, keySet.getPublicKeyEncoded(), algorithm));
		// The same signature over a different message must fail.
		assertFalse(DidAuthUtils.verify("other", signature, keySet.getPublicKeyEncoded(), algorithm));
	}

	@Test
	void unknownAlgorithmNameIsRefused() {
		// "ed448" is not among the accepted names, so both byte[] overloads throw
		// NoSuchAlgorithmException.
		assertThrows(NoSuchAlgorithmException.class, () -> DidAuthUtils.sign("message".getBytes(StandardCharsets.UTF_8), new byte[32], "ed448"));
		assertThrows(NoSuchAlgorithmException.class, () -> DidAuthUtils.verify("message".getBytes(StandardCharsets.UTF_8), new byte[64], new byte[32], "ed448"));
	}

	@Test
	void normalizeGivesNQuads() throws Exception {
		// One subject, urn:doc:3, with one property. The expected output is a single N-Quad with
		// "name" expanded to the IRI shown and no trailing newline.
		String nquads = DidAuthUtils.normalize("{\"@context\":\"https://www.w3.org/2018/credentials/v1\",\"id\":\"urn:doc:3\",\"name\":\"Carol\"}");

		assertEquals("<urn:doc:3> <https://www.w3.org/2018/credentials/v1#name> \"Carol\" .", nquads);
	}
}
