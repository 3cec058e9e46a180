/*
 * Base type for an asymmetric key pair. It names the supported curve and parameter strings and the
 * OIDs for four EC curves. It also declares the accessors and protected fields that subclasses
 * fill with key objects, their encodings, the algorithm name and the curve or parameter string.
 */
package kr.re.etri.ezid.crypto;

import java.security.PrivateKey;
import java.security.PublicKey;

public abstract class AsymmKeyInterface
{
	/**
	 * Each OID pairs with the CURVE_ name of the same curve below; AsymmKeySet maps a public key's
	 * curve OID to that name.
	 */
	public final static String OID_Secp256k1 = "1.3.132.0.10";
	public final static String OID_Secp256r1 = "1.2.840.10045.3.1.7";
	public final static String OID_Secp521r1 = "1.3.132.0.35";
	public final static String OID_Secp384r1 = "1.3.132.0.34";

	public final static String CURVE_Secp256k1 = "secp256k1";
	public final static String CURVE_Secp256r1 = "secp256r1";
	public final static String CURVE_Secp384r1 = "secp384r1";
	public final static String CURVE_Secp521r1 = "secp521r1";
	public final static String CURVE_Ed25519 = "Ed25519";
	public final static String Param_RSA2048 = "RSA2048";

	abstract public String getAlias();

	abstract public byte[] getPrivateKeyEncoded();

	abstract public byte[] getPublicKeyEncoded();

	abstract public PrivateKey getPrivateKey();

	abstract public PublicKey getPublicKey();

	abstract public String getAlgorithm();
		
	abstract public String getAlgorithmParameter();
	
	protected String algorithm = null;
	protected PrivateKey privateKey = null;
	protected PublicKey publicKey = null;
	protected byte [] privateKeyEncoded = null;
	protected byte [] publicKeyEncoded = null;
	protected String algorithmParameter = null;
}
