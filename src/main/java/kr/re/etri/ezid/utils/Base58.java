package kr.re.etri.ezid.utils;

import java.math.BigInteger;

/**
 * Base58 text with the Bitcoin alphabet; each leading zero byte is written as a leading '1'.
 */
public class Base58 {
	private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
	private static final BigInteger BASE = BigInteger.valueOf(58);

	public static String encode(byte[] data) {
		StringBuilder sb = new StringBuilder();
		BigInteger value = new BigInteger(1, data);
		// Digits come out least significant first, and the string is reversed at the end.
		while (value.signum() > 0) {
			BigInteger[] divRem = value.divideAndRemainder(BASE);
			sb.append(ALPHABET.charAt(divRem[1].intValue()));
			value = divRem[0];
		}
		// Leading zero bytes vanish from the number, so each one is added as a '1'. Empty input
		// gives an empty string, and {0, 0} gives "11".
		for (int i = 0; i < data.length && data[i] == 0; i++) {
			sb.append(ALPHABET.charAt(0));
		}
		return sb.reverse().toString();
	}

	/**
	 * Throws IllegalArgumentException for a character outside the alphabet.
	 */
	public static byte[] decode(String text) {
		BigInteger value = BigInteger.ZERO;
		int zeros = 0;
		// These '1's add only zero digits to the value below, so counting them is what keeps the
		// zero bytes.
		while (zeros < text.length() && text.charAt(zeros) == ALPHABET.charAt(0)) {
			zeros++;
		}
		for (int i = 0; i < text.length(); i++) {
			int digit = ALPHABET.indexOf(text.charAt(i));
			if (digit < 0)
				throw new IllegalArgumentException("invalid Base58 character: " + text.charAt(i));
			value = value.multiply(BASE).add(BigInteger.valueOf(digit));
		}
		byte[] magnitude = value.signum() == 0 ? new byte[0] : value.toByteArray();
		// toByteArray may add a sign byte, which is not part of the data.
		int start = (magnitude.length > 0 && magnitude[0] == 0) ? 1 : 0;
		byte[] decoded = new byte[zeros + magnitude.length - start];
		System.arraycopy(magnitude, start, decoded, zeros, magnitude.length - start);
		return decoded;
	}
}
