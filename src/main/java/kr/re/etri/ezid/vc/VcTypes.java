/*
 * Types list that starts with VerifiableCredential, added at construction.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.Types;

public class VcTypes extends Types {
		public VcTypes() {
			add("VerifiableCredential");
		}
}
