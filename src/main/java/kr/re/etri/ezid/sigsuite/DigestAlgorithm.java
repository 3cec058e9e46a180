package kr.re.etri.ezid.sigsuite;

/**
 * Names of digest algorithms; the values omit the hyphen used in the trailing notes.
 */
public interface DigestAlgorithm
{
	public final static String SHA256 = "SHA256"; // SHA-256 – 256-bit SHA-2, as specified in FIPS PUB 180-4
	public final static String SHA512 = "SHA512"; // SHA-512 – 512-bit SHA-2, as specified in FIPS PUB 180-4
}
