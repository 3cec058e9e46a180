package kr.re.etri.ezid.sigsuite;

/**
 * Names of signature algorithms, exposed as plain string constants.
 */
public interface SignatureAlgorithm
{
	public final static String ES256K = "ES256K"; // ES256K – SECG secp256k1 w/ SHA-256
}
