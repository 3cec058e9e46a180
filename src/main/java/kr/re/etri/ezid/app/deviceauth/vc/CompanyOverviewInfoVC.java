/*
 * Builds a credential that pairs the company overview subject container with a proof container and
 * tags it with its own context URL and type name.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.vc.EzidProofContainer;
import kr.re.etri.ezid.vc.VerifiableCredential;

/**
 * The Class CompanyOverviewInfoVC.
 */
public class CompanyOverviewInfoVC extends VerifiableCredential
{
	public CompanyOverviewInfoVC()
	{
		super(new CompanyOverviewInfoCredentialSubjectContainer(), new EzidProofContainer());
		getContext().add("https://www.vc-context.example/vc");
		getType().add("CompanyOverviewInfoCredential");
	}
}
