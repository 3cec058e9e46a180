/*
 * Stores the key string under the publicKeyBase58 key and converts raw key bytes to and from
 * Base58 text through it.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.utils.Base58;

public abstract class PublicKeyBase58 extends DidPublicKey {	
	public PublicKeyBase58() {
		super(new JsonString("publicKeyBase58"));
	}

	@Override
	public byte[] getPublicKeyEncoded() {
		return Base58.decode(getPublicKeyString());
	}
	
	@Override
	public void setPublicKeyEncoded(byte[] pubKeyBytes) {
		setPublicKeyString(Base58.encode(pubKeyBytes));
	}
}
