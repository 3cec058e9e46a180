/*
 * A JWK-backed key entry typed JsonWebKey2020 by default, or with the given type. The copy
 * constructor takes id, type, controller and JWK, but not the key string.
 */
package kr.re.etri.ezid.diddoc.pubkey;

public class PublicKeyJsonWebKey2020 extends JsonWebKey {
	public PublicKeyJsonWebKey2020() {
		super();
		setType("JsonWebKey2020");
	}

	public PublicKeyJsonWebKey2020(String type) {
		super();
		setType(type);
	}

	@Override
	public String getType() {
		return super.getType();
	}
	
	public PublicKeyJsonWebKey2020(DidPublicKeyPrimitive pubKeyParsed) {
		setId(pubKeyParsed.getId());
		setType(pubKeyParsed.getType());
		setController(pubKeyParsed.getController());
		setPublicKeyJwk(pubKeyParsed.getPublicKeyJwk());
	}
}
