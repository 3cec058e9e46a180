/*
 * Builds and signs a credential status list: a JSON object with a context, id, description, an
 * array of per-credential status entries and a proof. Entries are keyed by claim id, and the add
 * and revoke methods each scan the array linearly before appending. Revocation creates a signed
 * entry, appends it, then re-signs the whole list. addVcStatus does not re-sign, so any list proof
 * made earlier predates that entry.
 */
package kr.re.etri.ezid.status;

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

import kr.re.etri.ezid.didprops.Challenge;
import kr.re.etri.ezid.didprops.Identifier;
import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.didprops.proof.ProofContainer;
import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.signature.ProofSigner;
import kr.re.etri.ezid.signature.SignableObject;
import kr.re.etri.ezid.vc.VcContext;

public class CredentialStatusList2017 extends SignableObject
{
	private VcContext context = new VcContext(); // REQUIRED
	private Identifier id = new Identifier(); // REQUIRED
	private JsonString description = new JsonString("description"); // REQUIRED
	private VcStatusContainable verifiableCredential = new VcStatusContainer(); // REQUIRED
	private ProofContainer proof = new ProofContainer();

	/**
	 * Every new list starts with this one context value already present.
	 */
	public CredentialStatusList2017()
	{
		this.context.add("https://www.credentials.example/vc");
	}

	public String getId()
	{
		return id.value();
	}

	public void setId(String id)
	{
		this.id.value(id);
	}

	public String getDescription()
	{
		return description.value();
	}

	public void setDescription(String description)
	{
		this.description.value(description);
	}

	/**
	 * Linear scan using case-sensitive String.equals on the claim id that returns the first match.
	 * It returns null when no entry matches, including on an empty list or a null vcId.
	 */
	public VcStatusInfo getVcStatus(String vcId)
	{
		for (int i=0; i<verifiableCredential.size(); ++i)
		{
			VcStatusInfo statusInfo = verifiableCredential.get(i);
			if (statusInfo.getClaimId().equals(vcId))
				return statusInfo;
		}
		return null;
	}

	/**
	 * Appends the entry only when no stored entry has the same claim id. A duplicate is dropped
	 * silently and the first entry stays.
	 */
	public void addVcStatus(VcStatusInfo vcStatusInfo)
	{
		for (int i=0; i<verifiableCredential.size(); ++i)
		{
			VcStatusInfo statusInfo = verifiableCredential.get(i);
			if (statusInfo.getClaimId().equals(vcStatusInfo.getClaimId()))
				return;
		}
		verifiableCredential.add(vcStatusInfo);
	}

	/**
	 * Any existing entry for vcId, whatever its status, makes this a no-op with no signing, so an
	 * entry stored as valid is not changed here. Example: revoking the same id twice signs and
	 * appends once, and the second call returns before the key is used.
	 */
	public void setVcStatusToRevoke
	(
		String vcId,
		String statusReason,
		String issuer,
		String proofType,
		String verificationMethod,
		byte[] privateKey
	) throws JsonParseException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException, SignatureException, IOException, ParseException, InvalidParameterSpecException, UnrecoverableEntryException, KeyStoreException, CertificateException
	{
		// Do nothing if a 'vcStatusInfo' for the VC already exists.
		for (int i=0; i<verifiableCredential.size(); ++i)
		{
			VcStatusInfo statusInfo = verifiableCredential.get(i);
			if (statusInfo.getClaimId().equals(vcId))
			{
				return; // already registered.
			}
		}

		// Create a 'vcStatusInfo' and set the status of the VC to "revoked".
		VcStatusInfo statusInfo = new VcStatusInfo();
		statusInfo.setClaimId(vcId);
		statusInfo.setClaimStatus(ClaimStatus.CURRENT_STATUS_REVOKED);
		statusInfo.setClaimStatusReason(statusReason);
		statusInfo.setIssuer(issuer);
		// The issued field takes its own timestamp, read just before the time shared by both
		// proofs, so the two values can differ slightly.
		statusInfo.setIssued(new Date());
		
		// Sign 'vcStatusInfo' by the issuer.
		Date currentDateTime = new Date();
		Proof innerProof = new Proof();
		{
			innerProof.setType(proofType);
			innerProof.setCreated(currentDateTime);
			innerProof.setChallenge(Challenge.generate(20, Challenge.ENCODING_BASE58));
			innerProof.setVerificationMethod(verificationMethod);
			innerProof.setProofPurpose("assertionMethod"); // assert Represents signing the VC to indicate its content is valid and authoritative.
		}
		// The entry is signed before it is appended, so its proof is already in place when the
		// list is signed below.
		statusInfo.sign(innerProof, privateKey);
		// Add 'vcStatusInfo'.
		verifiableCredential.add(statusInfo);

		// Sign the entire VCStatusList by the issuer.
		Proof outerProof = new Proof();
		{
			outerProof.setType(proofType);
			outerProof.setCreated(currentDateTime);
			outerProof.setChallenge(Challenge.generate(20, Challenge.ENCODING_BASE58));
			outerProof.setVerificationMethod(verificationMethod);
			outerProof.setProofPurpose("assertionMethod"); // assert Represents signing the VC to indicate its content is valid and authoritative.
		}
		// List signing comes last, after the new entry is in the array, and replaces any earlier
		// list proof.
		sign(outerProof, privateKey);
	}

	/**
	 * The null checks run before any signing. The content comes from getToBeSignedJson at call
	 * time, and the stored proof is the one ProofSigner returns, not the argument.
	 */
	public void sign(Proof proof, byte[] priKey) throws JsonParseException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchProviderException, SignatureException, IOException, ParseException, InvalidParameterSpecException, UnrecoverableEntryException, KeyStoreException, CertificateException
	{
		if (proof == null) throw new NullPointerException("proof is null.");
		if (priKey == null) throw new NullPointerException("private key is null.");

    	ProofSigner ps = new ProofSigner();
    	Proof newProof = ps.sign(getToBeSignedJson(), proof, priKey);
		this.proof.set(newProof);
	}

	/**
	 * The proof container field is always assigned, so the first check throws only when no proof
	 * has been set. The result is ProofSigner's verdict over the current to-be-signed JSON and the
	 * stored proof.
	 */
	public boolean verify(byte[] pubKey) throws JsonParseException, IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, NoSuchProviderException, ParseException, InvalidParameterSpecException
	{
		if (proof == null || proof.get() == null) throw new NullPointerException("proof is null.");
		if (pubKey == null) throw new NullPointerException("private key is null.");

		ProofSigner ps = new ProofSigner();
		return ps.verify(getToBeSignedJson(), proof.get(), pubKey);
	}

	public Proof getProof()
	{
		return proof.get();
	}
	public void setProof(Proof proof)
	{
		this.proof.set(proof);
	}
}
