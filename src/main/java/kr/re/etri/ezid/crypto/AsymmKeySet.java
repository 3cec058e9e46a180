/*
 * Holds one asymmetric key pair both as Java key objects and as raw encodings, along with an
 * algorithm name and a curve or parameter string. The protected constructor takes ready-made key
 * objects and derives the parameter string from the public key. The public constructor takes a
 * parameter string and raw bytes, then builds the key objects through the EC, Ed25519 or RSA path.
 * A private encoding that begins with "alias:" leaves the private key object null while the bytes
 * are kept. The getters return the stored fields unchanged.
 */
package kr.re.etri.ezid.crypto;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import net.i2p.crypto.eddsa.EdDSAPrivateKey;
import net.i2p.crypto.eddsa.EdDSAPublicKey;
import net.i2p.crypto.eddsa.spec.EdDSAGenParameterSpec;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable;
import net.i2p.crypto.eddsa.spec.EdDSAPrivateKeySpec;
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public class AsymmKeySet extends AsymmKeyInterface
{
	public AsymmKeySet()
	{
	}
	
	// builds a key set from existing keys without pubkey & prikey check
	protected AsymmKeySet(String algorithm, PrivateKey privateKey, PublicKey publicKey, byte [] privateKeyEncoded, byte [] publicKeyEncoded) 
	{
		this.algorithm = algorithm;
		this.privateKey = privateKey;
		this.publicKey = publicKey;
		this.privateKeyEncoded = privateKeyEncoded;
		this.publicKeyEncoded = publicKeyEncoded;

		// Reads the curve OID from the parameters of the public key's X.509 SubjectPublicKeyInfo.
		// If the algorithm is not id_ecPublicKey, or the OID is not one of the four listed,
		// algorithmParameter stays null.
		if (algorithm.equals("EC")) {
			SubjectPublicKeyInfo spki = SubjectPublicKeyInfo.getInstance(ASN1Sequence.getInstance(
					publicKey.getEncoded()));
					
			AlgorithmIdentifier algId = spki.getAlgorithm();
			if(algId.getAlgorithm().equals(X9ObjectIdentifiers.id_ecPublicKey)) {
				// The parameters' text form is compared against the dotted OID constants, so a key
				// with explicit curve parameters instead of a named curve matches nothing.
				String oid = algId.getParameters().toString();
				if (oid.equals(AsymmKeyInterface.OID_Secp256k1)) {
					this.algorithmParameter = AsymmKeyInterface.CURVE_Secp256k1;
				} else if (oid.equals(AsymmKeyInterface.OID_Secp256r1)) {
					this.algorithmParameter = AsymmKeyInterface.CURVE_Secp256r1;
				} else if (oid.equals(AsymmKeyInterface.OID_Secp384r1)) {
					this.algorithmParameter = AsymmKeyInterface.CURVE_Secp384r1;
				} else if (oid.equals(AsymmKeyInterface.OID_Secp521r1)) {
					this.algorithmParameter = AsymmKeyInterface.CURVE_Secp521r1;
				}
			} 
		} else if (algorithm.equals("EdDSA")) {
			this.algorithmParameter = AsymmKeyInterface.CURVE_Ed25519;
		} else { // "RSA"
			this.algorithmParameter = AsymmKeyInterface.Param_RSA2048;
		}
	}

	/**
	 * Builds key objects from raw encodings whose layout depends on algorithmParameter. The EC
	 * path needs an uncompressed public point and a big-endian private scalar. Ed25519 needs the
	 * raw public key and at least 32 private bytes. Every other string, including RSA2048, needs
	 * X.509 public and PKCS#8 private DER. A null algorithmParameter throws NullPointerException
	 * at the first equals.
	 */
	public AsymmKeySet(String algorithmParameter, byte[] privateKeyEncoded, byte[] publicKeyEncoded) throws InvalidKeyException, NoSuchProviderException, NoSuchAlgorithmException, InvalidParameterSpecException, InvalidKeySpecException
	{
		this.algorithmParameter = algorithmParameter;
		this.privateKeyEncoded = privateKeyEncoded;
		this.publicKeyEncoded = publicKeyEncoded;
		// a private key given as "alias:..." is only a reference, so no private key object is built
		final boolean seDetected = this.privateKeyEncoded==null?false:(new String(this.privateKeyEncoded).startsWith("alias:"));
		

		// All four EC curves share one path; their curve parameters come from the registered
		// provider by curve name.
		if (algorithmParameter.equals(AsymmKeyInterface.CURVE_Secp256k1) || algorithmParameter.equals(AsymmKeyInterface.CURVE_Secp256r1)
				|| algorithmParameter.equals(AsymmKeyInterface.CURVE_Secp384r1) || algorithmParameter.equals(AsymmKeyInterface.CURVE_Secp521r1)) {
			// ECDSA (secp256k1, secp256r1, secp384r1, secp521r1)

			AlgorithmParameters params = AlgorithmParameters.getInstance("EC", DSAInterface.securityProviderName);
			params.init(new ECGenParameterSpec(algorithmParameter));
			ECParameterSpec ecParameters = params.getParameterSpec(ECParameterSpec.class);

			// The accepted lengths are one header byte plus two equal-length coordinates. For
			// example, 65 gives 32-byte x and y, 97 gives 48 and 133 gives 66. A null public key
			// is rejected here before any private bytes are read.
			if( publicKeyEncoded == null || (
				(publicKeyEncoded.length !=65) &&
				(publicKeyEncoded.length !=97) &&	// for secp384r1
				(publicKeyEncoded.length !=133)))	// for secp521r1
				throw new InvalidKeyException("not supported key format. unexpected length.");

			// Worked example: 133 bytes gives (133-1)/2 = 66, so x is bytes 1 to 66 and y is bytes
			// 67 to 132.
			int pointLength = (publicKeyEncoded.length-1)/2;
			byte[] x = new byte[pointLength];
			byte[] y = new byte[pointLength];

			// Only the 0x04 header is accepted. Header 0x03 gets its own message, while 0x02 and
			// any other value fall to the general error.
			if (publicKeyEncoded[0] == 0x04) { // uncompressed point: 04 || x || y
				System.arraycopy(publicKeyEncoded, 1, x, 0, pointLength);
				System.arraycopy(publicKeyEncoded, pointLength+1, y, 0, pointLength);
			} else if (publicKeyEncoded[0] == 0x03) {
				throw new InvalidKeyException("compressed key format is not supported.");
			} else {
				throw new InvalidKeyException("not supported key format. unexpected header.");
			}

			// BigInteger(1, ...) reads the bytes as unsigned, so a coordinate whose first byte has
			// its high bit set does not become negative.
			ECPoint w = new ECPoint(new BigInteger(1, x), new BigInteger(1, y));
			ECPublicKeySpec pubKeySpec = new ECPublicKeySpec(w, ecParameters);
			ECPublicKey ecdsaPubKey = (ECPublicKey)KeyFactory.getInstance("EC").generatePublic(pubKeySpec);
			this.publicKey = ecdsaPubKey;

			// An alias reference takes precedence over decoding, and absent private bytes also
			// give null, so a key set can carry only a public key.
			if( seDetected == true )
				this.privateKey = null;
			else if( privateKeyEncoded != null )
			{
				// The private bytes are read as an unsigned big-endian scalar on the same curve
				// parameters; their length is not checked.
				ECPrivateKeySpec priKeySpec = new ECPrivateKeySpec(new BigInteger(1, privateKeyEncoded), ecParameters);
				ECPrivateKey ecdsaPriKey = (ECPrivateKey)KeyFactory.getInstance("EC").generatePrivate(priKeySpec);
				this.privateKey = ecdsaPriKey;
			} else
				this.privateKey = null;

			// The algorithm name is read back from the built public key rather than set as a
			// literal.
			this.algorithm = ecdsaPubKey.getAlgorithm();
		} 
		else if( algorithmParameter.equals(AsymmKeyInterface.CURVE_Ed25519)) {
			// EdDSA(Ed25519)
			AlgorithmParameterSpec edParamSpec = new EdDSAGenParameterSpec(AsymmKeyInterface.CURVE_Ed25519);

			// Unlike the EC and RSA paths, absent private bytes assign nothing here, so privateKey
			// keeps its inherited default of null.
			if( seDetected == true )
				this.privateKey = null;
			else if( privateKeyEncoded != null )
			{
				// Only the first 32 bytes seed the private key and any further bytes are ignored.
				// A shorter array makes arraycopy throw IndexOutOfBoundsException.
				byte[] seed = new byte[32];
				System.arraycopy(privateKeyEncoded, 0, seed, 0, 32);
				EdDSAPrivateKeySpec eddsaPriKeySpec = new EdDSAPrivateKeySpec(seed, EdDSANamedCurveTable.getByName(((EdDSAGenParameterSpec) edParamSpec).getName()));
				EdDSAPrivateKey ed25519PriKey = new EdDSAPrivateKey(eddsaPriKeySpec);
				this.privateKey = ed25519PriKey;
			}

			// The public key is built from its raw encoding even when the private key was skipped.
			EdDSAPublicKeySpec eddsaPubKeySpec = new EdDSAPublicKeySpec(publicKeyEncoded, EdDSANamedCurveTable.getByName(((EdDSAGenParameterSpec) edParamSpec).getName()));
			EdDSAPublicKey ed25519PubKey = new EdDSAPublicKey(eddsaPubKeySpec);
			this.publicKey = ed25519PubKey;

			this.algorithm = ed25519PubKey.getAlgorithm();
		}
		else
		{	
				
			// Any parameter string not matched above ends up here, and publicKeyEncoded must be
			// X.509 SubjectPublicKeyInfo DER.
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyEncoded));
			this.publicKey = pubKey;

			
			if( seDetected == true )
				this.privateKey = null;
			else if( privateKeyEncoded != null )
				this.privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKeyEncoded));
			else
				this.privateKey = null;
			// RSA
			this.algorithm = this.publicKey.getAlgorithm();
		}
	}

	/**
	 * This key set never reports an alias, even when the private bytes carry an "alias:" prefix.
	 */
	@Override
	public String getAlias()
	{
		return null;
	}
	
	@Override
	public byte[] getPrivateKeyEncoded()
	{
		// The stored array itself is returned, not a copy, so a caller that changes it changes
		// this key set.
		return privateKeyEncoded;
	}

	@Override
	public byte[] getPublicKeyEncoded()
	{
		return publicKeyEncoded;
	}

	@Override
	public PrivateKey getPrivateKey()
	{
		return privateKey;
	}

	@Override
	public PublicKey getPublicKey()
	{
		return publicKey;
	}

	@Override 
	public String getAlgorithm()
	{
		return algorithm;
	}

	@Override
	public String getAlgorithmParameter()
	{
		return algorithmParameter;
	}
}
