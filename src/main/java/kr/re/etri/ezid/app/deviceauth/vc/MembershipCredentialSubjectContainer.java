/*
 * Holds at most one membership credential subject under the JSON key "credentialSubject" and
 * exposes it through the list-style container interface. As a result, size is 0 or 1, add replaces
 * the held subject rather than appending, and clear empties the slot.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.didprops.CredentialSubjectContainable;
import kr.re.etri.ezid.json.JsonMember;

public class MembershipCredentialSubjectContainer extends JsonMember<MembershipCredentialSubject> implements CredentialSubjectContainable
{
	public MembershipCredentialSubjectContainer()
	{
		super(MembershipCredentialSubject.class, "credentialSubject");
	}

	@Override
	public int size()
	{
		if(this.value() == null)
			return 0;
		return 1;
	}

	@Override
	public CredentialSubject get(int index)
	{
		return (CredentialSubject)this.value();
	}
	
	@Override
	public void add(CredentialSubject credentialSubject)
	{
		// The cast throws ClassCastException for any subject type other than
		// MembershipCredentialSubject.
		this.value((MembershipCredentialSubject)credentialSubject);
	}
	
	@Override
	public void clear()
	{
		this.value(null);
	}
}
