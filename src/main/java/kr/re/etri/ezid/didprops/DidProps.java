/*
 * Collects the JSON key names used in DID documents, verifiable credentials, presentations, proofs
 * and JSON Web Keys. Only some member classes read these constants (ProofContainer and
 * ProofPurpose), while others such as Identifier, Issuer or Created pass the same string
 * literally, so renaming a key here does not rename it there.
 */
package kr.re.etri.ezid.didprops;

public interface DidProps {
	
	/**
	 * Linked-data context key; ContextPrimitive passes the same string literally.
	 */
	public static final String NAME_CONTEXT = "@context";
	public static final String NAME_ID = "id";
	public static final String NAME_TYPE = "type";
	public static final String NAME_CONTROLLER = "controller";
	public static final String NAME_SERVICE = "service";
	public static final String NAME_SERVICEENDPOINT = "serviceEndpoint";
	public static final String NAME_VERIFIABLE_CREDENTIAL = "verifiableCredential";
	public static final String NAME_HOLDER = "holder";
	public static final String NAME_AUTHENTICATION = "authentication";
	public static final String NAME_UPDATED = "updated";
	
	// verification key
	public static final String NAME_PUBLICKEY = "publicKey";
	/**
	 * Alternative key names for a public key value, one per encoding: JWK object, Base58, Base64
	 * or PEM.
	 */
	public static final String NAME_PUBLICKEY_JWK = "publicKeyJwk";
	public static final String NAME_PUBLICKEY_BASE58 = "publicKeyBase58";
	public static final String NAME_PUBLICKEY_BASE64 = "publicKeyBase64";
	public static final String NAME_PUBLICKEY_PEM = "publicKeyPem";
	
	// for verifiable credential 
	public static final String NAME_ISSUER = "issuer";
	/**
	 * Validity-period keys; IssuanceDate and ExpirationDate pass these strings literally rather
	 * than through the constants.
	 */
	public static final String NAME_ISSUANCE_DATE = "issuanceDate";
	public static final String NAME_EXPIRATION_DATE = "expirationDate";
	public static final String NAME_CRED_SUBJECT = "credentialSubject";
	public static final String NAME_CRED_STATUS = "credentialStatus";
	public static final String NAME_CRED_SCHEMA = "credentialSchema";
	public static final String NAME_REFRESH_SERVICE = "refreshService";
	public static final String NAME_TERM_OF_USE = "termsOfUse";

	public static final String NAME_EVIDENCE = "evidence";
	public static final String NAME_ISSUED = "issued";
	public static final String NAME_CLAIM = "claim";
	public static final String NAME_DESCRIPTION = "description";
	
	public static final String NAME_CURRENT_STATUS = "currentStatus";
	public static final String NAME_STATUS_REASON = "statusReason";
	
	// proof
	public static final String NAME_PROOF = "proof";
	/**
	 * Proof member keys; ProofPurpose uses NAME_PROOF_PURPOSE, while Created, VerificationMethod,
	 * Challenge, Domain and Jws pass their strings literally.
	 */
	public static final String NAME_PROOF_PURPOSE = "proofPurpose";
	public static final String NAME_CREATED = "created";
	public static final String NAME_VERIFICATION_METHOD = "verificationMethod";
	public static final String NAME_CHALLENGE = "challenge";
	public static final String NAME_DOMAIN = "domain";
	public static final String NAME_PROOF_VALUE = "proofValue";
	public static final String NAME_JWS = "jws";
	
	// JWK
	public static final String NAME_JWK_ALG = "alg";
	/**
	 * JSON Web Key parameter names: x and y are elliptic-curve coordinates, n and e the RSA
	 * modulus and exponent.
	 */
	public static final String NAME_JWK_CRV = "crv";
	public static final String NAME_JWK_X = "x";
	public static final String NAME_JWK_Y = "y";
	public static final String NAME_JWK_KTY = "kty";
	public static final String NAME_JWK_KID = "kid";
	public static final String NAME_JWK_E = "e";
	public static final String NAME_JWK_USE = "use";
	public static final String NAME_JWK_N = "n";
}
