/*
 * Marker interface with no methods; Proof implements it and ProofContainer.set accepts it.
 */
package kr.re.etri.ezid.didprops.proof;

public interface ProofPrimitive {

}
