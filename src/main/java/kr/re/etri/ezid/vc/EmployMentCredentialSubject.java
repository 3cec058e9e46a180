/*
 * Credential subject whose one added member is an employment claim object under the JSON key
 * claim, passed straight through its getter and setter.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;

public class EmployMentCredentialSubject extends CredentialSubject {
	
	private EmployMentClaimInfoHolder claim = new EmployMentClaimInfoHolder(EmployMentClaimInfo.class, "claim");
	
	public EmployMentClaimInfo getEmployMentClaimInfo()
	{
		return claim.value();
	}
	
	public void setEmployMentClaimInfo(EmployMentClaimInfo employMentClaimInfo)
	{
		claim.value(employMentClaimInfo);
	}
}
