/*
 * A PEM key entry whose type is set to RsaSignature2018.
 */
package kr.re.etri.ezid.diddoc.pubkey;

public class PublicKeyRsaSignature2018 extends PublicKeyPem {
	public PublicKeyRsaSignature2018() {
		super();
		setType("RsaSignature2018");
	}
}
