/*
 * Pins RSA key generation to 2048 bits through the static generateRSA, the same size the parent's
 * generate already uses.
 */
package kr.re.etri.ezid.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class KeySetGeneratorRSA2048 extends KeySetGeneratorRSA {
	// In the KeySetGenerator interface,	
  @Override
  public AsymmKeySet generate() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException,
      NoSuchProviderException {
        return KeySetGeneratorRSA.generateRSA(2048); // Default is 2048-bits.
    }
}
