/*
 * Lists proof type strings; Proof.setType produces the signature types here from the matching
 * verification key types in TypeDefinition.
 */
package kr.re.etri.ezid.didprops.proof;

public interface ProofType {
	/**
	 * These two repeat TypeDefinition key types and are never produced by Proof.setType.
	 */
	public static final String TYPE_Secp256k1VerificationKey2019 = "Secp256k1VerificationKey2019";
	public static final String TYPE_Secp256k1VerificationKey = "Secp256k1VerificationKey";
	public static final String TYPE_JsonWebSignature2020 = "JsonWebSignature2020"; 
	
	public static final String TYPE_EcdsaSecp256k1Signature2019 = "EcdsaSecp256k1Signature2019";
	public static final String TYPE_Ed25519Signature2018 = "Ed25519Signature2018";

	public static final String TYPE_RsaSignature2018 = "RsaSignature2018";
}
