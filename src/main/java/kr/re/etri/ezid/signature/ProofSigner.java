/*
 * Signs and verifies a JSON-LD document that has a detached proof. The document is canonicalized
 * to N-Quads by canonicalize, and so are the proof's options with the signature removed.
 * createVerifyHash hashes each with SHA-256 and concatenates the two, and JsonWebSignature signs
 * or checks that 64-byte value. The algorithm name comes from the caller or from the proof type;
 * for JsonWebSignature2020 it comes from the key length, with one length table for private keys
 * and another for public keys. Signing writes the JWS into the given Proof, and every verify path
 * rebuilds the same hash to check it.
 */
package kr.re.etri.ezid.signature;

import com.fasterxml.jackson.core.JsonParseException;
import com.github.jsonldjava.core.JsonLdOptions;
import com.github.jsonldjava.core.JsonLdProcessor;
import com.github.jsonldjava.utils.JsonUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import kr.re.etri.ezid.diddoc.pubkey.DidPublicKeyPrimitive;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEcdsaSecp256k1VerificationKey2019;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyEd25519Signature2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyJsonWebKey2020;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyRsaSignature2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeyRsaVerificationKey2018;
import kr.re.etri.ezid.diddoc.pubkey.PublicKeySecp256k1VerificationKey2019;
import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.jws.JsonWebSignature;

public class ProofSigner {

	// JWS 로 서명해야 하므로 ECDSA 일 때 서명값의 길이를 고려하여 getSignAlgorithm 호출해야 한다. 
	public Proof sign(String json, Proof proof, byte[] priKey) throws JsonParseException, NoSuchAlgorithmException, IOException, ParseException, 
			InvalidKeyException, InvalidKeySpecException, NoSuchProviderException, SignatureException, InvalidParameterSpecException, UnrecoverableEntryException, KeyStoreException, CertificateException {
		// For example, a 48-byte private key with a JsonWebSignature2020 proof gives ES384; an
		// unknown type or length throws before anything is hashed.
		String algorithm = getSignAlgorithm(proof, priKey);
		return sign(json, proof, priKey, algorithm);
	}

  public Proof sign(String json, Proof proof, byte[] priKey, String algorithm) 
      throws JsonParseException, IOException, NoSuchAlgorithmException, ParseException, 
      InvalidKeyException, SignatureException, InvalidKeySpecException, NoSuchProviderException, InvalidParameterSpecException, UnrecoverableEntryException, KeyStoreException, CertificateException {

    // proof 이외의 문서 해시값과 proof 문서 해시값을 합쳐서 이것을 tbsJws 로 한다.
    String tbs = canonicalize(json, null);
    
    byte[] tbsHash = createVerifyHash(proof, tbs);

    String jws = new JsonWebSignature().sign(algorithm, tbsHash, priKey);
    // The given proof is changed in place and returned; createVerifyHash may also have set its
    // created date, which must be kept so a verifier hashes the same options.
    proof.setSignature(jws);
    
    return proof;
  }
	
	public boolean verify(String json, Proof proof, byte[] pubKey) 
			throws JsonParseException, IOException, NoSuchAlgorithmException, ParseException, 
			InvalidKeyException, SignatureException, InvalidKeySpecException, NoSuchProviderException, InvalidParameterSpecException {
		// This uses the public-key length table, not the signing one; for example, a 65-byte key
		// with JsonWebSignature2020 gives ES256 here.
		String algorithm = getVerifyAlgorithm(proof, pubKey);
		
		// As in sign, json is taken whole and must not contain the proof.
		String tbs = canonicalize(json, null);
		
		byte[] tbvHash = createVerifyHash(proof, tbs);
		
		boolean result = 
				new JsonWebSignature().verify(algorithm, proof.getSignature(), tbvHash, pubKey);
		
		return result;
	}
	
