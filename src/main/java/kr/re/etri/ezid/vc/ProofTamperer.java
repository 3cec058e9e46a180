/*
 * Makes a copy of a signature string with one character replaced, prints the original and the copy
 * with a marker near the changed column, and returns the copy.
 */
package kr.re.etri.ezid.vc;

public class ProofTamperer {

	public static String tamperSignature(String sig, int pos, char toChar) {
		final int idx;

		if (pos >= sig.length()) {
			// A position past the end falls back to index length minus 5; e.g. a 9-character
			// signature uses index 4.
			idx = sig.length() - 5;
		} else {
			idx = pos;
		}
	
		char fromChar = sig.charAt(idx);

		// change the tampering character if same to the current char.
		toChar = (fromChar == toChar) ? ((toChar == 'a') ? 'A' : 'a'): toChar;
			
		StringBuilder sb = new StringBuilder(sig);
		sb.replace(idx, idx + 1, String.valueOf(toChar));
		String tamperedSig = sb.toString();
		
		String blank = "";
		for (int i = 0; i < idx - 1; i++) {
			blank += " ";
		}
		
		System.out.println("\n[Modifying Signature]\n");
		System.out.println("  -  Correct sig: " + sig);
		System.out.println("    > position :   " + blank + "v");
		System.out.println("  - Tampered sig: " + tamperedSig);
		
		return tamperedSig;
	}

}
