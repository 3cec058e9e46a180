/*
 * Builds the compact JSON {"crv","kty","x","y"}, with keys in alphabetical order and no
 * whitespace, as the input that generate hashes. The bytes use the platform's default charset.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import java.io.UnsupportedEncodingException;

/**
 * crv, kty, x, y
 * 
 *
 */
public class JwkThumbprintECPublicKey extends JwkThumbprint {
	public JwkThumbprintECPublicKey(String crv, String kty, String x, String y) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\"crv\":\"").append(crv+"\",");
		sb.append("\"kty\":\"").append(kty+"\",");
		sb.append("\"x\":\"").append(x+"\",");
		sb.append("\"y\":\"").append(y+"\"}");
		tpMembers = sb.toString().getBytes();
	}
}
