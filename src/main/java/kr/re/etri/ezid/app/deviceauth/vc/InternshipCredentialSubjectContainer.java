/*
 * Holds at most one internship credential subject under the JSON key "credentialSubject" and
 * exposes it through the list-style container interface. As a result, size is 0 or 1, add replaces
 * the held subject rather than appending, and clear empties the slot.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.didprops.CredentialSubjectContainable;
import kr.re.etri.ezid.json.JsonMember;

public class InternshipCredentialSubjectContainer extends JsonMember<InternshipCredentialSubject> implements CredentialSubjectContainable
{
	public InternshipCredentialSubjectContainer()
	{
		super(InternshipCredentialSubject.class, "credentialSubject");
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
		// InternshipCredentialSubject.
		this.value((InternshipCredentialSubject)credentialSubject);
	}
	
	@Override
	public void clear()
	{
		this.value(null);
	}
}
