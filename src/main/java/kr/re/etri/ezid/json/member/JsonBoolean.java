/*
 * Keyed JSON member holding a Boolean, written unquoted as true or false.
 */
package kr.re.etri.ezid.json.member;

import kr.re.etri.ezid.json.JsonMember;

public class JsonBoolean extends JsonMember<Boolean> {

	public JsonBoolean(String key) {
		super(Boolean.class, key);
	}

	public JsonBoolean(String key, boolean value) {
		super(Boolean.class, key, Boolean.valueOf(value));
	}

}
