/*
 * Contract for holding one ClaimStatus as a JSON object member.
 */
package kr.re.etri.ezid.status;

import kr.re.etri.ezid.json.JsonObjContainable;

public interface ClaimStatusContainable extends JsonObjContainable
{
	public ClaimStatus get();
	public void set(ClaimStatus claim);
}
