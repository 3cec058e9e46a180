/*
 * Represents an id as a JSON string member named id.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonString;

public class Identifier extends JsonString {
	public Identifier() {
		super("id");
	}
}
