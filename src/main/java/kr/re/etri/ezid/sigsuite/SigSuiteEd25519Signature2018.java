package kr.re.etri.ezid.sigsuite;

import kr.re.etri.ezid.jws.header.HeaderAlg;

/**
 * Names the algorithms this code uses for Ed25519Signature2018 proofs: an EdDSA JWS over the
 * URDNA2015 canonical form hashed with SHA-256.
 */
public class SigSuiteEd25519Signature2018 extends SignatureSuiteBase
{
	@Override
	public String getSignatureAlgorithm()
	{
		return HeaderAlg.alg_EdDSA;
	}

	@Override
	public String getCanonicalizationAlgorithm()
	{
		return URDNA2015;
	}

	@Override
	public String getDigestAlgorithm()
	{
		return SHA256;
	}
}
