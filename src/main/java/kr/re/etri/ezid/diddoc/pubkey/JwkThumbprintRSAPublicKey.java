/*
 * Builds the compact JSON {"e","kty","n"}, with keys in alphabetical order and no whitespace, as
 * the bytes that generate hashes.
 */
package kr.re.etri.ezid.diddoc.pubkey;

/**
 * e, kty, n
 * 
 *
 */
public class JwkThumbprintRSAPublicKey extends JwkThumbprint {
	public JwkThumbprintRSAPublicKey(String e, String kty, String n )  {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\"e\":\"").append(e+"\",");
		sb.append("\"kty\":\"").append(kty+"\",");
		sb.append("\"n\":\"").append(n+"\"}");
		tpMembers = sb.toString().getBytes();
	}
}
