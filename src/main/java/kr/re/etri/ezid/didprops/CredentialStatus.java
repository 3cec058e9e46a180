/*
 * Models a credential status JSON object with an id string and a list of type strings; each
 * accessor forwards to the member objects built in the constructor.
 */
package kr.re.etri.ezid.didprops;

import kr.re.etri.ezid.json.value.JsonObject;

public class CredentialStatus extends JsonObject {
	private Identifier id;
	private Types type;
	
	public CredentialStatus(){
		this.id = new Identifier();
		this.type = new Types();
	}
	
	public String getId() {
		return this.id.value();
	}
	
	public void setId(String id) {
		this.id.value(id);
	}
	
	public Types getType() {
		return this.type;
	}
	public void addType(String type) {
		this.type.add(type);
	}
	public int sizeType() {
		return this.type.size();
	}
	
}
