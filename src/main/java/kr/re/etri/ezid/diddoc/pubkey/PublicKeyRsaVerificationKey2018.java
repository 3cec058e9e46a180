/*
 * A JWK-backed key entry typed RsaVerificationKey2018 by default, or with the given type.
 * getPublicKeyEncoded returns X.509 bytes when the JWK's kty is RSA. The copy constructor takes
 * id, type, controller and JWK.
 */
package kr.re.etri.ezid.diddoc.pubkey;

public class PublicKeyRsaVerificationKey2018 extends JsonWebKey {
	public PublicKeyRsaVerificationKey2018() {
		super();
		setType("RsaVerificationKey2018");
	}

	public PublicKeyRsaVerificationKey2018(String type) {
		super();
		setType(type);
	}

	@Override
	public String getType() {
		return super.getType();
	}
	
	public PublicKeyRsaVerificationKey2018(DidPublicKeyPrimitive pubKeyParsed) {
		setId(pubKeyParsed.getId());
		setType(pubKeyParsed.getType());
		setController(pubKeyParsed.getController());
		setPublicKeyJwk(pubKeyParsed.getPublicKeyJwk());
	}
}
