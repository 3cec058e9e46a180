/*
 * Contract for JSON objects that can get and set one credential status.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.JsonObjContainable;

public interface CredentialStatusContainable extends JsonObjContainable {
	public CredentialStatus get();
	public void set(CredentialStatus credentialStatus);
}
