/*
 * Contract for objects holding one proof, set from any ProofPrimitive.
 */
package kr.re.etri.ezid.didprops.proof;

import kr.re.etri.ezid.json.JsonObjContainable;

public interface ProofContainable extends JsonObjContainable {
	public Proof get();
	public void set(ProofPrimitive data);
	
}
