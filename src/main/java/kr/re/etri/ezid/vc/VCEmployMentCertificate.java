/*
 * Employment credential built with one-subject and EzidProof containers; it appends the issuer
 * context entry and the EmploymentCredential type.
 */
package kr.re.etri.ezid.vc;

public class VCEmployMentCertificate extends VerifiableCredential {
	
	public VCEmployMentCertificate() {
		super(new EmployMentCredentialSubjectContainer(), new EzidProofContainer());
		getContext().add(EzidProps.VC_CONTEXT_URL);
		getType().add(EzidProps.VC_TYPE_EMPLOYMENT);
	}
	
}
