package kr.re.etri.ezid.json.core;

import com.fasterxml.jackson.core.JsonParseException;
import com.google.common.io.BaseEncoding;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.text.ParseException;

import kr.re.etri.ezid.signature.ProofSigner;
import kr.re.etri.ezid.vc.core.Proof;

/**
 * Copies proof fields to the signer's proof type and back.
 */
public class JsonSigner {

	/**
	 * These constants are not read here; sigType is passed through but not used.
	 */
	public final int ED25519 = 0;
	public final int RSA = 1;

	/**
	 * Json 데이터에 서명을 하는 메소드
	 * 
	 * @param inJsonStr
	 *            : 서명할 Json 데이터
	 * @param inProof
	 *            : Json 데이터에 서명하기 위한 Proof 정보
	 * @param priKey
	 *            : 서명 개인키를 Byte 배열로 변환한 값
	 * @param sigType
	 *            : 서명 알고리즘 (0: ED25519, 1: RSA)
	 * @return : 서명된 Proof 값을 반환
	 */		
	public Proof signToData(String inJsonStr, Proof inProof, byte[] priKey,
						int sigType) throws JsonParseException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException, 
						SignatureException, IOException, ParseException, InvalidParameterSpecException, UnrecoverableEntryException, KeyStoreException, CertificateException {
		
		// Proof and its type are checked first, then the key, then the data, so the first missing
		// one is reported.
		if (inProof == null || inProof.getType() == null) {
			throw new NullPointerException("Set the type, creator values \u200b\u200bin the Proof class");
		} else if (priKey == null) {
			throw new NullPointerException("The private key path value is null.");
		} else if (inJsonStr == null) {
			throw new NullPointerException("The jsondata value is null.");
		}

		ProofSigner proofSigner = new ProofSigner();

		// Only these six fields are copied in; any other field set on inProof is not passed to the
		// signer.
		kr.re.etri.ezid.didprops.proof.Proof sigProof = new kr.re.etri.ezid.didprops.proof.Proof();
		sigProof.setType(inProof.getType());
		sigProof.setCreated(inProof.getCreated());
		sigProof.setDomain(inProof.getDomain());
		sigProof.setChallenge(inProof.getChallenge());
		sigProof.setProofPurpose(inProof.getProofPurpose());
		sigProof.setVerificationMethod(inProof.getVerificationMethod());
		
		kr.re.etri.ezid.didprops.proof.Proof resultProof = proofSigner.sign(inJsonStr, sigProof, priKey);

		Proof returnProof = new Proof();
		returnProof.setType(resultProof.getType());
		// The created time comes back as a string in the returned proof.
		returnProof.setCreated(resultProof.getCreatedAsString());
		returnProof.setDomain(resultProof.getDomain());
		returnProof.setChallenge(resultProof.getChallenge());
		returnProof.setProofPurpose(resultProof.getProofPurpose());
		returnProof.setVerificationMethod(resultProof.getVerificationMethod());
		// The signer's signature value becomes the jws field.
		returnProof.setJws(resultProof.getSignature());

		return returnProof;
	}
	
	/**
	 * Json 데이터에 서명을 하는 메소드 (개인키를 16진수 문자열로 받음)
	 * 
	 * @param inJsonStr
	 *            : 서명할 Json 데이터
	 * @param inProof
	 *            : Json 데이터에 서명하기 위한 Proof 정보
	 * @param priKey
	 *            : 서명 개인키를 16진수 String으로 변환한 값
	 * @param sigType
	 *            : 서명 알고리즘 (0: ED25519, 1: RSA)
	 * @return : 서명된 Proof 값을 반환
	 */
	public Proof signToDataJs(String inJsonStr, Proof inProof, String priKey,
						int sigType) throws Exception {
		// Upper-cases first because the base16 decoder accepts only uppercase digits; odd length
		// or non-hex text throws, and a null key throws here before signToData's check.
		byte[] pKeyArr = BaseEncoding.base16().decode(priKey.toUpperCase());
		return signToData(inJsonStr, inProof, pKeyArr, sigType);		
	}
	
	/**
	 * Json 서명문에 서명을 검증하는 메소드
	 * 
	 * @param signedJsonStr
	 *            : 검증할 서명된 Json 데이터
	 * @param pubKey
	 *            : 공개키
	 */
	public boolean verify(String signedJsonStr, byte[] pubKey) throws Exception {
		
		ProofSigner proofSigner = new ProofSigner();
		return proofSigner.verify(signedJsonStr, pubKey);
	}
}