	public boolean verify(String sourceJson, Proof proof, DidPublicKeyPrimitive pubKey) 
			throws JsonParseException, IOException, NoSuchAlgorithmException, ParseException, 
				InvalidKeyException, SignatureException, InvalidKeySpecException, NoSuchProviderException,
				InstantiationException, IllegalAccessException, InvalidParameterSpecException {
		byte[] rawPubKey = null;
		// The encoded bytes from each key class then go through getVerifyAlgorithm, so for
		// JsonWebSignature2020 their length picks the curve.
		if (pubKey instanceof PublicKeyJsonWebKey2020) {
			rawPubKey = ((PublicKeyJsonWebKey2020)pubKey).getPublicKeyEncoded();
		} else if (pubKey instanceof PublicKeyEcdsaSecp256k1VerificationKey2019) {
			rawPubKey = ((PublicKeyEcdsaSecp256k1VerificationKey2019)pubKey).getPublicKeyEncoded();
		} else if (pubKey instanceof PublicKeyRsaVerificationKey2018) {
			rawPubKey = ((PublicKeyRsaVerificationKey2018)pubKey).getPublicKeyEncoded();
		} else if (pubKey instanceof PublicKeyEd25519Signature2018) {
			rawPubKey = ((PublicKeyEd25519Signature2018)pubKey).getPublicKeyEncoded();
		} else if (pubKey instanceof PublicKeySecp256k1VerificationKey2019) {
			rawPubKey = ((PublicKeySecp256k1VerificationKey2019)pubKey).getPublicKeyEncoded();
		} else if (pubKey instanceof PublicKeyRsaSignature2018) {
		  rawPubKey = ((PublicKeyRsaSignature2018)pubKey).getPublicKeyEncoded();
		} else {
			// Any other key class fails here, before a null key can reach verification.
			throw new NoSuchAlgorithmException("unknown publicKey format.");
		}
		
		return verify(sourceJson, proof, rawPubKey);
	}
	
	public boolean verify(String json, byte[] pubKey) 
			throws JsonParseException, IOException, NoSuchAlgorithmException, ParseException, 
				InvalidKeyException, SignatureException, InvalidKeySpecException, NoSuchProviderException,
				InstantiationException, IllegalAccessException, InvalidParameterSpecException {

		// Parsing into a mutable map lets the proof be removed in place, and the rest of the map
		// is canonicalized directly without being serialized again.
		Map<String, Object> input = (Map<String, Object>) JsonUtils.fromString(json);
		// the proof is taken out of the document before the document is canonicalized
		Map<String, Object> proofNodes = (Map<String, Object>) input.remove("proof");
		
		Proof proof = new Proof();
		proof.deserialize(proofNodes);
		
    String tbs = canonicalize(input, null);
		
		byte[] tbvHash = createVerifyHash(proof, tbs);
		boolean result = new JsonWebSignature().verify(getVerifyAlgorithm(proof, pubKey), proof.getSignature(), tbvHash, pubKey);
		
		return result;
	}
	
	public static byte[] createVerifyHash(Proof proof, String tbsCanonicalDoc) 
			throws JsonParseException, IOException, ParseException, NoSuchAlgorithmException {
		// The signature is held aside and cleared so that the options hash never covers it, then
		// put back, so the caller's Proof keeps its signature.
		String tempSignature = proof.getSignature();
		proof.setSignature(null);
		// A missing created date is set to now and stays on the proof; when signing, it becomes
		// part of the signed options.
		if (proof.getCreated() == null) {
			proof.setCreated(new Date());
		}
		
		// The to-be-signed status is switched on only around this one serialize call.
		proof.setToBeSignedStatus(true);
		String tbsOptions = proof.serialize();
		proof.setToBeSignedStatus(false);
		proof.setSignature(tempSignature);
		ArrayList<String> context = new ArrayList<String>();
		context.add("https://www.w3.org/2018/credentials/v1");
		
		// The options are canonicalized with a fixed credentials context as their expand context,
		// while the document is canonicalized without one.
		String canonicalizedOpt = canonicalize(tbsOptions, context);
		
		// digest resets the MessageDigest after each call, so one instance gives two separate
		// 32-byte hashes; options come first and the document second, and signer and verifier must
		// keep that order.
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		byte[] firstHalf = md.digest(canonicalizedOpt.getBytes("utf-8"));
		byte[] secondHalf = md.digest(tbsCanonicalDoc.getBytes("utf-8"));
		byte[] concatHash = new byte[firstHalf.length + secondHalf.length];
		System.arraycopy(firstHalf, 0, concatHash, 0, firstHalf.length);
		System.arraycopy(secondHalf, 0, concatHash, firstHalf.length, secondHalf.length);
		
		return concatHash;
	}
	
