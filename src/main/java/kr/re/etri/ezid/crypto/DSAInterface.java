/*
 * Base for signature schemes whose sign and verify take raw key bytes. Loading the class registers
 * the Bouncy Castle provider and records its name "BC", which subclasses use when they request
 * algorithms by provider name.
 */
package kr.re.etri.ezid.crypto;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public abstract class DSAInterface 
{
	/**
	 * This block runs once when the class loads. Because the field below has no initializer, the
	 * name set here is not overwritten afterwards.
	 */
	static 
	{
		Security.addProvider(new BouncyCastleProvider());
		securityProviderName = "BC";
	}
    
	public static String securityProviderName;
	public abstract byte[] sign(byte []toBeSignedData, byte [] priKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, InvalidKeySpecException, InvalidParameterSpecException, NoSuchProviderException, IOException;
	public abstract boolean verify(byte []toBeSignedData, byte []signature, byte [] pubKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, InvalidKeySpecException, InvalidParameterSpecException, NoSuchProviderException, IOException;
}
