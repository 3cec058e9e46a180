/*
 * Encrypts each generator's private key under a password and decrypts it again. The result must
 * match the key set's raw private key bytes, an EC key must keep its curve, and a wrong password
 * must be refused. A second test pins the fixed 32-byte width of a P-256 scalar.
 */
package kr.re.etri.ezid.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;
import java.util.stream.Stream;

import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;
import org.bouncycastle.pkcs.PKCSException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * A private key encrypted under a password comes back as the raw key the key set holds.
 */
class PKCS8EncryptorTest {

	/**
	 * Covers RSA, Ed25519 and four EC curves.
	 */
	static Stream<KeySetGenerator> generators() {
		return Stream.of(new KeySetGeneratorRSA(), new KeySetGeneratorEdDSA(), new KeySetGeneratorSecp256k1(),
				new KeySetGeneratorSecp256r1(), new KeySetGeneratorSecp384r1(), new KeySetGeneratorSecp521r1());
	}

	@ParameterizedTest
	@MethodSource("generators")
	void passwordRoundTripGivesTheRawPrivateKey(KeySetGenerator generator) throws Exception {
		AsymmKeySet keySet = generator.generate();
		byte[] encrypted = PKCS8Encryptor.encrypt(keySet.getPrivateKey(), "s3cret");

		// Decrypts straight to raw key bytes, which are compared with getPrivateKeyEncoded()
		// rather than a PKCS#8 structure.
		byte[] decrypted = PKCS8Encryptor.decryptToEncodedKey(encrypted, "s3cret");

		// An Ed25519 key set holds seed and public point; only the 32-byte seed is the private key.
		byte[] expected = keySet.getAlgorithm().equals("EdDSA")
				? Arrays.copyOf(keySet.getPrivateKeyEncoded(), 32) : keySet.getPrivateKeyEncoded();
		assertArrayEquals(expected, decrypted);
		// The decrypt path gives a PrivateKey object. For EC keys, the matching group order shows
		// the curve survived the round trip.
		PrivateKey key = PKCS8Encryptor.decrypt(encrypted, "s3cret");
		if (key instanceof ECPrivateKey)
			assertEquals(((ECPublicKey)keySet.getPublicKey()).getParams().getOrder(), ((ECPrivateKey)key).getParams().getOrder());
		// A wrong password must raise PKCSException, not return wrong bytes.
		assertThrows(PKCSException.class, () -> PKCS8Encryptor.decrypt(encrypted, "wrong"));
	}

	@Test
	void p256ScalarWithLeadingZeroByteRoundTripsAtFullWidth() throws Exception {
		// A scalar short of 32 bytes, so its fixed-width form begins with a zero byte that a
		// minimal big-endian form would drop.
		BigInteger d = new BigInteger("1d2c3b4a5968778695a4b3c2d1e0f0e1d2c3b4a5968778695a4b3c2d1e0f0", 16);
		PrivateKey priKey = KeyFactory.getInstance("EC", new BouncyCastleProvider())
				.generatePrivate(new ECPrivateKeySpec(d, ECNamedCurveTable.getParameterSpec("secp256r1")));

		byte[] decrypted = PKCS8Encryptor.decryptToEncodedKey(PKCS8Encryptor.encrypt(priKey, "s3cret"), "s3cret");

		// The zero byte must be kept: the result is 32 bytes, equal to privateKeyToByte at 256
		// bits.
		assertEquals(32, decrypted.length);
		assertArrayEquals(KeySetGeneratorEcdsaBase.privateKeyToByte(priKey, 256), decrypted);
	}
}
