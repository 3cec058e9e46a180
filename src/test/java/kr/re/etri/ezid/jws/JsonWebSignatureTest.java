/*
 * Runs a detached JSON Web Signature round trip for each algorithm name paired with a key
 * generator. A SHA-256 hash is signed, and the returned JWS must verify against that same hash and
 * public key but fail against the hash of different text. A name outside the mapping, such as
 * HS256, must make sign throw NoSuchAlgorithmException.
 */
package kr.re.etri.ezid.jws;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGenerator;
import kr.re.etri.ezid.crypto.KeySetGeneratorEdDSA;
import kr.re.etri.ezid.crypto.KeySetGeneratorRSA;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp256k1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp256r1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp384r1;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp521r1;

/**
 * Detached JWS over a hash, for every algorithm name it maps.
 */
class JsonWebSignatureTest {

	/**
	 * RS256 and PS256 both take RSA keys, so one generator type serves two algorithm names; each
	 * Arguments pair feeds one run of the parameterized test.
	 */
	static Stream<Arguments> algorithms() {
		return Stream.of(
				Arguments.of("EdDSA", new KeySetGeneratorEdDSA()),
				Arguments.of("ES256", new KeySetGeneratorSecp256r1()),
				Arguments.of("ES384", new KeySetGeneratorSecp384r1()),
				Arguments.of("ES512", new KeySetGeneratorSecp521r1()),
				Arguments.of("ES256K", new KeySetGeneratorSecp256k1()),
				Arguments.of("RS256", new KeySetGeneratorRSA()),
				Arguments.of("PS256", new KeySetGeneratorRSA()));
	}

	@ParameterizedTest
	@MethodSource("algorithms")
	void signedHashVerifiesAndAnotherHashDoesNot(String alg, KeySetGenerator generator) throws Exception {
		AsymmKeySet keySet = generator.generate();
		byte[] hash = MessageDigest.getInstance("SHA-256").digest("document".getBytes("utf8"));
		// The hash is handed to verify separately from the JWS, so passing the digest of "changed"
		// instead must fail even with the right key.
		byte[] otherHash = MessageDigest.getInstance("SHA-256").digest("changed".getBytes("utf8"));

		String jws = new JsonWebSignature().sign(alg, hash, keySet.getPrivateKeyEncoded());

		assertTrue(new JsonWebSignature().verify(alg, jws, hash, keySet.getPublicKeyEncoded()));
		assertFalse(new JsonWebSignature().verify(alg, jws, otherHash, keySet.getPublicKeyEncoded()));
	}

	@Test
	void unknownAlgorithmIsRefused() throws Exception {
		AsymmKeySet keySet = KeySetGeneratorEdDSA.generateEdDSA();
		assertThrows(NoSuchAlgorithmException.class,
				() -> new JsonWebSignature().sign("HS256", new byte[32], keySet.getPrivateKeyEncoded()));
	}
}
