package kr.re.etri.ezid.sigsuite;

/**
 * Base for signature suites; implementing the constant interfaces makes URDNA2015, SHA256 and the
 * rest visible unqualified in subclasses.
 */
public abstract class SignatureSuiteBase implements CanonicalizationAlgorithm, DigestAlgorithm
{
	String signatureAlgorithm; // e.g., ES256K – SECG secp256k1 w/ SHA-256
	String canonicalizationAlgorithm; // e.g., URDNA2015 – RDF Dataset Normalization 1.0
	String digestAlgorithm; // e.g., SHA-256 – 256-bit SHA-2, as specified in FIPS PUB 180-4

	/**
	 * Subclasses report each algorithm through these getters; the package-private fields are not
	 * read by them.
	 */
	public abstract String getSignatureAlgorithm();
	public abstract String getCanonicalizationAlgorithm();
	public abstract String getDigestAlgorithm();
}
