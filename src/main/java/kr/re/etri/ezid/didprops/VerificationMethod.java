/*
 * Represents a proof's verification method as a JSON string member named verificationMethod.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonString;

public class VerificationMethod extends JsonString {
	public VerificationMethod() {
		super("verificationMethod");
	}
}
