/*
 * Defines a verifiable credential whose subject container holds one FamilyCredentialSubject. The
 * constructor adds an extra context URL and the type FamilyMembersCredential, and verifyVpVc
 * registers this class under that type.
 */
package kr.ac.selnotec.did.example;

import kr.re.etri.ezid.didprops.proof.ProofContainer;
import kr.re.etri.ezid.vc.VerifiableCredential;

public class VCMembersOfFamily extends VerifiableCredential {
	public VCMembersOfFamily() {
		super(new FamilyCredentialSubjectContainer(), new ProofContainer());
		this.getContext().add("https://www.ezid.com/data");
		this.getType().add("FamilyMembersCredential");
	}
}
