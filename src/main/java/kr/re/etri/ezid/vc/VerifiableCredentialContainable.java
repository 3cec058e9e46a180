/*
 * Contract for an indexed, JSON-capable collection of verifiable credentials with size, lookup,
 * append and clear.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.json.JsonObjContainable;

public interface VerifiableCredentialContainable extends JsonObjContainable {
	int size();
	VerifiableCredential get(int index);
	void add(VerifiableCredential vc);
	void clear();
}
