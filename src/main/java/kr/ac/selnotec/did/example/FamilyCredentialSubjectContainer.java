/*
 * Adapts a single FamilyCredentialSubject, stored as the JSON member "credentialSubject", to the
 * credential-subject container interface. size returns 0 or 1, get ignores its index, add replaces
 * any earlier subject, and clear sets the value to null.
 */
package kr.ac.selnotec.did.example;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.didprops.CredentialSubjectContainable;
import kr.re.etri.ezid.json.JsonMember;

public class FamilyCredentialSubjectContainer extends JsonMember<FamilyCredentialSubject> implements CredentialSubjectContainable {
	public FamilyCredentialSubjectContainer() {
		super(FamilyCredentialSubject.class, "credentialSubject");
	}
	
	@Override
	public int size() {
		if (value() == null) return 0;
		else return 1;
	}
	
	@Override
	public CredentialSubject get(int idx) {
		return value();
	}

	@Override
	public void add(CredentialSubject member) {
		// A subject of any other class fails this cast with a ClassCastException.
		value((FamilyCredentialSubject)member);
	}

	@Override
	public void clear() {
		value(null);
	}
}
