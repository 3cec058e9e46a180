package kr.re.etri.did.didauth;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;

import kr.re.etri.did.request.ext.DidAuthenticationRequest;
import kr.re.etri.did.response.ext.DidAuthenticationResponse;
import kr.re.etri.ezid.crypto.Ed25519;
import kr.re.etri.ezid.crypto.RSASSA;
import kr.re.etri.ezid.crypto.Secp256k1;
import kr.re.etri.ezid.crypto.Secp256r1;
import kr.re.etri.ezid.crypto.Secp384r1;
import kr.re.etri.ezid.crypto.Secp521r1;
import kr.re.etri.ezid.diddoc.DidDocument;
import kr.re.etri.ezid.signature.ProofSigner;
import kr.re.etri.ezid.utils.DidDocUtil;

/**
 * The Class DidAuthUtils.
 */
public class DidAuthUtils {
	
	/**
	 * Client side builds request.
	 *
	 * @param clientDid the client did
	 * @param clientPublicKeyId the client public key id
	 * @param p the p
	 * @param g the g
	 * @param y the y
	 * @return the did authentication request
	 */
	public static DidAuthenticationRequest clientSideBuildRequest(String clientDid, String clientPublicKeyId, BigInteger p, BigInteger g, BigInteger y){
		// Passes null as the signature; it is filled in later by clientSideSignRequest after the
		// other fields are fixed.
		DidAuthenticationRequest didAuthReq = DidAuthenticationRequest.build(clientDid, clientPublicKeyId, p, g, y, null);
		return didAuthReq;
	}
	
	/**
	 * Client side sign request.
	 *
	 * @param didAuthReq the did auth req
	 * @param clientPrivateKey the client private key
	 * @param algorithmParameter the algorithm parameter
	 * @return the did authentication request
	 * @throws Exception the exception
	 */
	public static DidAuthenticationRequest clientSideSignRequest(DidAuthenticationRequest didAuthReq, byte[] clientPrivateKey, String algorithmParameter) throws Exception
	{
		// The signed text is DID, p, g, y and key id joined with '|', so the verifier must rebuild
		// exactly the same string from the same fields.
		String messageTBS = concatParam(didAuthReq);
		byte[] didAuthReqSignature = sign(messageTBS, clientPrivateKey, algorithmParameter);
		// Mutates and returns the same request object, so the caller's reference now carries the
		// signature.
		didAuthReq.setSignature(didAuthReqSignature);
		
		return didAuthReq;
	}
	
	/**
	 * Server side builds response.
	 *
	 * @param serverDid the server did
	 * @param serverPublicKeyId the server public key id
	 * @param p the p
	 * @param g the g
	 * @param y the y
	 * @return the did authentication response
	 */
	public static DidAuthenticationResponse serverSideBuildResponse(String serverDid, String serverPublicKeyId, BigInteger p, BigInteger g, BigInteger y){
		// Passes null as the signature; serverSideSignResponse sets it once the fields are fixed.
		DidAuthenticationResponse didAuthResp = DidAuthenticationResponse.build(serverDid, serverPublicKeyId, p, g, y, null);
		return didAuthResp;
	}
	
	/**
	 * Server side sign response.
	 *
	 * @param didAuthResp the did auth resp
	 * @param serverPrivateKey the server private key
	 * @param algorithmParameter the algorithm parameter
	 * @return the did authentication response
	 * @throws Exception the exception
	 */
	public static DidAuthenticationResponse serverSideSignResponse(DidAuthenticationResponse didAuthResp, byte[] serverPrivateKey, String algorithmParameter) throws Exception
	{
		// Same join as for the request, except the responder takes the place of the DID.
		String messageTBS = concatParam(didAuthResp);
		byte[] didAuthRespSignature = sign(messageTBS, serverPrivateKey, algorithmParameter);
		didAuthResp.setSignature(didAuthRespSignature);
		
		return didAuthResp;
	}
	
