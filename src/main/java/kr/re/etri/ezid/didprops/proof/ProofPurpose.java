/*
 * Represents the proofPurpose member as a JSON string, with constants for common purpose values.
 */
package kr.re.etri.ezid.didprops.proof;

import kr.re.etri.ezid.didprops.DidProps;
import kr.re.etri.ezid.json.member.JsonString;

public class ProofPurpose extends JsonString {
	public ProofPurpose() {
		super(DidProps.NAME_PROOF_PURPOSE);
	}
	/**
	 * setProofPurpose in Proof accepts any string; these constants are not enforced.
	 */
	public static final String AUTHENTICATION = "authentication";
	public static final String ASSERTION_METHOD = "assertionMethod";
	public static final String KEY_AGREEMENT = "keyAgreement";
	public static final String CONTRACT_AGREEMENT = "contractAgreement";
}
