/*
 * Captures standard output at INFO level and checks that a debug line is dropped and an info line
 * is printed as "[INFO] " plus the message and a line break; the finally block restores the level
 * and the stream for later tests.
 */
package kr.re.etri.ezid.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SimpleLTest {

	@Test
	void infoLinesAreLabelledInfo() {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			SimpleL.setLevel(SimpleL.INFO);
			SimpleL.logD("hidden");
			SimpleL.logI("shown");
		} finally {
			SimpleL.setLevel(SimpleL.NONE);
			System.setOut(out);
		}
		assertEquals("[INFO] shown" + System.lineSeparator(), captured.toString());
	}
}
