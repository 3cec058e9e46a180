package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.json.JsonMember;

/**
 * The Class DegreeCredentialSubject.
 */
public class DegreeCredentialSubject extends CredentialSubject
{
	/**
	 * The claim is serialized under the key "certificate", the same key that
	 * InternshipCredentialSubject uses.
	 */
	private DegreeClaimHolder certificate = new DegreeClaimHolder(DegreeClaim.class, "certificate");
	
	private class DegreeClaimHolder extends JsonMember<DegreeClaim>
	{
		public DegreeClaimHolder(Class<DegreeClaim> clazz, String key)
		{
			super(clazz, key);
		}
	}
	
	/**
	 * Gets the degree claim.
	 *
	 * @return the degree claim
	 */
	public DegreeClaim getDegreeClaim() {
		return certificate.value();
	}
	
	/**
	 * Sets the degree claim.
	 *
	 * @param claim the new degree claim
	 */
	public void setDegreeClaim(DegreeClaim claim) {
		certificate.value(claim);
	}
}
