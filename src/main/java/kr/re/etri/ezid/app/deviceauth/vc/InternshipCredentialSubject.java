package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.json.JsonMember;

/**
 * The Class InternshipCredentialSubject.
 */
public class InternshipCredentialSubject extends CredentialSubject
{
	/**
	 * Uses the key "certificate", as DegreeCredentialSubject does, so the JSON alone does not tell
	 * the two apart; the credential type does.
	 */
	private InternshipClaimHolder certificate = new InternshipClaimHolder(InternshipClaim.class, "certificate");
	
	/**
	 * Exists only to fix the generic type to InternshipClaim.
	 */
	private class InternshipClaimHolder extends JsonMember<InternshipClaim>
	{
		public InternshipClaimHolder(Class<InternshipClaim> clazz, String key)
		{
			super(clazz, key);
		}
	}
	
	/**
	 * Gets the internship claim.
	 *
	 * @return the internship claim
	 */
	public InternshipClaim getInternshipClaim() {
		return certificate.value();
	}
	
	/**
	 * Sets the internship claim.
	 *
	 * @param claim the new internship claim
	 */
	public void setInternshipClaim(InternshipClaim claim) {
		certificate.value(claim);
	}
}
