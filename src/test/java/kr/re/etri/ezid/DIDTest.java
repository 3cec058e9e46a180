/*
 * Checks DID generation, the parsing of DIDs and DID URLs into their parts, and writing those
 * parts back to the same string.
 */
package kr.re.etri.ezid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * DIDs and DID URLs are generated, taken apart and written back.
 */
class DIDTest {

	@Test
	void generatedDidHasTheMethodAndAnIdOfTheAskedLength() throws Exception {
		// Asks for the "ezid" method and a 30-character method-specific id.
		DID did = DIDGenerator.generate("ezid", 30);

		assertEquals("ezid", did.getMethod());
		assertEquals(30, did.getMethodSpecificId().length());
		assertEquals("did:ezid:" + did.getMethodSpecificId(), did.toString());
	}

	@Test
	void didAndDidUrlPartsComeOutOfTheString() {
		// Only the first two segments are fixed. Everything after "did:ezid:", colons included, is
		// the method-specific id.
		DID did = DID.getInstance("did:ezid:abc:def");
		assertEquals("ezid", did.getMethod());
		assertEquals("abc:def", did.getMethodSpecificId());
		assertEquals("did:ezid:abc:def", did.toString());

		// The query follows "?" and the fragment follows "#". Both are returned without their
		// delimiters.
		DIDURL url = DIDURL.getInstance("did:ezid:abc?service=files#keys-1");
		assertEquals("service=files", url.getQueryString());
		assertEquals("keys-1", url.getFragment());
		assertEquals("did:ezid:abc?service=files#keys-1", url.toString());

		DIDURL fragmentOnly = DIDURL.getInstance("did:ezid:abc#keys-2");
		// A URL with no "?" has a null query string, and toString still writes back the original
		// text.
		assertNull(fragmentOnly.getQueryString());
		assertEquals("keys-2", fragmentOnly.getFragment());
		assertEquals("did:ezid:abc#keys-2", fragmentOnly.toString());
	}
}
