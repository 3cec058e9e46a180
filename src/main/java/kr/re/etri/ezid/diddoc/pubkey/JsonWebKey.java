package kr.re.etri.ezid.diddoc.pubkey;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import kr.re.etri.ezid.utils.Base64Url;

/**
 * Key entry whose material lives only in publicKeyJwk; the raw-byte setter is ignored.
 */
public class JsonWebKey extends DidPublicKey {
	
	@Override
	public void setPublicKeyEncoded(byte[] pubKeyBytes) {
		// intentionally does nothing; the key is held as a JWK
	}

	@Override
	public byte[] getPublicKeyEncoded() {
		JsonWebKeyPublicKeyJwk jwk = getPublicKeyJwk();
		return getPublicKeyEncoded(jwk);
	}

	/**
	 * Encodes the public key held in the given JWK: an uncompressed point for
	 * EC keys, X.509 encoding for RSA keys. Returns null on failure.
	 * 
	 * @param jwk
	 * @return encoded public key, or null
	 */
	public static byte[] getPublicKeyEncoded(JsonWebKeyPublicKeyJwk jwk) {
		try {
			if (jwk.getKty() == null)
				throw new Exception("Key type (kty) not foound.");

			// x and y are fitted to the curve's coordinate length. Longer inputs keep their
			// low-order bytes, which drops a sign byte; shorter inputs are left-padded with zeros.
			// For example, a 33-byte x on P-256 keeps its last 32 bytes, and a 31-byte x is
			// written after one zero byte.
			if (jwk.getKty().equals("EC")) {
				/**
				 * encode ec public key, P-256 ( 32 ), P-384 ( 48 ), P-521 (
				 * 66 ), secp256k1 ( 32 )
				 * 
				 * uncompressed: 04 || x || y
				 */
				int keysize = 0;
				
				if (jwk.getCrv() != null) {					
					if (jwk.getCrv().equals("P-256")) keysize = 32; 
					else if (jwk.getCrv().equals("P-384")) keysize = 48;
					else if (jwk.getCrv().equals("P-521")) keysize = 66; 
					else if (jwk.getCrv().equals("secp256k1")) keysize = 32; 
					else throw new Exception("Unsupported key curve.");			
				} else {
					throw new Exception("Curve value not found.");			
				}
					
				byte[] x = Base64Url.decode(jwk.getX());
				byte[] y = Base64Url.decode(jwk.getY());

				// P-256 gives 32*2+1 = 65 bytes.
				int publen = keysize*2 + 1 ;
				byte[] publicKey = new byte[publen];
				publicKey[0] = 0x04;
				
				System.arraycopy(x, (x.length - keysize)>0? (x.length - keysize): 0, publicKey, 1 + ((x.length - keysize)>0? 0: (keysize - x.length)), (x.length - keysize)>0? keysize: x.length  );
				System.arraycopy(y, (y.length - keysize)>0? (y.length - keysize): 0, publicKey, 1 + keysize + ((y.length - keysize)>0? 0: (keysize - y.length) ), (y.length - keysize)>0? keysize: y.length  );
				
				return publicKey;
			} else if (jwk.getKty().equals("RSA")) {
				// Signum 1 reads the bytes as unsigned, so a leading high bit does not make the
				// value negative.
				BigInteger 	modulus			= new BigInteger(1,Base64Url.decode(jwk.getN()));
				BigInteger 	publicExponent	= new BigInteger(1,Base64Url.decode(jwk.getE()));
				
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
				RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(rsaPublicKeySpec);	

				return rsaPublicKey.getEncoded();				
			} else {
				throw new Exception("invalid key type (kty).");
			}	
		} catch (Exception e) {
			// Every failure, including a null jwk, is printed and ends in a null return.
			e.printStackTrace();
		}
		return null;
	}
}
