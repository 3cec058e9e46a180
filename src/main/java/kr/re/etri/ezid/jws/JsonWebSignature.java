/*
 * Produces and checks compact JWS strings with a detached payload over a caller-supplied hash.
 * Both sign and verify build the signing input with getTbsData from the UTF-8 protected header
 * text, a dot and the hash, then dispatch on the alg name to one of seven signer classes. sign
 * wraps the result through JsonCompactSerializer with an empty payload segment, and verify splits
 * the incoming string the same way. The hash never appears in the output, so the verifier must
 * pass the same bytes.
 */
package kr.re.etri.ezid.jws;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

import kr.re.etri.ezid.crypto.Ed25519;
import kr.re.etri.ezid.crypto.RSAPSS;
import kr.re.etri.ezid.crypto.RSASSA;
import kr.re.etri.ezid.crypto.Secp256k1;
import kr.re.etri.ezid.crypto.Secp256r1;
import kr.re.etri.ezid.crypto.Secp384r1;
import kr.re.etri.ezid.crypto.Secp521r1;
import kr.re.etri.ezid.jws.header.JWSProtectedHeader;
import kr.re.etri.ezid.jws.header.JoseHeader;

public class JsonWebSignature {
	public String sign(String alg, byte[] tbsHash, byte[] priKey) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, NoSuchProviderException, InvalidParameterSpecException, IOException, UnrecoverableEntryException, KeyStoreException, CertificateException {
		JoseHeader jh = new JoseHeader();
		// The header carries only the algorithm name, so the same string fixes both the header
		// content and the signer chosen below.
		jh.setAlg(alg);
		
		JWSProtectedHeader jph = new JWSProtectedHeader();
		jph.setJoseHeader(jh);
		
		// The header text that goes into the JWS is what gets signed, so verify can rebuild the
		// same input from the first segment.
		byte[] tbsData = this.getTbsData(jph.serialize().getBytes("utf8"), tbsHash);

		byte[] signature = null;
		if (alg.equals("EdDSA")) {
			signature = (new Ed25519()).sign(tbsData, priKey);
		} else if (alg.equals("ES256")) {
			signature = (new Secp256r1()).sign(tbsData, priKey);
		} else if (alg.equals("ES384")) {
			signature = (new Secp384r1()).sign(tbsData, priKey);
		} else if (alg.equals("ES512")) {
			signature = (new Secp521r1()).sign(tbsData, priKey);
		} else if (alg.equals("PS256")) {
			signature = (new RSAPSS()).sign(tbsData, priKey);
		} else if (alg.equals("RS256")) {
			signature = (new RSASSA()).sign(tbsData, priKey);
		} else if (alg.equals("ES256K")) {
			signature = (new Secp256k1()).sign(tbsData, priKey);
		} else {
			// Any other name is rejected before a signature is built, including a differently
			// cased one, because equals is case-sensitive.
			throw new NoSuchAlgorithmException("unsupported sign type.");
		}

		JWSSignature jwsSig = new JWSSignature();
		jwsSig.set(signature);
		
		JsonCompactSerializer jcs = new JsonCompactSerializer();
		jcs.setProtectedHeader(jph);
		jcs.setPayload(null);
		jcs.setSignature(jwsSig);
		
		return jcs.serialize();
	}
	
	/**
	 * The alg argument, not the alg inside the parsed header, selects the verifier.
	 */
	public boolean verify(String alg, String jws, byte[] tbsHash, byte[] pubKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, NoSuchProviderException, InvalidParameterSpecException {
		JsonCompactSerializer jcs = new JsonCompactSerializer();
		jcs.deserialize(jws);
		
		// The signing input is rebuilt by re-serializing the parsed header, so it matches only
		// when that round trip reproduces the signer's first segment byte for byte.
		byte[] tbsData = this.getTbsData(jcs.getProtectedHeader().serialize().getBytes("utf8"), tbsHash);
		byte[] signature = jcs.getSignature().get();
		
		if (alg.equals("EdDSA")) {
			return (new Ed25519()).verify(tbsData, signature, pubKey);
		} else if (alg.equals("ES256")) {
			return (new Secp256r1()).verify(tbsData, signature, pubKey);
		} else if (alg.equals("ES384")) {
			return (new Secp384r1()).verify(tbsData, signature, pubKey);
		} else if (alg.equals("ES512")) {
			return (new Secp521r1()).verify(tbsData, signature, pubKey);
		} else if (alg.equals("PS256")) {
			return (new RSAPSS()).verify(tbsData, signature, pubKey);
		} else if (alg.equals("RS256")) {
			return (new RSASSA()).verify(tbsData, signature, pubKey);
		} else if (alg.equals("ES256K")) {
			return (new Secp256k1()).verify(tbsData, signature, pubKey);
		} else {
			throw new NoSuchAlgorithmException("unsupported sign type.");
		}
	}
	
	/**
	 * Concatenates the header bytes, one '.' byte and the hash; e.g. a 3-byte header "abc" and a
	 * 2-byte hash give 6 bytes: a, b, c, '.', then the two hash bytes.
	 */
	private byte[] getTbsData(byte[] protectedHeader, byte[] tbsHash) {
		byte[] dot = new byte[1];
		dot[0] = (byte)'.';
		
		byte[] tbsData = new byte[protectedHeader.length + tbsHash.length + 1];
		System.arraycopy(protectedHeader, 0, tbsData, 0, protectedHeader.length);
		System.arraycopy(dot, 0, tbsData, protectedHeader.length, 1);
		System.arraycopy(tbsHash, 0, tbsData, protectedHeader.length+1, tbsHash.length);
		
		return tbsData;
	}
}