	public static String canonicalize(Object tbCanonicalized, ArrayList<String> context) 
			throws JsonParseException, IOException {
		JsonLdOptions options = new JsonLdOptions();
		if (context != null)
			options.setExpandContext(context);
		Object objectMap = null;
		// A String is parsed as JSON first; any other object, such as a map, is used as it is.
		if (tbCanonicalized instanceof String)
			objectMap = JsonUtils.fromString((String)tbCanonicalized);
		else
			objectMap = tbCanonicalized;
		// Compacts with no target context, then normalizes to N-Quads and returns the trimmed
		// string, or null if normalization gives null.
		Object compactMap = JsonLdProcessor.compact(objectMap, null, options);
		options.format = "application/n-quads";
		Object normalizedProof = JsonLdProcessor.normalize(compactMap, options);	// JsonLd normalization
		if (normalizedProof == null) {
			return null;
		} else
			return ((String)normalizedProof).trim();
	}
	
	private String getSignAlgorithm(Proof proof, byte[] key) throws NoSuchAlgorithmException {
		if (proof.getType().equals("JsonWebSignature2020")) {
			// 서명키의 길이에 따라 알고리즘을 결정한다.
			if (key != null) {
				// One extra byte is allowed at each size: 32 or 33 bytes give ES256, 48 or 49 give
				// ES384, and 65 or 66 give ES512; a null key or any other length throws.
				if (key.length == 32 || key.length == 33) {
					return "ES256";
				} else if (key.length ==  48 || key.length == 49) {
					return "ES384";
				} else if (key.length == 65 || key.length == 66) {	
					return "ES512";
				} else {
					throw new NoSuchAlgorithmException("key length is "+key.length+". not supported key format. unexpected length.");
				}
			} else
				throw new NoSuchAlgorithmException("not supported key format. unexpected length.");
		} else if (proof.getType().contentEquals("EcdsaSecp256k1Signature2019") 
				|| proof.getType().contentEquals("Secp256k1VerificationKey2019") 
				|| proof.getType().contentEquals("Secp256k1VerificationKey")) {
			// The three secp256k1 type names share ES256K, and these types ignore the key length.
			return "ES256K";
		} else if (proof.getType().contentEquals("Ed25519Signature2018")) {
			return "EdDSA";
		} else if (proof.getType().contentEquals("RsaSignature2018")) {
		  return "RS256";
		} else {
			throw new NoSuchAlgorithmException("unsupported signature type. : " + proof.getType());
		}
	}

	private String getVerifyAlgorithm(Proof proof, byte[] key) throws NoSuchAlgorithmException {
		if (proof.getType().equals("JsonWebSignature2020")) {
			// 검증키의 길이에 따라 알고리즘을 결정한다.
			if (key != null) {
				// 65, 97 and 133 bytes match uncompressed EC points (a prefix byte plus two
				// coordinates) for P-256, P-384 and P-521; any other length, including a
				// compressed point, throws.
				if (key.length == 65) {
					return "ES256";
				} else if (key.length == 97) {
					return "ES384";
				} else if (key.length == 133) {	
					return "ES512";
				} else {
					throw new NoSuchAlgorithmException("key length is "+key.length+". not supported key format. unexpected length.");
				}
			} else
				throw new NoSuchAlgorithmException("not supported key format. unexpected length.");
		} else if (proof.getType().contentEquals("EcdsaSecp256k1Signature2019") 
				|| proof.getType().contentEquals("Secp256k1VerificationKey2019") 
				|| proof.getType().contentEquals("Secp256k1VerificationKey")) {
			return "ES256K";
		} else if (proof.getType().contentEquals("Ed25519Signature2018")) {
			return "EdDSA";
		} else if (proof.getType().contentEquals("RsaSignature2018")) {
		  return "RS256";
		} else {
			throw new NoSuchAlgorithmException("unsupported signature type. : " + proof.getType());
		}
	}
	
}
