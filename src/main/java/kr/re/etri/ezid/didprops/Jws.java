/*
 * Holds a JWS signature as a JSON string member named jws; Proof uses it as its default signature
 * holder.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonString;

public class Jws extends JsonString {
	public Jws() {
		super("jws");
	}
}
