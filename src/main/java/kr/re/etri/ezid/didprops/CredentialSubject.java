/*
 * Base for credential subject JSON objects; the id member is created up front so it can be read or
 * written at once.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.value.JsonObject;

public abstract class CredentialSubject extends JsonObject {
	protected Identifier id;
	
	public CredentialSubject() {
		super();
		id = new Identifier();
	}

	public String getId() {
		return id.value();
	}

	public void setId(String id) {
		this.id.value(id);
	}
	
	
}
