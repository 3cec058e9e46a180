/*
 * Generates an EdDSA key pair with the i2p EdDSA library's default parameters and packages it as
 * an AsymmKeySet that holds both the key objects and fixed-size raw byte arrays. The static
 * generateEdDSA does the work and the instance generate delegates to it, so callers through
 * KeySetGenerator and direct callers get the same result.
 */
package kr.re.etri.ezid.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import net.i2p.crypto.eddsa.EdDSAPrivateKey;
import net.i2p.crypto.eddsa.KeyPairGenerator;

public class KeySetGeneratorEdDSA implements KeySetGenerator {

	public KeySetGeneratorEdDSA() {}

  /**
	 * @return AsymmKeySet
	 */
	public static AsymmKeySet generateEdDSA() throws NoSuchAlgorithmException, InvalidKeySpecException {
    
    KeyPairGenerator keygen = new KeyPairGenerator();
    // No initialize call is made, so the generator's default parameters apply.
    KeyPair ed25519KeyPair = keygen.generateKeyPair();
    PrivateKey priKey = ed25519KeyPair.getPrivate();
    PublicKey pubKey = ed25519KeyPair.getPublic();
    // Raw key layout: private = seed (32) + public point A (32), public = A (32)
    PKCS8EncodedKeySpec encPriKey = new PKCS8EncodedKeySpec(priKey.getEncoded());
    // Re-reading the PKCS#8 encoding gives an EdDSAPrivateKey whose seed and point A can be copied
    // out.
    EdDSAPrivateKey eddsaPriKey = new EdDSAPrivateKey(encPriKey);
    byte[] priKeyEncoded = new byte[64];
    byte[] pubKeyEncoded = new byte[32];
    System.arraycopy(eddsaPriKey.getSeed(), 0, priKeyEncoded, 0, 32);
    System.arraycopy(eddsaPriKey.getA().toByteArray(), 0, priKeyEncoded, 32, 32);
    System.arraycopy(eddsaPriKey.getA().toByteArray(), 0, pubKeyEncoded, 0, 32);

		// PKCS8Encryptor.decryptToEncodedKey returns only the 32-byte seed for this key type,
		// which is the first half of priKeyEncoded.
		return new AsymmKeySet(priKey.getAlgorithm(), 
                               priKey, 
                               pubKey, 
                               priKeyEncoded, 
                               pubKeyEncoded); 
	}

	// In the KeySetGenerator interface,	
  @Override
  public AsymmKeySet generate() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException,
      NoSuchProviderException, InvalidKeySpecException {
        return generateEdDSA();
    }
}
