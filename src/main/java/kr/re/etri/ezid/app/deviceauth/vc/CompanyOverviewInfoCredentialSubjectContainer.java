/*
 * Holds one company overview subject, stored as the JSON member keyed "credentialSubject", behind
 * the list-shaped CredentialSubjectContainable interface, so the list has zero or one entries.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.didprops.CredentialSubjectContainable;
import kr.re.etri.ezid.json.JsonMember;

/**
 * The Class CompanyOverviewInfoCredentialSubjectContainer.
 */
public class CompanyOverviewInfoCredentialSubjectContainer extends JsonMember<CompanyOverviewInfoCredentialSubject> implements CredentialSubjectContainable
{
	public CompanyOverviewInfoCredentialSubjectContainer()
	{
		super(CompanyOverviewInfoCredentialSubject.class, "credentialSubject");
	}

	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#size()
	 */
	@Override
	public int size() {
		// Size follows whether a subject is set: 0 when value() is null, otherwise 1.
		if(value() == null) return 0;
		return 1;
	}

	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#get(int)
	 */
	@Override
	public CredentialSubject get(int index) {
		// The index is not checked; every index returns the one stored subject, or null if none is
		// set.
		return value();
	}

	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#add(kr.re.etri.ezid.didprops.CredentialSubject)
	 */
	@Override
	public void add(CredentialSubject credentialSubject) {
		// Adding replaces the held subject rather than appending; a subject of any other class
		// fails this cast with ClassCastException.
		value((CompanyOverviewInfoCredentialSubject)credentialSubject);
	}
	
	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#clear()
	 */
	@Override
	public void clear() {
		value(null);
	}
}
