/*
 * Signs and verifies with SHA256withECDSA over a named curve. Each call takes the curve name and
 * raw key bytes and rebuilds the key objects. Every lookup names the provider recorded in
 * DSAInterface, which its static block registers. The class stays abstract because it only adds
 * these curve-named overloads; the two-argument sign and three-argument verify of DSAInterface
 * remain for subclasses.
 */
package kr.re.etri.ezid.crypto;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

public abstract class ECDSA extends DSAInterface
{
	public byte[] sign(String parameterName, byte []toBeSignedData, byte [] priKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, InvalidKeySpecException, InvalidParameterSpecException, NoSuchProviderException
	{
		AlgorithmParameters params = AlgorithmParameters.getInstance("EC", securityProviderName);
		// An unknown curve name fails here with InvalidParameterSpecException before any key is
		// built.
		params.init(new ECGenParameterSpec(parameterName));
		ECParameterSpec ecParameters = params.getParameterSpec(ECParameterSpec.class);

		// priKey is read as an unsigned big-endian scalar, and its length is not checked against
		// the curve.
		ECPrivateKeySpec priKeySpec = new ECPrivateKeySpec(new BigInteger(1, priKey), ecParameters);
		PrivateKey ecdsaPriKey = KeyFactory.getInstance("EC", securityProviderName).generatePrivate(priKeySpec);

		Signature ecdsaSigner = Signature.getInstance("SHA256withECDSA", securityProviderName);	
		ecdsaSigner.initSign(ecdsaPriKey);
		ecdsaSigner.update(toBeSignedData);
		// The output is the provider's SHA256withECDSA signature encoding, which is the DER
		// sequence of r and s.
		byte[] signature = ecdsaSigner.sign();
		return signature;
	}

	public boolean verify(String parameterName, byte []toBeSignedData, byte []signature, byte [] pubKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, InvalidKeySpecException, InvalidParameterSpecException, NoSuchProviderException
	{
		// The length rule matches AsymmKeySet: 65, 97 or 133 bytes give 32-, 48- or 66-byte
		// coordinates, and null is rejected. The length is not checked against parameterName.
		if( pubKey == null || (
			(pubKey.length !=65) &&
			(pubKey.length !=97) &&	// for secp384r1
			(pubKey.length !=133)))	// for secp521r1
			throw new InvalidKeyException("not supported key format. unexpected length.");

		int pointLength = (pubKey.length-1)/2;
		byte[] x = new byte[pointLength];
		byte[] y = new byte[pointLength];

		// Only uncompressed points with header 0x04 are accepted; 0x03 and any other header throw
		// InvalidKeyException.
		if (pubKey[0] == 0x04) { // uncompressed point: 04 || x || y
			System.arraycopy(pubKey, 1, x, 0, pointLength);
			System.arraycopy(pubKey, pointLength+1, y, 0, pointLength);
		} else if (pubKey[0] == 0x03) {
			throw new InvalidKeyException("compressed key format is not supported.");
		} else {
			throw new InvalidKeyException("not supported key format. unexpected header.");
		}

		AlgorithmParameters params = AlgorithmParameters.getInstance("EC", securityProviderName);
		params.init(new ECGenParameterSpec(parameterName));
		ECParameterSpec ecParameters = params.getParameterSpec(ECParameterSpec.class);

		ECPoint w = new ECPoint(new BigInteger(1, x), new BigInteger(1, y));
		ECPublicKeySpec pubKeySpec = new ECPublicKeySpec(w, ecParameters);
		ECPublicKey ecdsaPubKey = (ECPublicKey)KeyFactory.getInstance("EC", securityProviderName).generatePublic(pubKeySpec);

		Signature ecdsaSigner = Signature.getInstance("SHA256withECDSA", securityProviderName);	
		ecdsaSigner.initVerify(ecdsaPubKey);
		ecdsaSigner.update(toBeSignedData);
		// A well-formed but wrong signature returns false, while a signature whose encoding cannot
		// be parsed may throw SignatureException instead.
		return ecdsaSigner.verify(signature);
	}
}
