/*
 * Abstract base for credential subclasses, which must supply their own subject and proof
 * containers because only the two-argument constructor exists.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.CredentialSubjectContainable;
import kr.re.etri.ezid.didprops.proof.ProofContainable;

public abstract class VerifiableCredentialAdvanced extends VerifiableCredential {
	public VerifiableCredentialAdvanced(CredentialSubjectContainable credSubject, ProofContainable proof) {
		super(credSubject, proof);
	}
}
