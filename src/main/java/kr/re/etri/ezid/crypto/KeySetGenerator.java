/*
 * Single-method contract for producing an AsymmKeySet. Implementations choose the algorithm and
 * curve, and they may fail with the listed algorithm, provider or key-spec exceptions.
 */
package kr.re.etri.ezid.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

public interface KeySetGenerator
{
	public AsymmKeySet generate() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchProviderException, InvalidKeySpecException;
}
