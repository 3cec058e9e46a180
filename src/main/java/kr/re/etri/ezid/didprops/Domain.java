/*
 * Represents a proof's optional domain as a JSON string member named domain.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonString;

public class Domain extends JsonString {
	public Domain() {
		super("domain");
	}
}
