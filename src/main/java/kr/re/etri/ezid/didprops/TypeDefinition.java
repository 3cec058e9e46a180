/*
 * Lists type strings for credentials, presentations, status lists, policies, documents and
 * verification keys.
 */
package kr.re.etri.ezid.didprops;

public interface TypeDefinition {

	// credential
	public static final String TYPE_VerifiableCredential = "VerifiableCredential";
	public static final String TYPE_VerifiablePresentation = "VerifiablePresentation";
	public static final String TYPE_CredentialStatusList2017 = "CredentialStatusList2017";
	public static final String TYPE_OdrlPolicy2017 = "OdrlPolicy2017";
	
	// id document
	public static final String TYPE_DocumentVerification2018 = "DocumentVerification2018";
	
	// verification key
	public static final String TYPE_Secp256k1VerificationKey2019 = "Secp256k1VerificationKey2019";
	public static final String TYPE_Secp256k1VerificationKey = "Secp256k1VerificationKey";
	/**
	 * Proof.setType matches this by prefix, so any type starting with JsonWebKey2020 becomes
	 * JsonWebSignature2020.
	 */
	public static final String TYPE_JsonWebKey2020 = "JsonWebKey2020";
	/**
	 * This and the next two are matched exactly in Proof.setType and mapped to signature types;
	 * the two Secp256k1 entries above are not mapped there.
	 */
	public static final String TYPE_EcdsaSecp256k1VerificationKey2019 = "EcdsaSecp256k1VerificationKey2019";
	public static final String TYPE_Ed25519VerificationKey2018 = "Ed25519VerificationKey2018";
	public static final String TYPE_RsaVerificationKey2018 = "RsaVerificationKey2018";
}
