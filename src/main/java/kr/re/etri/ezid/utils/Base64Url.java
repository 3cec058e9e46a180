/*
 * Converts between bytes and base64url text by taking Bouncy Castle's standard Base64, stripping
 * '=' padding and swapping '+' and '/' for '-' and '_'; decoding reverses the swaps after
 * restoring padding.
 */
package kr.re.etri.ezid.utils;

import java.io.UnsupportedEncodingException;

import org.bouncycastle.util.encoders.Base64;

public class Base64Url {
	public static String encode(byte[] data) throws UnsupportedEncodingException {
		String encData = new String(Base64.encode(data), "utf8");
		
		encData = encData.replaceAll("[=]", "");
		encData = encData.replaceAll("[+]", "-");
		encData = encData.replaceAll("[/]", "_");
		
		return encData;
	}

	public static byte[] decode(String data) throws UnsupportedEncodingException {
		if ((data == null) || (data.length() == 0)) return null;
		
		// Stripped Base64 never has length 1 mod 4, so that case is rejected; e.g. 6 characters
		// gets "==" to reach 8.
		int mod4 = data.length() % 4;
		if (mod4 != 0) {
			switch (mod4) {
				case 2:
					data += "==";
					break;
				case 3:
					data += "=";
					break;
				default:
					throw new IllegalArgumentException(
							"input data is not base64url format.");
			}
		}
		
		data = data.replaceAll("[-]", "+");
		data = data.replaceAll("[_]", "/");
		
		return Base64.decode(data);
	}
}
