/*
 * Wraps bytes as PEM text: a BEGIN line with the given title, standard Base64 split into
 * 64-character lines, and an END line. It also turns such text back into bytes by removing line
 * breaks and the two boundary lines.
 */
package kr.re.etri.ezid.utils;

import java.util.Base64;

public class PEM {
	
	private static String delimiter = "-----";

	/**
	 * To create PEM string
	 */
	public static String encode(String title, byte[] data) {
		
		String crlf = "\n";
		return encode(title, data, crlf);
	}

	/**
	 * To create PEM string for Json
	 */
	public static String encodeForJson(String title, byte[] data) {
		
		// A two-character backslash-n lets the result sit directly inside a JSON string literal.
		String crlf = "\\n";
		return encode(title, data, crlf);
	}

	/**
	 * To create PEM string
	 */
	public static String encode(String title, byte[] data, String crlf) {
		
		int charsPerLine = 64;
		
		String encodedBase = new String(Base64.getEncoder().encode(data));
		StringBuilder sb = new StringBuilder();	
		
		sb.append(delimiter);
		sb.append("BEGIN ");
		sb.append(title);
		sb.append(delimiter);
		sb.append(crlf);
		
		int i = 0;
		// Full lines are written first, then any remainder; e.g. 100 Base64 characters give one
		// 64-character line and one 36-character line.
		int lineCount = encodedBase.length() / charsPerLine;
	    for (i = 0; i < lineCount; i++) {
	        sb.append(encodedBase.substring(i * charsPerLine, i * charsPerLine + charsPerLine));
			sb.append(crlf);
	    }
    
	    if (encodedBase.length() % charsPerLine != 0) {
	        sb.append(encodedBase.substring(i * charsPerLine, encodedBase.length()));
			sb.append(crlf);
	    }
	    

		sb.append(delimiter);
		sb.append("END ");
		sb.append(title);
		sb.append(delimiter);
		sb.append(crlf);
		
		return sb.toString();
	}
	
	/**
	 * To convert PEM string to Base64 decoded binary
	 */
	public static byte[] decode(byte[] data) {
		
		String encodedBase = new String(data);	
		
		// Removes real line breaks and the backslash-n text written by encodeForJson, so output
		// from either encode method can be decoded.
		encodedBase = encodedBase.replaceAll("\\\r\n", "");
		encodedBase = encodedBase.replaceAll("\\\n", "");
		encodedBase = encodedBase.replaceAll("\\\\r\\n", "");
		encodedBase = encodedBase.replaceAll("\\\\n", "");

		// Searching from index 5 skips the opening dashes and finds the dashes that close the
		// BEGIN line; adding 5 moves past them to the first Base64 character.
		int idxEndOfHeader = encodedBase.indexOf(delimiter, 5) + 5; // Will find ending index of header
		int idxStartOfTail = encodedBase.indexOf(delimiter, idxEndOfHeader);
		
		encodedBase = encodedBase.substring(idxEndOfHeader);
		encodedBase = encodedBase.substring(0, idxStartOfTail - idxEndOfHeader);
		
		return Base64.getDecoder().decode(encodedBase.getBytes());
	}
	
}
