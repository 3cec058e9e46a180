/*
 * Creates a credential that holds one internship subject and a library proof container, then
 * appends its own context entry and the "InternshipCredential" type.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.vc.EzidProofContainer;
import kr.re.etri.ezid.vc.VerifiableCredential;

public class InternshipVC extends VerifiableCredential
{
	public InternshipVC()
	{
		super(new InternshipCredentialSubjectContainer(), new EzidProofContainer());
		this.getContext().add("https://www.ezid.com/vc");
		this.getType().add("InternshipCredential");
	}
}
