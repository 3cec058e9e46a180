/*
 * Keyed JSON member holding a String, written quoted with JSON escaping.
 */
package kr.re.etri.ezid.json.member;

import kr.re.etri.ezid.json.JsonMember;

public class JsonString extends JsonMember<String> {

	public JsonString(String key) {
		super(String.class, key);
	}

	public JsonString(String key, String value) {
		super(String.class, key, value);
	}

}
