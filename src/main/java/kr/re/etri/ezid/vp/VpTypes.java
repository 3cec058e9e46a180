/*
 * Type list that starts with "VerifiablePresentation", added in the constructor.
 */
package kr.re.etri.ezid.vp;

import kr.re.etri.ezid.didprops.Types;

public class VpTypes extends Types {
	public VpTypes() {
		super();
		this.add("VerifiablePresentation");
	}
}
