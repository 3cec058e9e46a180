/*
 * A JSON array of key entries under the "verificationMethod" key, with each element built as a
 * DidPublicKeyPrimitive.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import kr.re.etri.ezid.json.member.JsonArrayList;

public class VerificationMethodContainer extends JsonArrayList<DidPublicKeyPrimitive> implements PublicKeyContainable {
	public VerificationMethodContainer() {
		super(DidPublicKeyPrimitive.class,"verificationMethod");
	}
}
