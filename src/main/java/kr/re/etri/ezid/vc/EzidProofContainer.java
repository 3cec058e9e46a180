/*
 * Holds one EzidProof under the JSON key proof; set casts its argument, so any other
 * ProofPrimitive type throws ClassCastException.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.proof.ProofContainable;
import kr.re.etri.ezid.didprops.proof.ProofPrimitive;
import kr.re.etri.ezid.json.JsonMember;

public class EzidProofContainer extends JsonMember<EzidProof> 
		implements ProofContainable {
	
	public EzidProofContainer() {
		super(EzidProof.class, "proof");
	}

	@Override
	public EzidProof get() {
		return value();
	}

	@Override
	public void set(ProofPrimitive proof) {
		value((EzidProof) proof);
	}
	
}
