/*
 * Runs the example program end to end and checks its printed output rather than any returned
 * values. System.out and System.err are both captured during the run.
 */
package kr.ac.selnotec.did.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The walk-through runs end to end and reports every check as the README says.
 */
class ExampleDidVcVpTest {

	@Test
	void walkThroughVerifiesDocumentsPresentationAndCredentialAndCatchesTheTamperedOne() {
		// The original streams are saved so the finally block can restore them even when run()
		// throws.
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
		System.setErr(new PrintStream(errors, true, StandardCharsets.UTF_8));
		try {
			new ExampleDidVcVp().run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// Line endings are normalized so the "\n" in the expected text also matches on platforms
		// that print "\r\n".
		String printed = captured.toString(StandardCharsets.UTF_8).replace("\r\n", "\n");

		// With a limit of -1, split keeps trailing empty parts, so the number of parts minus one
		// is the number of occurrences, even at the end. The text must appear exactly twice.
		assertEquals(2, printed.split("Verify DID Document : true", -1).length - 1);
		assertTrue(printed.contains("[ Signature Verification of VP ]\ntrue"));
		assertTrue(printed.contains("[ Signature Verification of VC#0 ]\ntrue"));
		// The line that confirms the VC was issued to the holder who submitted the VP.
		assertTrue(printed.contains("VP를 제출한 사람에게 발급된 VC가 맞습니다."));
		assertTrue(printed.contains("[ Verification of tampered VC#0 ]\nfalse"));
		// The run can print stack traces without throwing, so stderr is searched too. Its content
		// is used as the failure message.
		assertFalse(errors.toString(StandardCharsets.UTF_8).contains("Exception"), errors.toString(StandardCharsets.UTF_8));
	}
}
