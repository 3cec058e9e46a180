package kr.re.etri.ezid.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Generator for secp256k1 keys.
 */
public class KeySetGeneratorSecp256k1 extends KeySetGeneratorEcdsaBase {
  @Override
  public AsymmKeySet generate() throws NoSuchAlgorithmException, 
      InvalidAlgorithmParameterException, NoSuchProviderException {
    // This uses a fresh instance; the result does not depend on this object's state.
    KeySetGeneratorSecp256k1 kgenCls = new KeySetGeneratorSecp256k1();
    return kgenCls.generate("secp256k1");
  }

  /**
   * Static entry point for callers without an instance; it gives the same result as generate().
   */
  public static AsymmKeySet generateSecp256k1() throws NoSuchAlgorithmException,
                                     InvalidAlgorithmParameterException,
                                     NoSuchProviderException {
    KeySetGeneratorSecp256k1 kgenCls = new KeySetGeneratorSecp256k1();
    return kgenCls.generate("secp256k1");
  }
}
