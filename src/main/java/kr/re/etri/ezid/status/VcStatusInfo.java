/*
 * Represents one credential's status entry: a nested claim status, an issuer, an issue date and an
 * optional proof, signed on its own. Claim accessors forward to the ClaimStatus created in the
 * constructor. Set the claim fields, issuer and date before calling sign, because sign hands
 * getToBeSignedJson at call time to ProofSigner. verify needs a proof, set first by sign or
 * setProof.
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

import kr.re.etri.ezid.didprops.Issuer;
import kr.re.etri.ezid.didprops.proof.Proof;
import kr.re.etri.ezid.didprops.proof.ProofContainer;
import kr.re.etri.ezid.json.member.JsonDate;
import kr.re.etri.ezid.signature.ProofSigner;
import kr.re.etri.ezid.signature.SignableObject;

public class VcStatusInfo extends SignableObject
{
	private ClaimStatusContainer claim = new ClaimStatusContainer(); // REQUIRED
	private Issuer issuer = new Issuer(); // REQUIRED
	private JsonDate issued = new JsonDate("issued"); // RECOMMENDED
	private ProofContainer proof = new ProofContainer(); // RECOMMENDED

	/**
	 * The claim is created up front, so claim accessors never meet a null ClaimStatus. The proof
	 * member gets deleteIfNull and errorIfNull(false), unlike the list's proof container, and
	 * stays unset until sign or setProof.
	 */
	public VcStatusInfo()
	{
		this.claim.set(new ClaimStatus());
		this.proof.deleteIfNull();
		this.proof.errorIfNull(false);
	}

	public String getClaimId()
	{
		return claim.get().getId();
	}

	public void setClaimId(String id)
	{
		claim.get().setId(id);
	}

	public String getClaimStatus()
	{
		return claim.get().getCurrentStatus();
	}

	public void setClaimStatus(String currentStatus)
	{
		claim.get().setCurrentStatus(currentStatus);
	}

	public String getClaimStatusReason()
	{
		return claim.get().getStatusReason();
	}

	public void setClaimStatusReason(String statusReason)
	{
		claim.get().setStatusReason(statusReason);
	}

	public String getIssuer()
	{
		return issuer.value();
	}

	public void setIssuer(String issuer)
	{
		this.issuer.value(issuer);
	}

	/**
	 * Returns the stored date as a String from the JsonDate member, not the Date passed to
	 * setIssued.
	 */
	public String getIssued()
	{
		return issued.value();
	}

	public void setIssued(Date issued)
	{
		this.issued.value(issued);
	}

	public Proof getProof()
	{
		return proof.get();
	}
	public void setProof(Proof proof)
	{
		this.proof.set(proof);
	}

	/**
	 * Follows the same steps as the list's sign: null checks, then ProofSigner over
	 * getToBeSignedJson, storing the returned proof in place of any earlier one.
	 * setVcStatusToRevoke calls it before the entry is appended.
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
	 * Throws NullPointerException when no proof has been set, since the container field itself is
	 * always assigned. Otherwise it returns ProofSigner's result for the current JSON and the
	 * stored proof.
	 */
	public boolean verify(byte[] pubKey) throws JsonParseException, IOException, InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException, NoSuchProviderException, ParseException, InvalidParameterSpecException
	{
		if (proof == null || proof.get() == null) throw new NullPointerException("proof is null.");
		if (pubKey == null) throw new NullPointerException("private key is null.");

		ProofSigner ps = new ProofSigner();
		return ps.verify(getToBeSignedJson(), proof.get(), pubKey);
	}
}
