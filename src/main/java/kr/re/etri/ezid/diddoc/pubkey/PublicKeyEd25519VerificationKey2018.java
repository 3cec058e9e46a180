/*
 * A Base58 key entry typed Ed25519VerificationKey2018 by default, or with the given type. Its copy
 * constructor also takes the parsed key string.
 */
package kr.re.etri.ezid.diddoc.pubkey;

public class PublicKeyEd25519VerificationKey2018 extends PublicKeyBase58 {
	public PublicKeyEd25519VerificationKey2018() {
		super();
		setType("Ed25519VerificationKey2018");
	}

	public PublicKeyEd25519VerificationKey2018(String type) {
		super();
		setType(type);
	}

	@Override
	public String getType() {
		return super.getType();
	}
	
	/**
	 * Copies id, type, controller, JWK and the publicKeyBase58 text from the parsed entry.
	 */
	public PublicKeyEd25519VerificationKey2018(DidPublicKeyPrimitive pubKeyParsed) {
		setId(pubKeyParsed.getId());
		setType(pubKeyParsed.getType());
		setController(pubKeyParsed.getController());
		setPublicKeyJwk(pubKeyParsed.getPublicKeyJwk());
		// The parsed string may have come from any key starting with "publicKey", but here it is
		// stored under publicKeyBase58 and decoded as Base58.
		setPublicKeyString(pubKeyParsed.getPublicKeyString());
	}
}
