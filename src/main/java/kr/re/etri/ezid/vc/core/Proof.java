/*
 * Plain holder for proof fields (type, created, domain, purpose, verification method, challenge,
 * proof value and JWS), set and read through individual accessors and printed by toString.
 */
package kr.re.etri.ezid.vc.core;

public class Proof {
	
	private String type;
	
	private String created;
	private String domain;


	/**
	 * Only proofPurpose and verificationMethod start as empty strings; the other instance fields
	 * stay null until set.
	 */
	private String proofPurpose = "";
	private String verificationMethod = "";
	private String challenge;
	private String proofValue;
	
	private String jws;
	
	/**
	 * Fixed class constants, reachable only from subclasses and the package through the protected
	 * static getters below.
	 */
	private final static String issuerData = "5NQ4TgzNfSQxoLzf2d5AV3JNiCdMaTgm...BXiX5UggB381QU7ZCgqWivUmy4D";
	
	private final static String attributes = "pPYmqDvwwWBDPNykXVrBtKdsJDeZUGFA...tTERiLqsZ5oxCoCSodPQaggkDJy";
	
	private final static String signature = "8eGWSiTiWtEA8WnBwX4T259STpxpRKuk...kpFnikqqSP3GMW7mVxC4chxFhVs";
	
	private final static String signatureCorrectnessProof = "SNQbW3u1QV5q89qhxA1xyVqFa6jCrKwv...dsRypyuGGK3RhhBUvH1tPEL8orH";

	public void setType(String type) {
		// An empty type is rejected the same way as null, and both raise NullPointerException
		// rather than IllegalArgumentException.
		if ( (type == null) || (type.equals("")) ) throw new NullPointerException("the type value is null ");
		this.type = type;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	public void setCreated(String created) {
		this.created = created;
	}
	
	public void setProofPurpose(String proofPurpose) {
		this.proofPurpose = proofPurpose;
	}
	
	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}
	
	
	public void setProofValue(String proofValue) {
		this.proofValue = proofValue;
	}
	
	public void setVerificationMethod(String verificationMethod) {
		this.verificationMethod = verificationMethod;
	}
	
	public void setJws(String jws) {
		this.jws = jws;
	}

	public String getDomain() {
		return domain;
	}
	
	public String getType() {
		return type;
	}
	
	public String getChallenge() {
		return challenge;
	}
	
	public String getProofPurpose() {
		return proofPurpose;
	}
	
	public String getVerificationMethod () {
		return verificationMethod;
	}
	
	public String getCreated () {
		return created;
	}
	
	public String getProofValue () {
		return proofValue;
	}
	
	
	public String getJws() {
		return jws;
	}

	/**
	 * Prints every instance field, with unset ones shown as "null", but none of the static
	 * constants.
	 */
	@Override
	public String toString() {
		return "Proof [type=" + type + ", created=" + created + ", domain=" + domain + ", proofPurpose="
				+ proofPurpose + ", verificationMethod=" + verificationMethod + ", challenge=" + challenge
				+ ", proofValue=" + proofValue + ", jws=" + jws + "]";
	}
	
	/**
	 * The getter names spell the constants differently (Issuerdata, Signaturecorrectnessproof),
	 * and callers must use these exact names.
	 */
	protected static String getIssuerdata() {
		return issuerData;
	}
	
	protected static String getAttributes() {
		return attributes;
	}
	
	protected static String getSignature() {
		return signature;
	}
	
	protected static String getSignaturecorrectnessproof() {
		return signatureCorrectnessProof;
	}
}
