package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.json.JsonMember;

/**
 * The Class DeviceInfoCredentialSubject.
 */
public class DeviceInfoCredentialSubject extends CredentialSubject
{
	/**
	 * The claim is serialized under the key "device".
	 */
	private DeviceInfoClaimHolder device = new DeviceInfoClaimHolder(DeviceInfoClaim.class, "device");
	
	private class DeviceInfoClaimHolder extends JsonMember<DeviceInfoClaim>
	{
		public DeviceInfoClaimHolder(Class<DeviceInfoClaim> clazz, String key)
		{
			super(clazz, key);
		}
	}
	
	/**
	 * Gets the device info claim.
	 *
	 * @return the device info claim
	 */
	public DeviceInfoClaim getDeviceInfoClaim() {
		return device.value();
	}
	
	/**
	 * Sets the device info claim.
	 *
	 * @param claim the new device info claim
	 */
	public void setDeviceInfoClaim(DeviceInfoClaim claim) {
		device.value(claim);
	}
}
