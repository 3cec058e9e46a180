/*
 * Encrypts private keys into password-protected PKCS#8 DER bytes and decrypts them back, either
 * into PrivateKey objects or into raw key bytes. decrypt reads the algorithm OID inside the
 * decrypted key info to choose how to build the key. decryptToEncodedKey reuses decrypt, then
 * chooses a raw form from the key's algorithm name.
 */
package kr.re.etri.ezid.crypto;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import net.i2p.crypto.eddsa.EdDSAPrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;
import org.bouncycastle.openssl.PKCS8Generator;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.operator.InputDecryptorProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.OutputEncryptor;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEInputDecryptorProviderBuilder;
import org.bouncycastle.util.io.pem.PemGenerationException;

public class PKCS8Encryptor {
  public static byte[] encrypt(PrivateKey priKey, String password) throws OperatorCreationException, PemGenerationException {
    // Re-adding a provider that is already installed has no effect, so repeated calls do not stack
    // providers.
    Security.addProvider(new BouncyCastleProvider());
    PrivateKeyInfo info = PrivateKeyInfo.getInstance(priKey.getEncoded());

    // The key is derived from the password with 2048 iterations and used for AES-128-CBC. The
    // SecureRandom supplies salt and IV, so encrypting the same key twice gives different bytes.
    JceOpenSSLPKCS8EncryptorBuilder builder = new JceOpenSSLPKCS8EncryptorBuilder(PKCS8Generator.AES_128_CBC);
    builder.setIterationCount(2048);
    builder.setRandom(new SecureRandom());
    builder.setPasssword(password.toCharArray());
    OutputEncryptor outputEncryptor = builder.build();

    PKCS8Generator pkcs8Generator = new PKCS8Generator(info, outputEncryptor);

    // getContent yields the DER bytes, not PEM text, which is the form decrypt parses.
    return pkcs8Generator.generate().getContent();
  }

	public static PrivateKey decrypt(byte[] encryptedBytes, String password) throws IOException, PKCSException, InvalidKeySpecException, NoSuchAlgorithmException, NoSuchProviderException {

    Security.addProvider(new BouncyCastleProvider());

    // Bytes that are not a DER EncryptedPrivateKeyInfo fail here with IOException.
    PKCS8EncryptedPrivateKeyInfo encryptedPrivateKeyInfo = new PKCS8EncryptedPrivateKeyInfo(encryptedBytes);

    JcePKCSPBEInputDecryptorProviderBuilder decryptorBuilder = new JcePKCSPBEInputDecryptorProviderBuilder();
    // Naming "BC" relies on the provider registered a few lines above.
    decryptorBuilder.setProvider("BC");

    InputDecryptorProvider inputBuilder =
        decryptorBuilder.build(password.toCharArray());

    PrivateKey priKey = null;

        // A wrong password or damaged data surfaces as PKCSException here.
        PrivateKeyInfo decryptedInfo = encryptedPrivateKeyInfo.decryptPrivateKeyInfo(inputBuilder);

        String algorithmOid = decryptedInfo.getPrivateKeyAlgorithm().getAlgorithm().toString();

        // This is the standard rsaEncryption OID, which BC converts straight into an RSA key.
        if ("1.2.840.113549.1.1.1".equals(algorithmOid)) {
            JcaPEMKeyConverter cp = new JcaPEMKeyConverter();
            cp.setProvider("BC");
            priKey = cp.getPrivateKey(decryptedInfo);
        } else if ("1.3.101.112".equals(algorithmOid)) { // EdDSA
            // The i2p key class parses the whole DER PrivateKeyInfo as PKCS#8 itself.
            PKCS8EncodedKeySpec encPriKey = new PKCS8EncodedKeySpec(decryptedInfo.getEncoded());
            priKey = new EdDSAPrivateKey(encPriKey);
        } else if ("1.2.840.10045.2.1".equals(algorithmOid)) {
            JcaPEMKeyConverter cp = new JcaPEMKeyConverter();
            cp.setProvider("BC");
            priKey = cp.getPrivateKey(decryptedInfo);

            // The key is rebuilt as an "EC" key on its own curve, from its scalar d and the curve
            // parameters it was encoded with.
            KeyFactory keyFactory = KeyFactory.getInstance("EC", "BC");
            // The BC converter yields a BCECPrivateKey, which exposes d and the curve parameters.
            BCECPrivateKey ecPriKey = (BCECPrivateKey)priKey;
            priKey = keyFactory.generatePrivate(new ECPrivateKeySpec(ecPriKey.getD(), ecPriKey.getParameters()));
        } else {
            throw new InvalidKeySpecException("Unknown PrivateKey algorithm from Magic DID.");
        }
        
        return priKey;
	}

	/**
	 * The raw forms are PKCS#8 DER for RSA, only the 32-byte seed for EdDSA, and the curve scalar
	 * for EC; for example, a short secp384r1 scalar is padded to 384 / 8 = 48 bytes.
	 */
	public static byte[] decryptToEncodedKey(byte[] encryptedBytes, String password) throws IOException, PKCSException, InvalidKeySpecException, NoSuchAlgorithmException, NoSuchProviderException {
    PrivateKey priKey = decrypt(encryptedBytes, password);
    byte[] priKeyEncoded = null;
    // These three names are the ones decrypt's three branches produce.
    String algorithmOid = priKey.getAlgorithm();
    if ("RSA".equals(algorithmOid)) {
      priKeyEncoded = priKey.getEncoded();
    } else if ("EdDSA".equals(algorithmOid)) {
      priKeyEncoded = ((EdDSAPrivateKey)priKey).getSeed();
    } else if ("EC".equals(algorithmOid)) { // For ECDSA
      // The key's own field size gives the same raw length as the key set on every curve.
      priKeyEncoded = KeySetGeneratorEcdsaBase.privateKeyToByte(priKey, ((BCECPrivateKey)priKey).getParameters().getCurve().getFieldSize());
    } else {
      throw new InvalidKeySpecException("Unknown PrivateKey algorithm from Magic DID.");
    }

    return priKeyEncoded;
	}
}
