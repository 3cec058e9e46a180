/*
 * Constructs a device info credential from a single-subject container and a proof container, then
 * appends its context URL and DeviceInfoCredential type.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.vc.EzidProofContainer;
import kr.re.etri.ezid.vc.VerifiableCredential;

/**
 * The Class DeviceInfoVC.
 */
public class DeviceInfoVC extends VerifiableCredential
{
	public DeviceInfoVC()
	{
		super(new DeviceInfoCredentialSubjectContainer(), new EzidProofContainer());
		getContext().add("https://www.vc-context.example/vc");
		getType().add("DeviceInfoCredential");
	}
}
