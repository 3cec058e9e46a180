/*
 * Credential subject that carries one membership claim nested under the JSON key "device". It
 * reads and writes that claim only through the private holder member.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.json.JsonMember;

public class MembershipCredentialSubject extends CredentialSubject
{
	private MembershipClaimHolder device = new MembershipClaimHolder(MembershipClaim.class, "device");

	/**
	 * This subclass only fixes the generic type of JsonMember to MembershipClaim for the "device"
	 * holder.
	 */
	private class MembershipClaimHolder extends JsonMember<MembershipClaim> {
		public MembershipClaimHolder(Class<MembershipClaim> clazz, String key) {
			super(clazz, key);
		}
	}

	public MembershipClaim getMembershipClaim()
	{
		return this.device.value();
	}

	public void setMembershipClaim(MembershipClaim claim)
	{
		this.device.value(claim);
	}
}
