/*
 * Represents a credential's issuance time as a JSON date member named issuanceDate.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonDate;

public class IssuanceDate extends JsonDate {
	public IssuanceDate() {
		super("issuanceDate");
	}
}
