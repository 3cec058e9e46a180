/*
 * Signs and verifies data with RSA PKCS#1 v1.5 over SHA-256 through the BouncyCastle provider. The
 * byte-array sign decodes a PKCS#8 private key, the form KeySetGeneratorRSA stores, and delegates
 * to the PrivateKey overload. verify decodes an X.509 SubjectPublicKeyInfo public key.
 */
package kr.re.etri.ezid.crypto;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RSASSA extends DSAInterface {

  @Override
  public byte[] sign(byte[] toBeSignedData, byte[] priKey) throws InvalidKeySpecException, NoSuchAlgorithmException, 
                                             NoSuchProviderException, InvalidKeyException, 
                                             SignatureException, IOException {
    PrivateKey rsaPriKey =
      KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(priKey));
    return this.sign(toBeSignedData, rsaPriKey);
  }

  public byte[] sign(byte[] toBeSignedData, PrivateKey priKey) throws InvalidKeySpecException, NoSuchAlgorithmException, 
                                             NoSuchProviderException, InvalidKeyException, 
                                             SignatureException, IOException {
    // Requires "BC" to be registered in Security beforehand, or getInstance throws
    // NoSuchProviderException.
    Signature rsaSigner = Signature.getInstance("SHA256withRSA", "BC");
    rsaSigner.initSign(priKey);
    rsaSigner.update(toBeSignedData);

    // This scheme is deterministic: the same key and data always give the same signature bytes,
    // unlike RSAPSS.
    byte[] signature = rsaSigner.sign();

    return signature;
  }

  
  @Override
  public boolean verify(byte[] toBeSignedData, byte[] signature,  byte[] pubKey) throws InvalidKeySpecException,
                                             NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, SignatureException {
    
    PublicKey rsaPubKey = 
      KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pubKey));
    // This must use the same algorithm string as sign, or verification of valid signatures fails.
    Signature rsaSigner = Signature.getInstance("SHA256withRSA", "BC");
    
    rsaSigner.initVerify(rsaPubKey);
    rsaSigner.update(toBeSignedData);

    // A well-formed but wrong signature returns false; a malformed one can throw
    // SignatureException instead.
    return rsaSigner.verify(signature);
  }
}
