/*
 * Holds the type member as a JSON array of strings.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonArrayList;

public class Types extends JsonArrayList<String> {
	public Types() {
		super(String.class, "type");
	}
	
	/**
	 * Checks the elements in order with equals and stops at the first match; a null argument
	 * matches nothing.
	 */
	public boolean isType(String type) {
		for(int i=0; i< size(); i++) {
			String subType = get(i);
			if (subType.equals(type))
				return true;
		}
		return false;
	}
}
