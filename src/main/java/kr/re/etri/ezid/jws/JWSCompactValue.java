/*
 * Stores a segment's raw bytes and converts them to and from base64url text, so serialize and
 * deserialize work over the same data field.
 */
package kr.re.etri.ezid.jws;

import java.io.UnsupportedEncodingException;

import kr.re.etri.ezid.utils.Base64Url;

public class JWSCompactValue implements JWSCompactSerializable {
	/**
	 * Package-private; null until set or deserialize is called.
	 */
	byte[] data;

	@Override
	public byte[] get() {
		return this.data;
	}

	@Override
	public void set(byte[] data) {
		this.data = data;
	}

	@Override
	public String serialize() throws UnsupportedEncodingException {
		return Base64Url.encode(this.data);
	}

	@Override
	public void deserialize(String b64UrlEncoded) throws UnsupportedEncodingException {
		this.data = Base64Url.decode(b64UrlEncoded);
	}
}
