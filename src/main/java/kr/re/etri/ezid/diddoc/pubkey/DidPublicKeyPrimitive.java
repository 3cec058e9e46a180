/*
 * Holds one public key entry of a DID document as JSON members: id, type, controller, a key string
 * and a JWK. Getters and setters read and write those members' values. deserialize looks up each
 * gathered member by its own key; if the key is absent it falls back to prefix matching, which can
 * replace the key string member.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import com.fasterxml.jackson.core.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import kr.re.etri.ezid.didprops.Identifier;
import kr.re.etri.ezid.didprops.Types;
import kr.re.etri.ezid.json.JsonMemberBase;
import kr.re.etri.ezid.json.JsonSerializable;
import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

/**
 * A single public key (verification method) entry of a DID document.
 *
 */
public class DidPublicKeyPrimitive extends JsonObject {
	private Identifier id = new Identifier();
	private Types type = new Types();
	private JsonString controller = new JsonString("controller");
	/**
	 * Its key "publicKey" is also the prefix that deserialize uses to find keys such as
	 * publicKeyBase58 or publicKeyJwk.
	 */
	private JsonString pubKeyString = new JsonString("publicKey");
	private PublicKeyJwkHolder publicKeyJwk = new PublicKeyJwkHolder(JsonWebKeyPublicKeyJwk.class,"publicKeyJwk");
	/**
	 * Only this constructor calls deleteIfNull and errorIfNull on the members; the protected
	 * constructor below makes neither call.
	 */
	public DidPublicKeyPrimitive() {
		super();
		id.deleteIfNull(true);
		id.errorIfNull(false);
		type.deleteIfNull(true);
		type.errorIfNull(false);
		controller.deleteIfNull(true);
		controller.errorIfNull(false);
		pubKeyString.deleteIfNull(true);
		pubKeyString.errorIfNull(false);
		publicKeyJwk.deleteIfNull(true);
		publicKeyJwk.errorIfNull(false);
	}

	/**
	 * A subclass passes in a member with its own key, which replaces the default "publicKey"
	 * member.
	 */
	protected DidPublicKeyPrimitive(JsonString pubKeyString) {
		super();
		this.pubKeyString = pubKeyString;
	}
		
	public String getId() {
		return id.value();
	}

	public void setId(String id) {
		this.id.value(id);
	}

	public String getType() {
		return type.get(0);
	}

	public void setType(String type) {
		// The list is cleared first, so getType's get(0) returns the latest type and not an older
		// one.
		this.type.clear();
		this.type.add(type);
	}

	public String getController() {
		return controller.value();
	}

	public void setController(String controller) {
		this.controller.value(controller);
	}

	public String getPublicKeyString(){
		return pubKeyString.value();
	}
	
	public void setPublicKeyString(String pubKeyEncodedString) {
		this.pubKeyString.value(pubKeyEncodedString);
	}

	public JsonWebKeyPublicKeyJwk getPublicKeyJwk(){
		if(publicKeyJwk==null){
			return null;
		}
		return publicKeyJwk.value();
	}
	
	public void setPublicKeyJwk(JsonWebKeyPublicKeyJwk publicKeyJwk) {
		this.publicKeyJwk.value(publicKeyJwk);			
	}	
	
	/**
	 * This public key holder can be initiated with publicKeyBase58 or
	 * publicKeyBase64, which are included in json format
	 */
	@Override
	public void deserialize(Object mapArg)
			throws JsonParseException, IOException, InstantiationException, IllegalAccessException {
		// This cast is unchecked, so a non-Map argument fails with ClassCastException on this
		// line.
		Map<String,Object> jsonCompacted = (Map<String,Object>) mapArg;
		ArrayList<JsonSerializable> gatheredMembers = gatherSerializableMembers();
		for (int i = 0; i < gatheredMembers.size(); i++) {
			JsonSerializable serialized = gatheredMembers.get(i);
			String newKey = ((JsonMemberBase)serialized).key();
			Object value = jsonCompacted.get(newKey);
			if (value == null) {
				// fall back to the first key that starts with the member key (e.g. publicKeyBase58)
				for (String keyFound : jsonCompacted.keySet()) {
					// The first matching key in the map's iteration order wins. If only
					// "publicKeyJwk" is present, the "publicKey" member matches it here.
					if (! keyFound.startsWith(newKey)) continue;
					value = jsonCompacted.get(keyFound);
					if (value instanceof Map) {
						// A map value is treated as JWK content and goes into publicKeyJwk,
						// whichever member was being matched.
						serialized = publicKeyJwk; 
					} else {
						// Example: with no "publicKey" key but "publicKeyBase58": "abc" present,
						// pubKeyString becomes a new member keyed "publicKeyBase58" holding "abc".
						pubKeyString = new JsonString(keyFound);
						serialized = pubKeyString; 
					}
					break;
				}
			}
			// If neither lookup found anything, value is still null and the member is given null.
			serialized.deserialize(value);
		}
	}
}
