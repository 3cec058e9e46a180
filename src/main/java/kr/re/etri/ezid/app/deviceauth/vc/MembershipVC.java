/*
 * Creates a credential that holds one membership subject and a library proof container, then
 * appends its own context entry and the "MembershipCredential" type.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.vc.EzidProofContainer;
import kr.re.etri.ezid.vc.VerifiableCredential;

public class MembershipVC extends VerifiableCredential
{
	public MembershipVC()
	{
		super(new MembershipCredentialSubjectContainer(), new EzidProofContainer());
		this.getContext().add("https://www.ezid.com/vc");
		this.getType().add("MembershipCredential");
	}
}
