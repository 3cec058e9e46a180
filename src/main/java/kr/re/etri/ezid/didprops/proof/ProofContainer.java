/*
 * Holds one Proof under the proof member name.
 */
package kr.re.etri.ezid.didprops.proof;

import kr.re.etri.ezid.didprops.DidProps;
import kr.re.etri.ezid.json.JsonMember;

public class ProofContainer  extends JsonMember<Proof> implements ProofContainable {
	public ProofContainer() {
		super(Proof.class, DidProps.NAME_PROOF);
	}

	@Override
	public Proof get() {
		return this.value();
	}

	@Override
	public void set(ProofPrimitive data) {
		// The cast means a ProofPrimitive that is not a Proof throws ClassCastException.
		this.value((Proof)data);
	}
}
