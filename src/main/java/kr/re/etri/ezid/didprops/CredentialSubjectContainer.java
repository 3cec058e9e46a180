/*
 * Keeps credential subjects as a JSON array member named credentialSubject; size, get, add and
 * clear come from JsonArrayList.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonArrayList;

public class CredentialSubjectContainer extends JsonArrayList<CredentialSubject>
	implements CredentialSubjectContainable {
	public CredentialSubjectContainer() {
		super(CredentialSubject.class, "credentialSubject");
	}
}
