/*
 * A JWK member whose serialize returns null when no JWK is held, instead of passing to
 * JsonMember's serialize.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import kr.re.etri.ezid.json.JsonMember;

public class PublicKeyJwkHolder extends JsonMember<JsonWebKeyPublicKeyJwk>{
	public PublicKeyJwkHolder(Class<JsonWebKeyPublicKeyJwk> clazz, String key) {
		super(clazz, key);
	}

	@Override
	public String serialize() {
		if(value()==null)return null;
		return super.serialize();
	}
}
