package kr.re.etri.ezid.jws.header;

import kr.re.etri.ezid.json.member.JsonString;

/*	[Algorithm Header Parameter Values for JWS]
	NOTE: elliptic curve 'alg' value is determined according to the size of the 
			key and any curve parameters as follows
		P-256 : ES256
		P-384 : ES384
		P-521 : ES512
		Ed25519 : EdDSA
		Ed448 : EdDSA
*/
public class HeaderAlg extends JsonString {

	/**
	 * EdDSA covers both Ed25519 and Ed448; the curve is not encoded in the alg value.
	 */
	public final static String	alg_EdDSA = "EdDSA"		;		// Edwards-curve - Ed25519, Ed448
	public final static String	alg_RS256 = "RS256"		;		// RSASSA-PKCS1-v1_5 - usinng SHA-256
	public final static String	alg_RS384 = "RS384"		;		// RSASSA-PKCS1-v1_5 - usinng SHA-384
	public final static String	alg_RS512 = "RS512"		;		// RSASSA-PKCS1-v1_5 - usinng SHA-512
	public final static String	alg_PS256 = "PS256"		;		// RSASSA-PSS - usinng SHA-256
	public final static String	alg_PS384 = "PS384"		;		// RSASSA-PSS - usinng SHA-384
	public final static String	alg_PS512 = "PS512"		;		// RSASSA-PSS - usinng SHA-512
	public final static String	alg_ES256 = "ES256"		;		// ECDSA using P-256 and SHA-256
	public final static String	alg_ES384 = "ES384"		;		// ECDSA using P-384 and SHA-384
	public final static String	alg_ES512 = "ES512"		;		// ECDSA using P-521 and SHA-512
	public final static String	alg_ES256K = "ES256K"	;		// ECDSA using secp256k1 curve and SHA-256

	/**
	 * The member name is always "alg"; the value is one of the constants above, chosen per key
	 * type as the class note describes.
	 */
	public HeaderAlg() {
		super("alg");
	}

}
