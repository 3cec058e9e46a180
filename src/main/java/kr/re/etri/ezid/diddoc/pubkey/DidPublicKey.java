package kr.re.etri.ezid.diddoc.pubkey;

import kr.re.etri.ezid.json.member.JsonString;

/**
 * Base for key entries that can turn their key material into raw bytes; each subclass picks its
 * own text encoding.
 */
public abstract class DidPublicKey extends DidPublicKeyPrimitive {
	protected DidPublicKey() {
		super();
	}
	/**
	 * Replaces the default "publicKey" member so the key text is written under the subclass's own
	 * JSON key.
	 */
	protected DidPublicKey(JsonString pubKeyString) {
		super(pubKeyString);
	}

	/**
	 * get public key in byte array
	 * 
	 * @return byte[]
	 */
	public abstract byte[] getPublicKeyEncoded();

	/**
	 * set public key from byte array
	 * 
	 * @param pubKeyEncoded
	 */
	public abstract void setPublicKeyEncoded(byte[] pubKeyEncoded);
}
