/*
 * Proof preset to the Ed25519Signature2018 type; if setType fails, the error is only printed.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.proof.Proof;

public class EzidProof extends Proof {
	
	public EzidProof() {
		try {
			this.setType("Ed25519Signature2018");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
