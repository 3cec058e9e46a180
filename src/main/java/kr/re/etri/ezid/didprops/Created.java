/*
 * Represents a proof's creation time as a JSON date member named created.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonDate;

public class Created extends JsonDate {
	public Created() {
		super("created");
	}
}
