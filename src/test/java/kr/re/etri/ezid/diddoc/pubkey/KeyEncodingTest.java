/*
 * Checks that each key encoding decodes to the bytes it came from: JWKs for EC and RSA keys, with
 * their coordinate widths and thumbprint kid, and the PEM, Base64url and Base58 text forms.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import org.bouncycastle.jce.ECNamedCurveTable;
import org.junit.jupiter.api.Test;

import kr.re.etri.ezid.crypto.AsymmKeySet;
import kr.re.etri.ezid.crypto.KeySetGeneratorRSA;
import kr.re.etri.ezid.crypto.KeySetGeneratorSecp384r1;
import kr.re.etri.ezid.utils.Base58;
import kr.re.etri.ezid.utils.Base64Url;
import kr.re.etri.ezid.utils.PEM;

/**
 * Each key encoding decodes to the bytes it was made from.
 */
class KeyEncodingTest {
	/**
	 * Two leading zero bytes, plus 0xfe and 0xff, test the handling of zero prefixes and of the
	 * sign bit.
	 */
	private static final byte[] BYTES = { 0, 0, 1, 2, (byte)0xfe, (byte)0xff, 42 };

	@Test
	void jwkOfAnEcKeyDecodesToTheRawKeyAndItsKidIsTheThumbprint() throws Exception {
		AsymmKeySet keySet = new KeySetGeneratorSecp384r1().generate();

		// The JWK is built from a curve name and a Java public key.
		JsonWebKeyPublicKeyJwk jwk = new JsonWebKeyPublicKeyJwk("secp384r1", keySet.getPublicKey());

		// Decoding the JWK must give back the raw public key bytes the key set holds.
		assertArrayEquals(keySet.getPublicKeyEncoded(), JsonWebKey.getPublicKeyEncoded(jwk));
		assertEquals("P-384", jwk.getCrv());
		// The expected kid is the SHA-256 thumbprint of the required EC members in lexicographic
		// order: crv, kty, x, y.
		assertEquals(thumbprint("{\"crv\":\"P-384\",\"kty\":\"EC\",\"x\":\"" + jwk.getX() + "\",\"y\":\"" + jwk.getY() + "\"}"), jwk.getKid());
	}

	@Test
	void jwkCoordinatesHaveTheCurvesFixedLength() throws Exception {
		// The x coordinate of P-384's base point has its top bit set.
		byte[] basePoint = ECNamedCurveTable.getParameterSpec("secp384r1").getG().getEncoded(false);

		// The key set is built from a public point alone, with a null private key.
		JsonWebKeyPublicKeyJwk jwk = new JsonWebKeyPublicKeyJwk("secp384r1", new AsymmKeySet("secp384r1", null, basePoint).getPublicKey());

		// Both coordinates must be the full 48 bytes for P-384, with no extra sign byte or dropped
		// leading zeros.
		assertEquals(48, Base64Url.decode(jwk.getX()).length);
		assertEquals(48, Base64Url.decode(jwk.getY()).length);
	}

	@Test
	void jwkOfAnRsaKeyDecodesToTheRawKeyAndItsKidIsTheThumbprint() throws Exception {
		AsymmKeySet keySet = KeySetGeneratorRSA.generateRSA(2048);

		JsonWebKeyPublicKeyJwk jwk = new JsonWebKeyPublicKeyJwk("RSA2048", keySet.getPublicKey());

		assertArrayEquals(keySet.getPublicKeyEncoded(), JsonWebKey.getPublicKeyEncoded(jwk));
		// A 2048-bit modulus is 256 bytes with no added sign byte.
		assertEquals(256, Base64Url.decode(jwk.getN()).length);
		// The RSA thumbprint uses e, kty and n in that order.
		assertEquals(thumbprint("{\"e\":\"" + jwk.getE() + "\",\"kty\":\"RSA\",\"n\":\"" + jwk.getN() + "\"}"), jwk.getKid());
	}

	@Test
	void textEncodingsRoundTrip() throws Exception {
		assertArrayEquals(BYTES, PEM.decode(PEM.encode("PUBLIC KEY", BYTES).getBytes()));
		// PEM text in its JSON form must decode to the same bytes as ordinary PEM.
		assertArrayEquals(BYTES, PEM.decode(PEM.encodeForJson("PUBLIC KEY", BYTES).getBytes()));
		assertArrayEquals(BYTES, Base64Url.decode(Base64Url.encode(BYTES)));
		// A 2-byte input checks the length that Base64url writes without padding.
		assertArrayEquals(new byte[] { 1, 2 }, Base64Url.decode(Base64Url.encode(new byte[] { 1, 2 })));

		String base58 = Base58.encode(BYTES);
		// Worked example: BYTES starts with two zero bytes, so the text starts with "11" and the
		// third character is a digit of the value.
		assertTrue(base58.startsWith("11") && base58.charAt(2) != '1');
		assertArrayEquals(BYTES, Base58.decode(base58));
		// Fixes the output for a known ASCII input, which tests the alphabet and digit order.
		assertEquals("2NEpo7TZRRrLZSi2U", Base58.encode("Hello World!".getBytes(StandardCharsets.US_ASCII)));
	}

	/**
	 * SHA-256 over the canonical JSON, written as Base64url without padding.
	 */
	private static String thumbprint(String canonicalJwk) throws Exception {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(canonicalJwk.getBytes(StandardCharsets.UTF_8));
		return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
	}
}
