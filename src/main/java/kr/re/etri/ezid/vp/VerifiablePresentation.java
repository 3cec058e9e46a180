/*
 * Models a verifiable presentation: context, id, types, a list of embedded credentials, a holder
 * id and a proof, each in its own member object created at construction. Credentials are added one
 * at a time and read back as a copied list. Signing serializes the presentation through
 * getToBeSignedJson and passes it, with the caller's proof and private key, to a new ProofSigner.
 * The proof that the signer returns is stored, and verify checks the stored proof against a public
 * key.
 */
package kr.re.etri.ezid.vp;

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
import java.util.ArrayList;

import kr.re.etri.ezid.didprops.Identifier;
import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.didprops.proof.ProofContainer;
import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.signature.ProofSigner;
import kr.re.etri.ezid.signature.SignableObject;
import kr.re.etri.ezid.vc.VcContext;
import kr.re.etri.ezid.vc.VerifiableCredential;
import kr.re.etri.ezid.vc.VerifiableCredentialContainer;

public class VerifiablePresentation extends SignableObject {
	private VcContext context = new VcContext();
	private Identifier id = new Identifier();
	private VpTypes type = new VpTypes();
	private VerifiableCredentialContainer vcs = new VerifiableCredentialContainer();
	/**
	 * The holder is a plain JsonString under the member name "holder", not a typed property like
	 * id.
	 */
	private JsonString holder = new JsonString("holder");
	private ProofContainer proof = new ProofContainer();
	
	public VerifiablePresentation() {
		// id, vcs, holder and proof are set with deleteIfNull(true) and errorIfNull(false), while
		// context and type keep the settings their own classes give them.
		id.deleteIfNull(true); id.errorIfNull(false);
		vcs.deleteIfNull(true); vcs.errorIfNull(false);
		holder.deleteIfNull(true); holder.errorIfNull(false);
		proof.deleteIfNull(true); proof.errorIfNull(false);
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
	
	public VpTypes getType() {
		return type;
	}

	public void setType(VpTypes type) {
		this.type = type;
	}

	public ArrayList<VerifiableCredential> getVerifiableCredentials() {
		// Copies into a new ArrayList, so adding or removing entries in the result leaves the
		// container unchanged, though the credential objects themselves are shared.
		ArrayList<VerifiableCredential> vcs = new ArrayList<>();
		for (int i = 0; i < this.vcs.size(); i++)
			vcs.add(this.vcs.get(i)); 
		return vcs; 
	}
	
	public void addVerifiableCredentials(VerifiableCredential vc) {
		this.vcs.add(vc); 
	}
	
	public String getHolder() {
		return this.holder.value();
	}
	
	public void setHolder(String holderId) {
		this.holder.value(holderId);
	}
	
	public Proof getProof() {
		return this.proof.get();
	}
	
	public void setProof(Proof proof) {
		this.proof.set(proof);
	}
	
	@Override
	public void sign(Proof proof, byte[] priKey) throws JsonParseException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException, SignatureException, IOException, ParseException, InvalidParameterSpecException, UnrecoverableEntryException, KeyStoreException, CertificateException {
		if (proof == null) throw new NullPointerException("proof is null.");
		if (priKey == null) throw new NullPointerException("private key is null.");
		
		ProofSigner ps = new ProofSigner();
		// The JSON is read before the new proof is stored, and the returned proof replaces
		// whatever the container held.
		Proof newProof = ps.sign(getToBeSignedJson(), proof, priKey);
		
		this.proof.set(newProof);
	}
	
	@Override
	public boolean verify(byte[] pubKey) throws JsonParseException, IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, NoSuchProviderException, ParseException, InvalidParameterSpecException {
		// Fails when no proof has been stored yet, for example on a presentation that was never
		// signed.
		if (this.proof == null || this.proof.get() == null) throw new NullPointerException("proof is null.");
		if (pubKey == null) throw new NullPointerException("public key is null.");
		
		ProofSigner ps = new ProofSigner();
		return ps.verify(getToBeSignedJson(), this.proof.get(), pubKey);
	}
}
