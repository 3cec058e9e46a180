/*
 * A Base58 key entry whose type is set to Ed25519Signature2018.
 */
package kr.re.etri.ezid.diddoc.pubkey;

public class PublicKeyEd25519Signature2018 extends PublicKeyBase58 {
	public PublicKeyEd25519Signature2018() {
		super();
		setType("Ed25519Signature2018");
	}
}
