/*
 * Generates secp256k1 key sets through KeySetGeneratorEcdsaBase, both from the KeySetGenerator
 * instance method and from a static entry point that needs no instance.
 */
package kr.re.etri.ezid.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class KeySetGeneratorSecp256k1 extends KeySetGeneratorEcdsaBase {
  @Override
  public AsymmKeySet generate() throws NoSuchAlgorithmException, 
      InvalidAlgorithmParameterException, NoSuchProviderException {
    return generate("secp256k1");
  }

  /**
   * Gives the same result as generate(), without creating a generator.
   */
  public static AsymmKeySet generateSecp256k1() throws NoSuchAlgorithmException,
                                     InvalidAlgorithmParameterException,
                                     NoSuchProviderException {
    return generate("secp256k1");
  }
}
