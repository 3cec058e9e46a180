package kr.re.etri.did.request.ext;

import java.math.BigInteger;

/**
 * A client's DID authentication request: its DID, the id of its signing key, the key agreement
 * values p, g and y, and the signature over them.
 */
public class DidAuthenticationRequest {
	private String did;
	private String publicKeyId;
	private BigInteger p;
	private BigInteger g;
	private BigInteger y;
	private byte[] signature;

	/**
	 * Stores the arguments as given, without copying. The signature may be null here and set later
	 * through setSignature.
	 */
	public static DidAuthenticationRequest build(String did, String publicKeyId, BigInteger p, BigInteger g, BigInteger y, byte[] signature) {
		DidAuthenticationRequest request = new DidAuthenticationRequest();
		request.did = did;
		request.publicKeyId = publicKeyId;
		request.p = p;
		request.g = g;
		request.y = y;
		request.signature = signature;
		return request;
	}

	public String getDid() {
		return did;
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
	 * Returns the stored array itself, so changing it changes the request.
	 */
	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}
}
