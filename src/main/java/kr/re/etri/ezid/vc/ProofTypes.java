/*
 * Types list with no members of its own; everything comes from Types.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.Types;

public class ProofTypes extends Types {
}
