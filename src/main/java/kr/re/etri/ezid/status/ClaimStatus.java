/*
 * Holds the status claim for one credential as a JSON object with an identifier, a current status
 * and an optional reason text. Each getter and setter passes straight through to its member
 * object, so those members are the object's only state.
 */
package kr.re.etri.ezid.status;

import kr.re.etri.ezid.didprops.Identifier;
import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

public class ClaimStatus extends JsonObject
{
	/**
	 * These are the status strings used by callers; setVcStatusToRevoke writes the revoked value.
	 */
	public static String CURRENT_STATUS_VALID = "valid";
	public static String CURRENT_STATUS_REVOKED = "revoked";

	private Identifier id = new Identifier(); // REQUIRED
	private JsonString currentStatus = new JsonString("currentStatus"); // REQUIRED - Values can be only either "valid" or "revoked"
	private JsonString statusReason = new JsonString("statusReason"); // could be ignored. (just descriptive text about the reason)

	public String getId()
	{
		return id.value();
	}

	public void setId(String id)
	{
		this.id.value(id);
	}

	public String getCurrentStatus()
	{
		return currentStatus.value();
	}

	public void setCurrentStatus(String currentStatus)
	{
		this.currentStatus.value(currentStatus);
	}

	public String getStatusReason()
	{
		return statusReason.value();
	}

	public void setStatusReason(String statusReason)
	{
		this.statusReason.value(statusReason);
	}
}
