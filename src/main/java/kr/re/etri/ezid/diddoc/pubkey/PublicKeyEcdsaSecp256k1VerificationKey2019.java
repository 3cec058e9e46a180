/*
 * A JWK-backed key entry whose type defaults to EcdsaSecp256k1VerificationKey2019 or is given by
 * the caller. The copy constructor takes id, type, controller and JWK from a parsed entry but not
 * its key string.
 */
package kr.re.etri.ezid.diddoc.pubkey;

public class PublicKeyEcdsaSecp256k1VerificationKey2019 extends JsonWebKey {
	public PublicKeyEcdsaSecp256k1VerificationKey2019() {
		super();
		setType("EcdsaSecp256k1VerificationKey2019");
	}

	public PublicKeyEcdsaSecp256k1VerificationKey2019(String type) {
		super();
		setType(type);
	}

	@Override
	public String getType() {
		return super.getType();
	}
	
	public PublicKeyEcdsaSecp256k1VerificationKey2019(DidPublicKeyPrimitive pubKeyParsed) {
		setId(pubKeyParsed.getId());
		setType(pubKeyParsed.getType());
		setController(pubKeyParsed.getController());
		setPublicKeyJwk(pubKeyParsed.getPublicKeyJwk());
	}
}
