/*
 * Stores ServicePrimitive entries as a JSON list under the key service.
 */
package kr.re.etri.ezid.didprops.service;

import kr.re.etri.ezid.json.member.JsonArrayList;

public class ServiceContainer extends JsonArrayList<ServicePrimitive> implements ServiceContainable {

	public ServiceContainer() {
		super(ServicePrimitive.class, "service");
	}

}
