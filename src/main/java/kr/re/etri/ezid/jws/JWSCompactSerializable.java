/*
 * Contract for one segment of a compact JWS: raw bytes through get and set, and text through
 * serialize and deserialize.
 */
package kr.re.etri.ezid.jws;

import java.io.UnsupportedEncodingException;

public interface JWSCompactSerializable {
	public byte[] get();
	public void set(byte[] data);
	
	public String serialize() throws UnsupportedEncodingException;
	public void deserialize(String b64UrlEncoded) throws UnsupportedEncodingException;
}
