/*
 * A JSON header object that carries the signing algorithm, a crit list and a b64 flag, and is
 * written in non-compact form.
 */
package kr.re.etri.ezid.jws.header;

import kr.re.etri.ezid.json.member.JsonArrayList;
import kr.re.etri.ezid.json.member.JsonBoolean;
import kr.re.etri.ezid.json.value.JsonObject;

public class JoseHeader extends JsonObject {

	private HeaderAlg		alg = new HeaderAlg();
	  
	// The protected header MUST contain the "crit" member.
	private JsonArrayList<String>	crit = new JsonArrayList<String>(String.class, "crit") ;
	private JsonBoolean				b64	= new JsonBoolean("b64");
	
	public JoseHeader() {
		super();
		setJsonCompact(false);
		// Both are set in the constructor, before any deserialize, so every newly built header
		// lists b64 as critical and sets it to false.
		crit.add("b64");
		b64.value(false);	// set not base64url-encoding.
	}
	
	public void setAlg(String alg) {
		this.alg.value(alg);
	}
	
	public String getAlg() {
		return this.alg.value();
	}
	
}
