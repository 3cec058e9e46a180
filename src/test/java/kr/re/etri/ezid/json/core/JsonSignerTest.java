/*
 * Signs one JSON-LD document with JsonSigner from the raw Ed25519 private key and from the same
 * key written as lowercase hex, nests each returned Proof under "proof", and checks that verify
 * accepts both with the public key but rejects an edited copy.
 */
package kr.re.etri.ezid.json.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import com.github.jsonldjava.utils.JsonUtils;
import com.google.common.io.BaseEncoding;

import org.junit.jupiter.api.Test;

import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGeneratorEdDSA;
import kr.re.etri.ezid.vc.core.Proof;

/**
 * JsonSigner signs JSON with a raw or a hex key and verifies the JSON that carries the proof.
 */
class JsonSignerTest {
	static final String DOCUMENT = "{\"@context\":\"https://www.w3.org/2018/credentials/v1\",\"id\":\"urn:doc:2\",\"name\":\"Bob\"}";

	@Test
	void signedJsonVerifiesUntilChanged() throws Exception {
		AsymmKeySet keySet = KeySetGeneratorEdDSA.generateEdDSA();
		JsonSigner signer = new JsonSigner();
		Proof proof = new Proof();
		proof.setType("Ed25519Signature2018");
		proof.setProofPurpose("assertionMethod");
		proof.setVerificationMethod("did:ezid:issuer1#keys-1");

		// signToData returns only the Proof, so withProof must attach it to the document before
		// verify can check it.
		String signed = withProof(DOCUMENT, signer.signToData(DOCUMENT, proof, keySet.getPrivateKeyEncoded(), signer.ED25519));
		// Lowercase base16 writes each key byte as two digits, for example 0x0A as "0a".
		String hexKey = BaseEncoding.base16().lowerCase().encode(keySet.getPrivateKeyEncoded());
		String signedByHexKey = withProof(DOCUMENT, signer.signToDataJs(DOCUMENT, proof, hexKey, signer.ED25519));

		assertTrue(signer.verify(signed, keySet.getPublicKeyEncoded()));
		assertTrue(signer.verify(signedByHexKey, keySet.getPublicKeyEncoded()));
		assertFalse(signer.verify(signed.replace("Bob", "Eve"), keySet.getPublicKeyEncoded()));
	}

	/**
	 * Copies five proof fields into an insertion-ordered map and nests that map under "proof" in
	 * the parsed document.
	 */
	static String withProof(String document, Proof proof) throws Exception {
		Map<String, Object> proofJson = new LinkedHashMap<>();
		proofJson.put("type", proof.getType());
		proofJson.put("proofPurpose", proof.getProofPurpose());
		proofJson.put("created", proof.getCreated());
		proofJson.put("verificationMethod", proof.getVerificationMethod());
		proofJson.put("jws", proof.getJws());
		// The cast holds because the document text is a JSON object, which JsonUtils parses into a
		// Map.
		Map<String, Object> json = (Map<String, Object>)JsonUtils.fromString(document);
		json.put("proof", proofJson);
		return JsonUtils.toString(json);
	}
}
