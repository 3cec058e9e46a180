/*
 * Holds at most one card-token subject under the key credentialSubject: size is 0 or 1, get
 * ignores its index, add replaces the subject and clear empties it.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.didprops.CredentialSubjectContainable;
import kr.re.etri.ezid.json.JsonMember;

public class CardTokenCredentialSubjectContainer extends JsonMember<CardTokenCredentialSubject> 
		implements CredentialSubjectContainable {

	public CardTokenCredentialSubjectContainer() {
		super(CardTokenCredentialSubject.class, "credentialSubject");
	}

	@Override
	public int size() {
		if (value() == null) {
			return 0;
		}
		return 1;
	}

	@Override
	public CredentialSubject get(int index) {
		return value();
	}

	@Override
	public void add(CredentialSubject credentialSubject) {
		// Because of the cast, passing any other subject type throws ClassCastException.
		value((CardTokenCredentialSubject) credentialSubject);
	}

	@Override
	public void clear() {
		value(null);
	}
}
