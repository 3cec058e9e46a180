package kr.re.etri.ezid.crypto;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.interfaces.ECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;

/**
 * Base for the named-curve ECDSA key generators; each subclass supplies its curve name to
 * generate(String).
 */
public abstract class KeySetGeneratorEcdsaBase implements KeySetGenerator {

	static {
		// Registers Bouncy Castle once, when the class loads, so the "BC" provider lookup in
		// generate can succeed.
		Security.addProvider(new BouncyCastleProvider());
	}

	protected KeySetGeneratorEcdsaBase() {}

  /**
	 * @param parameterSpec the named curve
	 * @return the keyset
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidAlgorithmParameterException
	 * @throws NoSuchProviderException
	 */
	public static AsymmKeySet generate(String parameterSpec) throws NoSuchAlgorithmException,
      InvalidAlgorithmParameterException, NoSuchProviderException {

		// The curve name must be known to ECNamedCurveTable. Here it is used only to read the
		// curve's field size.
		ECNamedCurveParameterSpec ecSpec = ECNamedCurveTable.getParameterSpec(parameterSpec); 
      
    // The curve comes from the ECGenParameterSpec name, so the same string picks both the
    // parameters and the key.
    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "BC");
    keyPairGenerator.initialize(new ECGenParameterSpec(parameterSpec), new SecureRandom());
		KeyPair keypair = keyPairGenerator.generateKeyPair();
		PublicKey pubKey = keypair.getPublic();
		PrivateKey priKey = keypair.getPrivate();
    
    // The field size is in bits, for example 256 for secp256k1 or 521 for secp521r1.
    int fieldSize = ecSpec.getCurve().getFieldSize();

    return new AsymmKeySet(priKey.getAlgorithm(), 
                           priKey, 
                           pubKey, 
                           privateKeyToByte(priKey, fieldSize), 
                           publicKeyToByte(pubKey, fieldSize)); 
	}
  
	// Returns the uncompressed encoding of the public point.
	public static byte[] publicKeyToByte(PublicKey publicKey, int fieldSize) {
		byte[] publicKeyEncoded = ((ECPublicKey)publicKey).getQ().getEncoded(false);
		byte[] publicKeyReturn = null;
		// This rounds bits up to whole bytes: (521 + 7) / 8 = 66, and (256 + 7) / 8 = 32.
		int pointLength = (fieldSize + 7) / 8;
		int returnSize = 0;
		if (publicKeyEncoded[0] < 0) {
			returnSize = pointLength + 1;
			publicKeyReturn = new byte[returnSize];
			publicKeyReturn[0] = 0;
		} else {
			returnSize = pointLength;
			publicKeyReturn = new byte[returnSize];
		}
		System.arraycopy(publicKeyEncoded, 0, publicKeyReturn, returnSize - pointLength, pointLength);
		return publicKeyEncoded;
	}

	/**
	 * A scalar shorter than fieldSize / 8 bytes is left-padded with zeros to that length.
	 */
	public static byte[] privateKeyToByte(PrivateKey privateKey, int fieldSize) {
		BigInteger d = ((BCECPrivateKey)privateKey).getD();
		// toByteArray gives minimal two's complement: 33 bytes when the top bit is set stays as it
		// is, fewer bytes when the scalar has leading zero bytes are padded to fieldSize / 8.
		byte[] privateKeyEncoded = d.toByteArray();
		int keyLength = fieldSize / 8;
		if (privateKeyEncoded.length < keyLength) {
			byte[] padded = new byte[keyLength];
			System.arraycopy(privateKeyEncoded, 0, padded, keyLength - privateKeyEncoded.length, privateKeyEncoded.length);
			privateKeyEncoded = padded;
		}
		return privateKeyEncoded;
	}
}
