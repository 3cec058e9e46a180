/*
 * Stores one ClaimStatus under the JSON member name claim, mapping get and set onto the member's
 * value.
 */
package kr.re.etri.ezid.status;

import kr.re.etri.ezid.json.JsonMember;

public class ClaimStatusContainer extends JsonMember<ClaimStatus> implements ClaimStatusContainable
{
	public ClaimStatusContainer()
	{
		super(ClaimStatus.class, "claim");
	}

	@Override
	public ClaimStatus get()
	{
		return value();
	}

	@Override
	public void set(ClaimStatus claim)
	{
		value(claim);
	}
}
