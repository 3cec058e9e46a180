/*
 * Models a public JWK as string members and can build one from a Java PublicKey. EC keys on four
 * named curves get crv, kty, x and y. Any other curve name leads to the RSA path, which gets kty,
 * e, use and n. Either way, kid is then set to the thumbprint of the values just written. Two
 * static helpers convert between JCA curve names and JWK crv names in both directions.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECPoint;

import org.bouncycastle.util.BigIntegers;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;
import kr.re.etri.ezid.utils.Base64Url;

public class JsonWebKeyPublicKeyJwk extends JsonObject {
	/**
	 * Each member's constructor argument is the JSON key it is read from and written under.
	 */
	JsonString alg = new JsonString("alg");
	JsonString crv = new JsonString("crv");
	JsonString x = new JsonString("x");
	JsonString y = new JsonString("y");
	JsonString kty = new JsonString("kty");
	JsonString kid = new JsonString("kid");
	JsonString e = new JsonString("e");
	JsonString use = new JsonString("use");
	JsonString n = new JsonString("n");
	
	/**
	 * Sets only the null-handling flags; every value stays unset until a setter or deserialisation
	 * fills it.
	 */
	public JsonWebKeyPublicKeyJwk() throws InvalidAlgorithmParameterException,Exception {
		super();
		this.alg.deleteIfNull(true);
		alg.errorIfNull(false);
		crv.deleteIfNull(true);
		crv.errorIfNull(false);
		x.deleteIfNull(true);
		x.errorIfNull(false);
		y.deleteIfNull(true);
		y.errorIfNull(false);
		kty.deleteIfNull(true);
		kty.errorIfNull(false);
		kid.deleteIfNull(true);
		kid.errorIfNull(false);
		e.deleteIfNull(true);
		e.errorIfNull(false);
		use.deleteIfNull(true);
		use.errorIfNull(false);
		n.deleteIfNull(true);
		n.errorIfNull(false);
	}
	
	public JsonWebKeyPublicKeyJwk(String algorithmParameter,PublicKey publicKey) throws InvalidAlgorithmParameterException,Exception {
		super();
		this.alg.deleteIfNull(true);
		this.alg.errorIfNull(false);
		this.crv.deleteIfNull(true);
		this.crv.errorIfNull(false);
		this.x.deleteIfNull(true);
		this.x.errorIfNull(false);
		this.y.deleteIfNull(true);
		this.y.errorIfNull(false);
		this.kty.deleteIfNull(true);
		this.kty.errorIfNull(false);
		this.kid.deleteIfNull(true);
		this.kid.errorIfNull(false);
		this.e.deleteIfNull(true);
		this.e.errorIfNull(false);
		this.use.deleteIfNull(true);
		this.use.errorIfNull(false);
		this.n.deleteIfNull(true);
		this.n.errorIfNull(false);
		
		// A null algorithmParameter throws NullPointerException. Any string other than these four
		// takes the RSA branch.
		if (algorithmParameter.equals("secp256k1") ||
			algorithmParameter.equals("secp256r1") ||
			algorithmParameter.equals("secp384r1") ||
			algorithmParameter.equals("secp521r1")) {
			// This call cannot throw, because the condition above already allows only the four
			// names it accepts.
			String crvValue = convertToCrv(algorithmParameter);
			this.crv.value(crvValue);			
			// kty takes the key's own algorithm name exactly as the provider reports it.
			this.kty.value(publicKey.getAlgorithm());
			// If an EC curve name comes with a non-EC key, this cast throws ClassCastException.
			ECPublicKey ecdsaPubKey = (ECPublicKey)publicKey;
			ECPoint point = ecdsaPubKey.getW();
			BigInteger bigX = point.getAffineX();
			BigInteger bigY = point.getAffineY();	
			// Each coordinate is written unsigned at the curve's full byte length, as JWK requires.
			int coordinateLength = (ecdsaPubKey.getParams().getCurve().getField().getFieldSize() + 7) / 8;
			// Example: a 521-bit field gives (521+7)/8 = 66 bytes per coordinate, and a 256-bit
			// field gives 32. These lengths match what JsonWebKey.getPublicKeyEncoded expects for
			// each crv.
			byte[] xBytes = BigIntegers.asUnsignedByteArray(coordinateLength, bigX);
			byte[] yBytes = BigIntegers.asUnsignedByteArray(coordinateLength, bigY);
			this.x.value(Base64Url.encode(xBytes));
			this.y.value(Base64Url.encode(yBytes));
			// The thumbprint is built from the stored base64url strings, so kid depends on exactly
			// what x and y hold.
			JwkThumbprintECPublicKey tp = new JwkThumbprintECPublicKey(crv.value(), kty.value(), x.value(), y.value());
			kid.value(tp.generate());
		} else {
			// "RSA"
			if (!publicKey.getAlgorithm().equals("RSA")) {
				// A key that is neither on a listed curve nor RSA throws a plain Exception, with
				// every value except kty left unset.
				throw new Exception("not supported key format.");
			}
			kty.value(publicKey.getAlgorithm());
			// e and n are written unsigned in their fewest bytes, as JWK requires.
			e.value(Base64Url.encode(BigIntegers.asUnsignedByteArray(((RSAPublicKey)publicKey).getPublicExponent())));
			use.value("sig");
			// Example: the common exponent 65537 becomes the bytes 01 00 01, so e is "AQAB".
			n.value(Base64Url.encode(BigIntegers.asUnsignedByteArray(((RSAPublicKey)publicKey).getModulus())));
			// Only e, kty and n go into the RSA thumbprint; use is left out.
			JwkThumbprintRSAPublicKey tp = new JwkThumbprintRSAPublicKey(e.value(), kty.value(), n.value());
			kid.value(tp.generate());
		}
	}
	
	/**
	 * Maps a curve name (secp256k1, secp256r1, secp384r1, secp521r1) to the
	 * JWK "crv" value.
	 * @param algorithmParameter
	 * @return crv value
	 * @throws InvalidAlgorithmParameterException
	 */
	public static String convertToCrv(String algorithmParameter) throws InvalidAlgorithmParameterException {
		if 		(algorithmParameter.equals("secp256k1")) return "secp256k1";
		else if (algorithmParameter.equals("secp256r1")) return "P-256";
		else if (algorithmParameter.equals("secp384r1")) return "P-384";
		else if (algorithmParameter.equals("secp521r1")) return "P-521";
		else throw new InvalidAlgorithmParameterException("algorithmParameter " + algorithmParameter + " is not supported.");
	}
	
	/**
	 * Reverses convertToCrv: for example, "P-384" gives "secp384r1". Each call prints the curve to
	 * standard output. An unknown name throws InvalidAlgorithmParameterException.
	 */
	public static String convertToAlgorithmParameter(String crv) throws InvalidAlgorithmParameterException {
		System.out.println("  - crv : " + crv);
		if 		(crv.equals("secp256k1")) return "secp256k1";
		else if (crv.equals("P-256")) return "secp256r1";
		else if (crv.equals("P-384")) return "secp384r1";
		else if (crv.equals("P-521")) return "secp521r1";
		else throw new InvalidAlgorithmParameterException("curve " + crv + " is not supported.");
	}

	/**
	 * The setters store values as given, with no format check and no recomputation of kid. x, y, e
	 * and n should be base64url text, since that is how JsonWebKey decodes them.
	 */
	public String getAlg() {
		return alg.value();
	}

	public void setAlg(String alg) {
		this.alg.value(alg);
	}

	public String getCrv() {
		return crv.value();
	}

	public void setCrv(String crv) {
		this.crv.value(crv);
	}

	public String getX() {
		return x.value();
	}

	public void setX(String x) {
		this.x.value(x);
	}

	public String getY() {
		return y.value();
	}

	public void setY(String y) {
		this.y.value(y);
	}

	public String getKty() {
		return kty.value();
	}

	public void setKty(String kty) {
		this.kty.value(kty);
	}

	public String getKid() {
		return kid.value();
	}

	public void setKid(String kid) {
		this.kid.value(kid);
	}

	public String getE() {
		return e.value();
	}

	public void setE(String e) {
		this.e.value(e);
	}

	public String getUse() {
		return use.value();
	}

	public void setUse(String use) {
		this.use.value(use);
	}

	public String getN() {
		return n.value();
	}

	public void setN(String n) {
		this.n.value(n);
	}


}
