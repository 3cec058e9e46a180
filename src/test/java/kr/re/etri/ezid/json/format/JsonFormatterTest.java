/*
 * Checks that JsonFormatter joins two JSON fragments with a bare comma once pretty printing is
 * off, and that an object with no members serializes to an empty JSON object.
 */
package kr.re.etri.ezid.json.format;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import com.github.jsonldjava.utils.JsonUtils;

import org.junit.jupiter.api.Test;

import kr.re.etri.ezid.json.value.JsonObject;

class JsonFormatterTest {

	@Test
	void appendJsonJoinsTheTwoPartsWithTheSeparator() {
		JsonFormatter fmt = new JsonFormatter();

		fmt.toPrettyString(false);
		assertEquals("\"a\":1,\"b\":2", fmt.appendJson("\"a\":1", "\"b\":2"));
	}

	@Test
	void objectWithNoMembersSerializesToAnEmptyObject() throws Exception {
		assertEquals(Collections.emptyMap(), JsonUtils.fromString(new JsonObject() {}.serialize()));
	}
}
