/*
 * Models the proof attached to a verifiable credential or presentation: type, purpose, creation
 * time, verification method, optional challenge and domain, and a signature value. Each property
 * is a JSON member object built in the constructor and reached through paired getters and setters.
 * setType maps a verification key type to its signature type before storing it, and deserialize
 * runs that mapping again on parsed data. setToBeSignedStatus switches the null checks on the
 * challenge and signature members around signing.
 */
package kr.re.etri.ezid.didprops.proof;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import kr.re.etri.ezid.didprops.Challenge;
import kr.re.etri.ezid.didprops.Created;
import kr.re.etri.ezid.didprops.Domain;
import kr.re.etri.ezid.didprops.Jws;
import kr.re.etri.ezid.didprops.TypeDefinition;
import kr.re.etri.ezid.didprops.VerificationMethod;
import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;
import kr.re.etri.ezid.vc.ProofTypes;

/**
 * 검증가능한 증명서에 대한 증명정보를 관리한다.  서명데이터에 대한 서명정보를 생성 및 추출한다.
 * Option : challenge, domain
 */
public class Proof extends JsonObject implements ProofPrimitive {
	/**
	 * Kept as a list with one entry; getType reads only the first.
	 */
	private ProofTypes type;
	private ProofPurpose proofPurpose;
	private Created created;
	private VerificationMethod verificationMethod;
	private Challenge challenge;
	private Domain domain;
	/**
	 * Jws by default, or whatever JsonString the second constructor receives, so the signature's
	 * member name depends on which constructor ran.
	 */
	private JsonString signature;

	public Proof() {
		this.type = new ProofTypes();
		this.proofPurpose = new ProofPurpose();
		this.created = new Created();
		this.verificationMethod = new VerificationMethod();
		this.challenge = new Challenge();
		this.domain = new Domain();
		this.signature = new Jws();

		// Challenge and domain are optional, so a missing value must not raise an error.
		challenge.errorIfNull(false);
		domain.errorIfNull(false);
	}

	/**
	 * Does not call errorIfNull, so challenge and domain keep the member defaults instead of the
	 * relaxed checks of the no-argument constructor.
	 */
	public Proof(JsonString signatureClass) {
		this.type = new ProofTypes();
		this.proofPurpose = new ProofPurpose();
		this.created = new Created();
		this.verificationMethod = new VerificationMethod();
		this.challenge = new Challenge();
		this.domain = new Domain();
		this.signature = signatureClass;
	}

	public String getType() {
		// An empty type list yields null, which deserialize then hands to setType.
		if( type.size() == 0) 
			return null;
		return type.get(0);
	}

	public void setType(String signatureType) {
		// Example: Ed25519VerificationKey2018 becomes Ed25519Signature2018, and JsonWebKey2020 or
		// any string starting with it becomes JsonWebSignature2020; other strings, including
		// signature types themselves, are stored unchanged. A null argument throws inside the try,
		// is printed, and leaves the type list as it was.
		String proofType = null;
		try {
			if(signatureType.startsWith(TypeDefinition.TYPE_JsonWebKey2020)) 
				proofType = ProofType.TYPE_JsonWebSignature2020;
			else if(signatureType.equals(TypeDefinition.TYPE_EcdsaSecp256k1VerificationKey2019))
				proofType = ProofType.TYPE_EcdsaSecp256k1Signature2019;
			else if(signatureType.equals(TypeDefinition.TYPE_Ed25519VerificationKey2018))
				proofType = ProofType.TYPE_Ed25519Signature2018;
			else if(signatureType.equals(TypeDefinition.TYPE_RsaVerificationKey2018))
				proofType = ProofType.TYPE_RsaSignature2018;
			else
				proofType = signatureType;
			// Clearing first keeps the list at exactly one entry.
			type.clear();
			type.add(proofType);
		}catch( Exception ex) {
			ex.printStackTrace();
		}
	}


	public String getProofPurpose() {
		return this.proofPurpose.value();
	}

	public void setProofPurpose(String proofPurpose) {
		this.proofPurpose.value(proofPurpose);
	}


	/**
	 * The declared ParseException comes from converting the stored created value to a Date.
	 */
	public Date getCreated() throws ParseException {
		return this.created.valueToDate();
	}
	public String getCreatedAsString() {
		return this.created.value();
	}

	public void setCreated(Date createdDate) {
		this.created.value(createdDate);
	}
	public void setCreated(String createdDate) {
		this.created.value(createdDate);
	}

	public String getVerificationMethod() {
		return this.verificationMethod.value();
	}

	public void setVerificationMethod(String verificationMethod) {
		this.verificationMethod.value(verificationMethod);
	}

	public String getDomain() {
		return this.domain.value();
	}

	public void setDomain(String domain) {
		this.domain.value(domain);
	}

	public String getChallenge() {
		return this.challenge.value();
	}

	public void setChallenge(String nonce) {
		this.challenge.value(nonce);
	}

	public String getSignature() {
		return this.signature.value();
	}

	public void setSignature(String signature) {
		this.signature.value(signature);
	}

	/**
	 * While the proof is being signed, the challenge and signature may still be empty, so null
	 * checks are turned off; passing false turns the signature check back on, and the optional
	 * challenge stays unchecked.
	 */
	public void setToBeSignedStatus(boolean toBeSignedStatus) {
		// Neither branch touches the domain check, so it stays as the constructor left it.
		if( toBeSignedStatus) {
			challenge.errorIfNull(false);
			signature.errorIfNull(false);
		}
		else {
			signature.errorIfNull(true);
		}
	}

	@Override
	public void deserialize(Object data) throws JsonParseException, IOException, InstantiationException, IllegalAccessException {
		// Parsing must come first so getType reads the parsed value; a key type from JSON such as
		// RsaVerificationKey2018 is then replaced by RsaSignature2018, and an empty list passes
		// null, which leaves the type empty.
		super.deserialize(data);
		setType(getType());
	}
}
