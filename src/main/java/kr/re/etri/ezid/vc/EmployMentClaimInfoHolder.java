/*
 * JSON member whose value is an EmployMentClaimInfo object; the constructor passes the class and
 * key to JsonMember.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.json.JsonMember;

public class EmployMentClaimInfoHolder extends JsonMember<EmployMentClaimInfo> {

	public EmployMentClaimInfoHolder(Class<EmployMentClaimInfo> clazz, String key) {
		super(clazz, key);
	}

}
