/*
 * Creates a credential holding one degree subject and a proof container, adding its context URL
 * and the type name DegreeCredential.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.vc.EzidProofContainer;
import kr.re.etri.ezid.vc.VerifiableCredential;

/**
 * The Class DegreeVC.
 */
public class DegreeVC extends VerifiableCredential
{
	public DegreeVC()
	{
		super(new DegreeCredentialSubjectContainer(), new EzidProofContainer());
		getContext().add("https://www.vc-context.example/vc");
		getType().add("DegreeCredential");
	}
}
