/*
 * Exposes one degree subject, kept as the JSON member "credentialSubject", through the
 * CredentialSubjectContainable list interface.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.didprops.CredentialSubjectContainable;
import kr.re.etri.ezid.json.JsonMember;

/**
 * The Class DegreeCredentialSubjectContainer.
 */
public class DegreeCredentialSubjectContainer extends JsonMember<DegreeCredentialSubject> implements CredentialSubjectContainable
{
	public DegreeCredentialSubjectContainer()
	{
		super(DegreeCredentialSubject.class, "credentialSubject");
	}

	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#size()
	 */
	@Override
	public int size() {
		// A null value counts as an empty container; any set subject counts as exactly one.
		if(value() == null) return 0;
		return 1;
	}

	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#get(int)
	 */
	@Override
	public CredentialSubject get(int index) {
		// Whatever index is passed, the single subject (or null) comes back.
		return value();
	}

	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#add(kr.re.etri.ezid.didprops.CredentialSubject)
	 */
	@Override
	public void add(CredentialSubject credentialSubject) {
		// Adding overwrites the held subject; passing a non-degree subject throws
		// ClassCastException at this cast.
		value((DegreeCredentialSubject)credentialSubject);
	}
	
	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#clear()
	 */
	@Override
	public void clear() {
		value(null);
	}
}
