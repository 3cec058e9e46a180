/*
 * Holds one CredentialStatus under the credentialStatus member name; get and set pass straight to
 * the inherited value accessors, so no copying or checking happens here.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.JsonMember;

public class CredentialStatusContainer extends JsonMember<CredentialStatus> 
	implements CredentialStatusContainable {
	public CredentialStatusContainer() {
		super(CredentialStatus.class, "credentialStatus");
	}
	@Override
	public CredentialStatus get() {
		return this.value();
	}
	@Override
	public void set(CredentialStatus credentialStatus) {
		this.value(credentialStatus);
	}
}
