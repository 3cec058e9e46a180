/*
 * Supplies the curve name secp256r1 to KeySetGeneratorEcdsaBase's static generate, giving the
 * KeySetGenerator interface a secp256r1 key set.
 */
package kr.re.etri.ezid.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class KeySetGeneratorSecp256r1 extends KeySetGeneratorEcdsaBase {
  @Override
  public AsymmKeySet generate() throws NoSuchAlgorithmException, 
      InvalidAlgorithmParameterException, NoSuchProviderException {
    return this.generate("secp256r1");
  }
}
