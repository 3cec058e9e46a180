/*
 * Binds ECDSA's generic sign and verify to the curve name secp384r1, the same name
 * KeySetGeneratorSecp384r1 uses when generating keys. Both methods pass their arguments through
 * unchanged, so key and signature formats are whatever ECDSA's curve-taking overloads accept.
 */
package kr.re.etri.ezid.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

public class Secp384r1 extends ECDSA {

  public Secp384r1() { super(); }
  
  // For ECDSA
  @Override
  public byte[] sign(byte[] toBeSignedData, byte[] priKey) throws NoSuchAlgorithmException, InvalidKeyException, 
                                                                  SignatureException, InvalidKeySpecException, 
                                                                  InvalidParameterSpecException, NoSuchProviderException {
    // Only the curve name is added; the raw private key bytes go to ECDSA as received.
    return this.sign("secp384r1", toBeSignedData, priKey);                                                                                  
  }
  
  @Override
  public boolean verify(byte[] toBeSignedData, byte[] signature,  byte[] pubKey) throws NoSuchAlgorithmException,
                                                   InvalidKeyException, SignatureException, 
                                                   InvalidKeySpecException, 
                                                   InvalidParameterSpecException, NoSuchProviderException {
    // Verification uses the same fixed curve as sign.
    return this.verify("secp384r1", toBeSignedData, signature, pubKey); 
  }
}
