/*
 * Keyed JSON member holding an Integer, written unquoted in its toString form.
 */
package kr.re.etri.ezid.json.member;

import kr.re.etri.ezid.json.JsonMember;

public class JsonNumber extends JsonMember<Integer> {

	public JsonNumber(String key) {
		super(Integer.class, key);
	}

	public JsonNumber(String key, int value) {
		super(Integer.class, key, Integer.valueOf(value));
	}

}
