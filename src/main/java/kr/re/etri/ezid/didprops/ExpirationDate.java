/*
 * Represents a credential's expiration as a JSON date member named expirationDate.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonDate;

public class ExpirationDate extends JsonDate {
	public ExpirationDate() {
		super("expirationDate");
	}
}
