/*
 * Represents the @context member as a JSON array list of strings.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.member.JsonArrayList;

public class ContextPrimitive extends JsonArrayList<String> {
	public ContextPrimitive() {
		super(String.class, "@context");
	}
}
