/*
 * Exposes the JSON key a member is written under and looked up by.
 */
package kr.re.etri.ezid.json;

public interface JsonMemberBase { 
	
	public String key();
}
