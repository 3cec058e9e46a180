/*
 * Represents a service as a JSON string member named service.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonString;

public class Service extends JsonString {
	public Service() {
		super("service");
	}
}
