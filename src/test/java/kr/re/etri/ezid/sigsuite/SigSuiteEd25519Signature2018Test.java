/*
 * Checks that the Ed25519Signature2018 suite reports EdDSA for signing, URDNA2015 for
 * canonicalization and SHA256 for the digest.
 */
package kr.re.etri.ezid.sigsuite;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The suite names the algorithms ProofSigner uses for Ed25519Signature2018.
 */
class SigSuiteEd25519Signature2018Test {

	@Test
	void namesTheAlgorithmsOfTheSuite() {
		SigSuiteEd25519Signature2018 suite = new SigSuiteEd25519Signature2018();

		assertEquals("EdDSA", suite.getSignatureAlgorithm());
		assertEquals("URDNA2015", suite.getCanonicalizationAlgorithm());
		assertEquals("SHA256", suite.getDigestAlgorithm());
	}
}
