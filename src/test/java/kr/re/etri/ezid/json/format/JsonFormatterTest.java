package kr.re.etri.ezid.json.format;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JsonFormatterTest {

	@Test
	void appendJsonJoinsTheTwoPartsWithTheSeparator() {
		JsonFormatter fmt = new JsonFormatter();

		fmt.toPrettyString(false);
		assertEquals("\"a\":1,\"b\":2", fmt.appendJson("\"a\":1", "\"b\":2"));
	}
}
