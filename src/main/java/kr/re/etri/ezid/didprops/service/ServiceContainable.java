/*
 * Contract for an indexed, sized, clearable collection of ServicePrimitive entries that accepts
 * appends.
 */
package kr.re.etri.ezid.didprops.service;

import kr.re.etri.ezid.json.JsonObjContainable;

public interface ServiceContainable extends JsonObjContainable {
	
	public int size();
	
	public ServicePrimitive get(int index);
	
	public void add(ServicePrimitive param);
	
	public void clear();
	
}
