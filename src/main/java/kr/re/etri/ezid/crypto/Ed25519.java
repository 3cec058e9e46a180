/*
 * Ed25519 signing and verification with the net.i2p EdDSA library. The byte-array sign turns the
 * first 32 private bytes into a seed-based key object and hands it to the PrivateKey overload.
 * verify builds the public key from its raw encoding. Each call creates a new EdDSAEngine over the
 * curve's hash, so calls share no state.
 */
package kr.re.etri.ezid.crypto;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;

import net.i2p.crypto.eddsa.EdDSAEngine;
import net.i2p.crypto.eddsa.EdDSAPrivateKey;
import net.i2p.crypto.eddsa.EdDSAPublicKey;
import net.i2p.crypto.eddsa.spec.EdDSAGenParameterSpec;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable;
import net.i2p.crypto.eddsa.spec.EdDSAParameterSpec;
import net.i2p.crypto.eddsa.spec.EdDSAPrivateKeySpec;
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec;

public class Ed25519 extends DSAInterface
{
	@Override
	public byte[] sign(byte []toBeSignedData, byte []priKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException
	{
		byte[] seed = new byte[32];
		// Only bytes 0 to 31 are used; a shorter array makes arraycopy throw
		// IndexOutOfBoundsException.
		System.arraycopy(priKey, 0, seed, 0, 32);

		AlgorithmParameterSpec edParamSpec = new EdDSAGenParameterSpec(AsymmKeyInterface.CURVE_Ed25519);
		EdDSAPrivateKeySpec eddsaPriKeySpec = new EdDSAPrivateKeySpec(seed, EdDSANamedCurveTable.getByName(((EdDSAGenParameterSpec) edParamSpec).getName()));
		PrivateKey ed25519PriKey = new EdDSAPrivateKey(eddsaPriKeySpec);
		return sign(toBeSignedData, ed25519PriKey);
	}

	public byte[] sign(byte []toBeSignedData, PrivateKey priKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException
	{
		// The parameter spec supplies the hash algorithm the engine needs, which for Ed25519 is
		// SHA-512.
		EdDSAParameterSpec spec = net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable.getByName("Ed25519");
		EdDSAEngine ed25519 = new EdDSAEngine(MessageDigest.getInstance(spec.getHashAlgorithm()));
		ed25519.initSign(priKey);
		ed25519.update(toBeSignedData);
		byte[] signature = ed25519.sign();
		return signature;
	}

	@Override
	public boolean verify(byte []toBeSignedData, byte []signature, byte [] pubKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException
	{
		AlgorithmParameterSpec edParamSpec = new EdDSAGenParameterSpec(AsymmKeyInterface.CURVE_Ed25519);
		// pubKey must be the raw encoded public key, not an X.509 SubjectPublicKeyInfo wrapper.
		EdDSAPublicKeySpec eddsaPubKeySpec = new EdDSAPublicKeySpec(pubKey, EdDSANamedCurveTable.getByName(((EdDSAGenParameterSpec) edParamSpec).getName()));

		EdDSAParameterSpec spec = net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable.getByName("Ed25519");
		EdDSAEngine ed25519 = new EdDSAEngine(MessageDigest.getInstance(spec.getHashAlgorithm()));
		PublicKey ed25519PubKey = new EdDSAPublicKey(eddsaPubKeySpec);
		ed25519.initVerify(ed25519PubKey);
		ed25519.update(toBeSignedData);
		// Returns false when the signature does not match the data and key.
		return ed25519.verify(signature);
	}
}
