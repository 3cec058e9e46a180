/*
 * Hashes the bytes a subclass puts in tpMembers with SHA-256 and returns the digest as base64url
 * text. A subclass constructor must fill tpMembers before generate is called.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import kr.re.etri.ezid.utils.Base64Url;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class JwkThumbprint {
	byte[] tpMembers = null;
	
	static {
		// Runs once when the class loads, so every thumbprint digest lookup can see the
		// BouncyCastle provider.
		Security.addProvider(new BouncyCastleProvider());
	}

	public String generate() throws NoSuchAlgorithmException, UnsupportedEncodingException {
		MessageDigest digest = MessageDigest.getInstance("SHA256");
		byte[] hash = digest.digest(tpMembers);
		return Base64Url.encode(hash);		
	}
}
