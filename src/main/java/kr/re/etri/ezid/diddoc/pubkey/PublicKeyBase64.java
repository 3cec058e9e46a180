/*
 * Stores the key string under the publicKeyBase64 key and converts raw key bytes to and from
 * standard Base64 text through it.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import kr.re.etri.ezid.json.member.JsonString;

import org.bouncycastle.util.encoders.Base64;

public class PublicKeyBase64 extends DidPublicKey {
	public PublicKeyBase64() {
		super(new JsonString("publicKeyBase64"));
	}

	@Override
	public byte[] getPublicKeyEncoded() {
		return Base64.decode(getPublicKeyString());
	}
	
	@Override
	public void setPublicKeyEncoded(byte[] pubKeyBytes) {
		setPublicKeyString(Base64.toBase64String(pubKeyBytes));
	}
}