	/**
	 * Server side verify request.
	 *
	 * @param didAuthReq the did auth req
	 * @param clientDidDocument the client did document holding the public key for verification
	 * @param algorithmParameter the algorithm parameter
	 * @return true, if successful
	 * @throws Exception the exception
	 */
	public static boolean serverSideVerifyRequest(DidAuthenticationRequest didAuthReq, DidDocument clientDidDocument, String algorithmParameter) throws Exception
	{
		// Takes the signature, then clears it before rebuilding the text so the message matches
		// what was signed. The cleared signature is not restored, so the request passed in comes
		// back without it.
		boolean verificationResult = false;
		
		byte[] didAuthReqSignature = didAuthReq.getSignature();
		didAuthReq.setSignature(null);
		String messageTBV = concatParam(didAuthReq);
		
		String clientPublicKeyId = didAuthReq.getPublicKeyId();
		// Looks up the key named in the request itself inside the client's DID document, so the
		// key id is part of the signed text.
		byte[] clientPublicKeyBytes = new DidDocUtil().getPublicKeyFromDidDoc(clientDidDocument, clientPublicKeyId).getPublicKeyEncoded();
		verificationResult = verify(messageTBV, didAuthReqSignature, clientPublicKeyBytes, algorithmParameter);
		
		return verificationResult;
	}
	
	/**
	 * Client side verify response.
	 *
	 * @param didAuthResp the did auth resp
	 * @param serverDidDocument the server did document holding the public key for verification
	 * @param algorithmParameter the algorithm parameter
	 * @return true, if successful
	 * @throws Exception the exception
	 */
	public static boolean clientSideVerifyResponse(DidAuthenticationResponse didAuthResp, DidDocument serverDidDocument, String algorithmParameter) throws Exception
	{
		// Mirrors serverSideVerifyRequest: the response comes back with its signature cleared.
		boolean verificationResult = false;
		
		byte[] didAuthRespSignature = didAuthResp.getSignature();
		didAuthResp.setSignature(null);
		String messageTBV = concatParam(didAuthResp);
		
		String serverPublicKeyId = didAuthResp.getPublicKeyId();
		byte[] serverPublicKeyBytes = new DidDocUtil().getPublicKeyFromDidDoc(serverDidDocument, serverPublicKeyId).getPublicKeyEncoded();
		verificationResult = verify(messageTBV, didAuthRespSignature, serverPublicKeyBytes, algorithmParameter);
		
		return verificationResult;
	}
	
	/**
	 * Sign.
	 *
	 * @param message the message
	 * @param priKey the pri key
	 * @param algorithmParameter the algorithm parameter
	 * @return the byte[]
	 * @throws Exception the exception
	 */
	public static byte[] sign(String message, byte[] priKey, String algorithmParameter) throws Exception
	{
		// UTF-8 must match verify(String, ...) so both sides hash identical bytes.
		byte[] messageBytes = message.getBytes("UTF-8");
		
		return sign(messageBytes, priKey, algorithmParameter);
	}
	
	/**
	 * Sign.
	 *
	 * @param messageBytes the message bytes
	 * @param priKey the pri key
	 * @param algorithmParameter the algorithm parameter
	 * @return the byte[]
	 * @throws Exception the exception
	 */
	public static byte[] sign(byte[] messageBytes, byte[] priKey, String algorithmParameter) throws Exception
	{
		byte[] signature = null;
		
		// The algorithm names are compared case-sensitively; any other name, such as "ed25519",
		// throws NoSuchAlgorithmException. A null name throws NullPointerException.
		if(algorithmParameter.equals("Ed25519"))
		{
			signature = new Ed25519().sign(messageBytes, priKey);
		}
		else if(algorithmParameter.equals("secp256r1"))
		{
			signature = new Secp256r1().sign(messageBytes, priKey);
		}
		else if(algorithmParameter.equals("secp384r1"))
		{
			signature = new Secp384r1().sign(messageBytes, priKey);
		}
		else if(algorithmParameter.equals("secp521r1"))
		{
			signature = new Secp521r1().sign(messageBytes, priKey);
		}
		else if(algorithmParameter.equals("RSA2048"))
		{
			signature = new RSASSA().sign(messageBytes, priKey);
		}
		else if(algorithmParameter.equals("secp256k1"))
		{
			signature = new Secp256k1().sign(messageBytes, priKey);
		}
		else
		{
			throw new NoSuchAlgorithmException("unsupported sign type.");
		}
		
		return signature;
	}
	
