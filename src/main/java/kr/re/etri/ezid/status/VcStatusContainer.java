/*
 * Backs the status entries with a JSON array named verifiableCredential whose elements are
 * VcStatusInfo.
 */
package kr.re.etri.ezid.status;

import kr.re.etri.ezid.json.member.JsonArrayList;

public class VcStatusContainer extends JsonArrayList<VcStatusInfo> implements VcStatusContainable
{
	public VcStatusContainer()
	{
		super(VcStatusInfo.class, "verifiableCredential");
	}
}
