package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.json.JsonMember;

/**
 * The Class CompanyOverviewInfoCredentialSubject.
 */
public class CompanyOverviewInfoCredentialSubject extends CredentialSubject
{
	/**
	 * The claim is serialized under the key "company" inside credentialSubject.
	 */
	private CompanyOverviewInfoClaimHolder company = new CompanyOverviewInfoClaimHolder(CompanyOverviewInfoClaim.class, "company");
	
	/**
	 * Declared only to bind the generic type CompanyOverviewInfoClaim to the member.
	 */
	private class CompanyOverviewInfoClaimHolder extends JsonMember<CompanyOverviewInfoClaim>
	{
		public CompanyOverviewInfoClaimHolder(Class<CompanyOverviewInfoClaim> clazz, String key)
		{
			super(clazz, key);
		}
	}
	
	/**
	 * Gets the company overview info claim.
	 *
	 * @return the company overview info claim
	 */
	public CompanyOverviewInfoClaim getCompanyOverviewInfoClaim() {
		return company.value();
	}
	
	/**
	 * Sets the company overview info claim.
	 *
	 * @param claim the new company overview info claim
	 */
	public void setCompanyOverviewInfoClaim(CompanyOverviewInfoClaim claim) {
		company.value(claim);
	}
}
