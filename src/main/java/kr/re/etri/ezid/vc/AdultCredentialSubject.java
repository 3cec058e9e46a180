/*
 * Credential subject holding an integer age threshold and a credential info string, each kept in a
 * JSON member keyed by an EzidProps constant and read or written through its getter and setter.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.json.member.JsonNumber;
import kr.re.etri.ezid.json.member.JsonString;

public class AdultCredentialSubject extends CredentialSubject {

	private JsonNumber ageOfOver = new JsonNumber(EzidProps.NAME_AGE_OF_OVER);
	private JsonString credentialInfo = new JsonString(EzidProps.NAME_CREDENTIAL_INFO);
	
	public int getAgeOfOver() {
		return ageOfOver.value().intValue();
	}


	public void setAgeOfOver(int ageOfOver) {
		this.ageOfOver.value(ageOfOver);
	}


	public String getCredentialInfo() {
		return credentialInfo.value();
	}


	public void setCredentialInfo(String credentialInfo) {
		this.credentialInfo.value(credentialInfo);
	}
	
}
