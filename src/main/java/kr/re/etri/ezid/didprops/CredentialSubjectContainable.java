/*
 * Contract for objects holding an indexed, clearable list of credential subjects.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.JsonObjContainable;

public interface CredentialSubjectContainable extends JsonObjContainable {
	public int size();
	public CredentialSubject get(int index);
	public void add(CredentialSubject subject);
	public void clear();
}
