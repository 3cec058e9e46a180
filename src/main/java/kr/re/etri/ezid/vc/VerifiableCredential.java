/*
 * Holds the members of a verifiable credential (context, id, types, issuer, issuance and
 * expiration dates, credential status, subjects and proof), each wrapped in its own member object.
 * Plain getters and setters unwrap or rewrap the values. The caller supplies the subject list and
 * the proof as containers, so their storage is chosen outside this class. Signing and verification
 * both serialize the credential through the inherited getToBeSignedJson and pass it to a new
 * ProofSigner. sign stores the proof that the signer returns, and verify checks the stored proof
 * against a public key.
 */
package kr.re.etri.ezid.vc;

import com.fasterxml.jackson.core.JsonParseException;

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
import java.util.Date;

import kr.re.etri.ezid.didprops.CredentialStatus;
import kr.re.etri.ezid.didprops.CredentialStatusContainer;
import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.didprops.CredentialSubjectContainable;
import kr.re.etri.ezid.didprops.ExpirationDate;
import kr.re.etri.ezid.didprops.Identifier;
import kr.re.etri.ezid.didprops.IssuanceDate;
import kr.re.etri.ezid.didprops.Issuer;
import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.didprops.proof.ProofContainable;
import kr.re.etri.ezid.signature.ProofSigner;
import kr.re.etri.ezid.signature.SignableObject;

public class VerifiableCredential extends SignableObject {
	private VcContext context = new VcContext();
	private Identifier id = new Identifier();
	private VcTypes type = new VcTypes();
	private Issuer issuer = new Issuer();
	private IssuanceDate issuanceDate = new IssuanceDate();
	private ExpirationDate expirationDate = new ExpirationDate();
	private CredentialStatusContainer credentialStatus = new CredentialStatusContainer();
	
	/**
	 * Both stay null after the no-argument constructor. The subject and proof accessors and sign
	 * dereference them, so they need the two-argument constructor or a subclass that supplies the
	 * containers.
	 */
	private CredentialSubjectContainable credentialSubject = null;
	private ProofContainable proof = null;

	public VerifiableCredential() {
	}
	
	public VerifiableCredential(CredentialSubjectContainable credSubject, ProofContainable proof) {
		this.credentialSubject = credSubject;
		this.proof = proof;
	}
	
	public VcContext getContext() {
		return context;
	}
	
	public void setContext(VcContext context) {
		this.context = context;
	}
	
	public String getId() {
		return this.id.value();
	}
	
	public void setId(String id) {
		this.id.value(id);
	}
	
	public VcTypes getType() {
		return type;
	}

	public void setType(VcTypes type) {
		this.type = type;
	}

	public String getIssuer() {
		return issuer.value();
	}

	public void setIssuer(String issuer) {
		this.issuer.value(issuer);
	}

	/**
	 * Converts the stored string through IssuanceDate.valueToDate, which may throw ParseException,
	 * while getIssuanceDate returns the stored string unchanged.
	 */
	public Date getIssuanceDateAsDate() throws ParseException {
		return issuanceDate.valueToDate();
	}

	public String getIssuanceDate() {
		return this.issuanceDate.value();
	}

	public void setIssuanceDate(Date issuanceDate) {
		this.issuanceDate.value(issuanceDate);
	}

	/**
	 * This overload passes text to IssuanceDate and declares ParseException for input that cannot
	 * be read; the Date overload above declares none.
	 */
	public void setIssuanceDate(String utcFormIssuanceDate) throws ParseException {
		this.issuanceDate.value(utcFormIssuanceDate);
	}

	/**
	 * Same conversion as getIssuanceDateAsDate, applied to the expiration date.
	 */
	public Date getExpirationDateAsIs() throws ParseException {
		return this.expirationDate.valueToDate();
	}
	
	public String getExpirationDate() {
		return this.expirationDate.value();
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate.value(expirationDate);
	}

	public void setExpirationDate(String utcFormExpirationDate) throws ParseException {
		this.expirationDate.value(utcFormExpirationDate);
	}
	
	public CredentialSubject getCredentialSubject(int index) {
		return credentialSubject.get(index);
	}

	public int getCredentialSubjectCount() {
		return credentialSubject.size();
	}
	
	public void addCredentialSubject(CredentialSubject credentialSubject) {
		this.credentialSubject.add(credentialSubject);
	}
	
	public CredentialStatus getCredentialStatus() {
		return credentialStatus.value();
	}

	public void setCredentialStatus(CredentialStatus credentialStatus) {
		this.credentialStatus.value(credentialStatus);
	}
	
	public Proof getProof() {
		return proof.get();
	}

	public void setProof(Proof proof) {
		this.proof.set(proof);
	}

	@Override
	public void sign(Proof proof, byte[] priKey) throws JsonParseException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException, SignatureException, IOException, ParseException, InvalidParameterSpecException, UnrecoverableEntryException, KeyStoreException, CertificateException {
		// Both arguments are checked before any work, so a missing input fails with a named
		// message instead of somewhere inside the signer.
		if (proof == null) throw new NullPointerException("proof is null.");
		if (priKey == null) throw new NullPointerException("private key is null.");
		
		ProofSigner ps = new ProofSigner();
		// The to-be-signed JSON is built before the new proof is stored, and the caller's proof is
		// passed along with it. The Proof returned by the signer, not the argument, is what ends
		// up in the proof container.
		Proof newProof = ps.sign(getToBeSignedJson(), proof, priKey);
		
		this.proof.set(newProof);
	}
	
	@Override
	public boolean verify(byte[] pubKey) throws JsonParseException, IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, NoSuchProviderException, ParseException, InvalidParameterSpecException {
		// Both the container and its proof must be present, so a credential that was never signed
		// or given a proof fails here.
		if (this.proof == null || this.proof.get() == null) throw new NullPointerException("proof is null.");
		if (pubKey == null) throw new NullPointerException("public key is null.");
		
		ProofSigner ps = new ProofSigner();
		return ps.verify(getToBeSignedJson(), proof.get(), pubKey);
	}
}
