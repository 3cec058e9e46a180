/*
 * Pairs each key generator with the signature class for its keys. Checks that raw encoded keys
 * sign and verify only their own data under their own key, and that a key set rebuilt from its raw
 * encodings holds the same keys.
 */
package kr.re.etri.ezid.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.interfaces.ECPrivateKey;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Key sets and raw signatures: every generator with the signature class for its keys.
 */
class SignatureTest {
	/**
	 * Fixed UTF-8 data, so each run signs the same bytes.
	 */
	private static final byte[] DATA = "to be signed".getBytes(StandardCharsets.UTF_8);

	/**
	 * The RSA generator appears twice because its keys serve both RSASSA and RSAPSS.
	 */
	static Stream<Arguments> keySets() {
		return Stream.of(
				Arguments.of(new KeySetGeneratorEdDSA(), new Ed25519()),
				Arguments.of(new KeySetGeneratorSecp256k1(), new Secp256k1()),
				Arguments.of(new KeySetGeneratorSecp256r1(), new Secp256r1()),
				Arguments.of(new KeySetGeneratorSecp384r1(), new Secp384r1()),
				Arguments.of(new KeySetGeneratorSecp521r1(), new Secp521r1()),
				Arguments.of(new KeySetGeneratorRSA(), new RSASSA()),
				Arguments.of(new KeySetGeneratorRSA(), new RSAPSS()));
	}

	@ParameterizedTest
	@MethodSource("keySets")
	void rawKeysSignAndVerifyOnlyTheirOwnData(KeySetGenerator generator, DSAInterface dsa) throws Exception {
		AsymmKeySet keySet = generator.generate();
		// A second key set from the same generator, used to show a signature fails under another
		// public key.
		AsymmKeySet otherKeySet = generator.generate();

		byte[] signature = dsa.sign(DATA, keySet.getPrivateKeyEncoded());

		assertTrue(dsa.verify(DATA, signature, keySet.getPublicKeyEncoded()));
		// A changed message must fail under the right key.
		assertFalse(dsa.verify("other data".getBytes(StandardCharsets.UTF_8), signature, keySet.getPublicKeyEncoded()));
		assertFalse(dsa.verify(DATA, signature, otherKeySet.getPublicKeyEncoded()));
	}

	@ParameterizedTest
	@MethodSource("keySets")
	void keySetRebuiltFromRawEncodingsHoldsTheSameKeys(KeySetGenerator generator, DSAInterface dsa) throws Exception {
		AsymmKeySet keySet = generator.generate();

		// Rebuilt from the algorithm parameter and the two raw encodings only.
		AsymmKeySet rebuilt = new AsymmKeySet(keySet.getAlgorithmParameter(), keySet.getPrivateKeyEncoded(), keySet.getPublicKeyEncoded());

		assertEquals(keySet.getAlgorithm(), rebuilt.getAlgorithm());
		assertArrayEquals(keySet.getPublicKey().getEncoded(), rebuilt.getPublicKey().getEncoded());
		// Private keys are compared through secret(), not their full objects.
		assertArrayEquals(secret(keySet.getPrivateKey()), secret(rebuilt.getPrivateKey()));
	}

	private static byte[] secret(PrivateKey key) {
		// EC keys are compared by their scalar S, so only the secret value counts. Other keys are
		// compared by their encoded form.
		return key instanceof ECPrivateKey ? ((ECPrivateKey)key).getS().toByteArray() : key.getEncoded();
	}
}
