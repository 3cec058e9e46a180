/*
 * Wraps a single device info subject, serialized under the key "credentialSubject", as a
 * CredentialSubjectContainable whose size is either 0 or 1.
 */
package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.didprops.CredentialSubjectContainable;
import kr.re.etri.ezid.json.JsonMember;

/**
 * The Class DeviceInfoCredentialSubjectContainer.
 */
public class DeviceInfoCredentialSubjectContainer extends JsonMember<DeviceInfoCredentialSubject> implements CredentialSubjectContainable
{
	public DeviceInfoCredentialSubjectContainer()
	{
		super(DeviceInfoCredentialSubject.class, "credentialSubject");
	}

	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#size()
	 */
	@Override
	public int size() {
		// Null means nothing has been added yet or clear() has run, so the count is 0.
		if(value() == null) return 0;
		return 1;
	}

	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#get(int)
	 */
	@Override
	public CredentialSubject get(int index) {
		// No bounds check is made; all indexes map to the one subject.
		return value();
	}

	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#add(kr.re.etri.ezid.didprops.CredentialSubject)
	 */
	@Override
	public void add(CredentialSubject credentialSubject) {
		// Each call swaps in the new subject; other subject classes fail this cast.
		value((DeviceInfoCredentialSubject)credentialSubject);
	}
	
	/* (non-Javadoc)
	 * @see kr.re.etri.ezid.didprops.CredentialSubjectContainable#clear()
	 */
	@Override
	public void clear() {
		value(null);
	}
}
