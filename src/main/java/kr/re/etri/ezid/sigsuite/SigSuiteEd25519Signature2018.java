package kr.re.etri.ezid.sigsuite;

/**
 * Every getter here returns null, so this suite names no signature, canonicalization or digest
 * algorithm.
 */
public class SigSuiteEd25519Signature2018 extends SignatureSuiteBase
{
	@Override
	public String getSignatureAlgorithm()
	{
		return null;
	}

	@Override
	public String getCanonicalizationAlgorithm()
	{
		return null;
	}

	@Override
	public String getDigestAlgorithm()
	{
		return null;
	}
}
