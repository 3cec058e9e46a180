/*
 * Generates RSA key pairs with the default JCA provider and wraps them in an AsymmKeySet whose raw
 * arrays are the standard encodings: PKCS#8 for the private key and X.509 SubjectPublicKeyInfo for
 * the public key. These are the forms RSASSA and RSAPSS parse back.
 */
package kr.re.etri.ezid.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

public class KeySetGeneratorRSA implements KeySetGenerator {

	public KeySetGeneratorRSA() {}

  /**
	 * @param keysize
	 * @return AsymmKeySet
	 */
	public static AsymmKeySet generateRSA(int keysize) throws NoSuchAlgorithmException {
		
    SecureRandom secureRandom = new SecureRandom();
    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
    // A size the provider does not support is rejected here with InvalidParameterException, before
    // any key is made.
    keyPairGenerator.initialize(keysize, secureRandom);
    KeyPair keyPair = keyPairGenerator.genKeyPair();
    PrivateKey priKey = keyPair.getPrivate();
    PublicKey pubKey = keyPair.getPublic();

		return new AsymmKeySet(priKey.getAlgorithm(), 
                           priKey, 
                           pubKey, 
                           priKey.getEncoded(), 
                           pubKey.getEncoded()); 
	}

	// In the KeySetGenerator interface,	
  @Override
  public AsymmKeySet generate() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException,
      NoSuchProviderException {
        return generateRSA(2048); // Default is 2048-bits.
    }
}
