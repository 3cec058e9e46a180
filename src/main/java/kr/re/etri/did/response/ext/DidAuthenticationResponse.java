package kr.re.etri.did.response.ext;

import java.math.BigInteger;

/**
 * A server's DID authentication response: the responder's DID, the id of its signing key, the key
 * agreement values p, g and y, and the signature over them.
 */
public class DidAuthenticationResponse {
	private String responder;
	private String publicKeyId;
	private BigInteger p;
	private BigInteger g;
	private BigInteger y;
	private byte[] signature;

	/**
	 * Stores the arguments as given, without copying. The signature may be null here and set later
	 * through setSignature.
	 */
	public static DidAuthenticationResponse build(String responder, String publicKeyId, BigInteger p, BigInteger g, BigInteger y, byte[] signature) {
		DidAuthenticationResponse response = new DidAuthenticationResponse();
		response.responder = responder;
		response.publicKeyId = publicKeyId;
		response.p = p;
		response.g = g;
		response.y = y;
		response.signature = signature;
		return response;
	}

	public String getResponder() {
		return responder;
	}

	public String getPublicKeyId() {
		return publicKeyId;
	}

	public BigInteger getP() {
		return p;
	}

	public BigInteger getG() {
		return g;
	}

	public BigInteger getY() {
		return y;
	}

	/**
	 * Returns the stored array itself, so changing it changes the response.
	 */
	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}
}
