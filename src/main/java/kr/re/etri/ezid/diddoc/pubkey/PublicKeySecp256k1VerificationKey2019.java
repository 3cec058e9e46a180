/*
 * A Base64 key entry whose type is set to Secp256k1VerificationKey2019.
 */
package kr.re.etri.ezid.diddoc.pubkey;

public class PublicKeySecp256k1VerificationKey2019 extends PublicKeyBase64 {
	public PublicKeySecp256k1VerificationKey2019() {
		super();
		setType("Secp256k1VerificationKey2019");
	}
}