	/**
	 * Verify.
	 *
	 * @param message the message
	 * @param signature the signature
	 * @param pubKey the pub key
	 * @param algorithmParameter the algorithm parameter
	 * @return true, if successful
	 * @throws Exception the exception
	 */
	public static boolean verify(String message, byte[] signature, byte[] pubKey, String algorithmParameter) throws Exception
	{
		byte[] messageBytes = message.getBytes("UTF-8");
		
		return verify(messageBytes, signature, pubKey, algorithmParameter);
	}
	
	/**
	 * Verify.
	 *
	 * @param messageBytes the message bytes
	 * @param signature the signature
	 * @param pubKey the pub key
	 * @param algorithmParameter the algorithm parameter
	 * @return true, if successful
	 * @throws Exception the exception
	 */
	public static boolean verify(byte[] messageBytes, byte[] signature, byte[] pubKey, String algorithmParameter) throws Exception
	{
		// Uses the same name table as sign; keep the two lists in step when adding an algorithm.
		if(algorithmParameter.equals("Ed25519")) return new Ed25519().verify(messageBytes, signature, pubKey);
		else if(algorithmParameter.equals("secp256r1")) return new Secp256r1().verify(messageBytes, signature, pubKey);
		else if(algorithmParameter.equals("secp384r1")) return new Secp384r1().verify(messageBytes, signature, pubKey);
		else if(algorithmParameter.equals("secp521r1")) return new Secp521r1().verify(messageBytes, signature, pubKey);
		else if(algorithmParameter.equals("RSA2048")) return new RSASSA().verify(messageBytes, signature, pubKey);
		else if(algorithmParameter.equals("secp256k1")) return new Secp256k1().verify(messageBytes, signature, pubKey);
		else throw new NoSuchAlgorithmException("unsupported sign type.");
	}
	
	/**
	 * Concat param.
	 *
	 * @param obj the obj
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String concatParam(Object obj) throws Exception
	{
		// The fields are joined with '|', which neither a DID nor a decimal number holds, so no
		// other split of the same digits gives the same text. A null p, g or y throws
		// NullPointerException.
		if(obj instanceof DidAuthenticationRequest)
		{
			DidAuthenticationRequest request = (DidAuthenticationRequest)obj;
			return request.getDid() + '|' + request.getP().toString() + '|' + request.getG().toString() + '|' + request.getY().toString() + '|' + request.getPublicKeyId();
		}
		else if(obj instanceof DidAuthenticationResponse)
		{
			DidAuthenticationResponse response = (DidAuthenticationResponse)obj;
			return response.getResponder() + '|' + response.getP().toString() + '|' + response.getG().toString() + '|' + response.getY().toString() + '|' + response.getPublicKeyId();
		}
		else
		{
			// Any other type yields an empty message, so signing it still succeeds over zero
			// bytes.
			return "";
		}
	}
	
	/**
	 * Normalize.
	 *
	 * @param jsonObjTbCanonicalized the json obj tb canonicalized
	 * @return the string
	 * @throws Exception the exception
	 */
	public static String normalize(Object jsonObjTbCanonicalized) throws Exception {
		String normalizedInput = ProofSigner.canonicalize(jsonObjTbCanonicalized, null);
		return normalizedInput;
	}
}
