/*
 * Represents a credential's issuer as a JSON string member named issuer.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonString;

public class Issuer extends JsonString {
	public Issuer() {
		super("issuer");
	}
}
