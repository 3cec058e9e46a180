/*
 * Indexed list contract for status entries, used by the status list's linear claim-id scans.
 */
package kr.re.etri.ezid.status;

import kr.re.etri.ezid.json.JsonObjContainable;

public interface VcStatusContainable extends JsonObjContainable
{
	public int size();
	public VcStatusInfo get(int index);
	public void add(VcStatusInfo value);
	public void clear();
	public void remove(int index);
}
