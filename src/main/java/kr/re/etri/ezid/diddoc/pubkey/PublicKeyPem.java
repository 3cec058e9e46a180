/*
 * Stores the key string under the publicKeyPem key and converts raw key bytes to and from PEM text
 * labelled PUBLIC KEY.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.utils.PEM;

public abstract class PublicKeyPem extends DidPublicKey {	
	public PublicKeyPem() {
		super(new JsonString("publicKeyPem"));
	}

	@Override
	public byte[] getPublicKeyEncoded() {
		return PEM.decode(getPublicKeyString().getBytes());
	}
	
	@Override
	public void setPublicKeyEncoded(byte[] pubKeyBytes) {
		setPublicKeyString(PEM.encodeForJson("PUBLIC KEY",pubKeyBytes));
	}
}
