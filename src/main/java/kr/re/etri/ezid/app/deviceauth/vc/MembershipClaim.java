/*
 * JSON object with four string members (user, userId, deviceDid, deviceVcId), each created with
 * its own key string. Getters and setters read and write those member values directly, with no
 * checks or conversion.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

public class MembershipClaim extends JsonObject
{
	JsonString user = new JsonString("user");
	JsonString userId = new JsonString("userId");
	JsonString deviceDid = new JsonString("deviceDid");
	JsonString deviceVcId = new JsonString("deviceVcId");

	public String getUser()
	{
		return user.value();
	}

	public void setUser(String user)
	{
		this.user.value(user);
	}

	public String getUserId()
	{
		return userId.value();
	}

	public void setUserId(String userId)
	{
		this.userId.value(userId);
	}

	public String getDeviceDid()
	{
		return deviceDid.value();
	}

	public void setDeviceDid(String deviceDid)
	{
		this.deviceDid.value(deviceDid);
	}

	public String getDeviceVcId()
	{
		return deviceVcId.value();
	}

	/**
	 * The parameter is named vcId but the value is stored in the deviceVcId member.
	 */
	public void setDeviceVcId(String vcId)
	{
		this.deviceVcId.value(vcId);
	}
}
