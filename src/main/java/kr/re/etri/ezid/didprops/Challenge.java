/*
 * Holds a proof's challenge as a JSON string member named challenge and makes random challenge
 * values: raw bytes from SecureRandom, optionally Base58-encoded.
 */
package kr.re.etri.ezid.didprops;

import java.security.InvalidParameterException;
import java.security.SecureRandom;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.utils.Base58;

public class Challenge extends JsonString {
	public static final int ENCODING_BASE58 = 1;
	
	public Challenge() {
		super("challenge");
	}

	public static byte[] generate(int length) {
		SecureRandom srand = new SecureRandom();
		// Lengths outside 1 to 1024 bytes are rejected before any random bytes are drawn.
		if (length < 1 || length > 1024)
			throw new IllegalArgumentException("length parameter is invalid.");
		byte[] random = new byte[length];
		srand.nextBytes(random);
		return random;
	}

	public static String generate(int length, int encoding) throws InvalidParameterException {
		byte[] random = generate(length);
		switch(encoding) {
		case ENCODING_BASE58:
			return Base58.encode(random); 
		}
		// Reached by any encoding other than ENCODING_BASE58, after the random bytes were already
		// generated.
		throw new InvalidParameterException("invalid parameter. encoding="+encoding);
	}
}
