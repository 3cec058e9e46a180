/*
 * Context list that starts with the W3C credentials context URI, added at construction.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.ContextPrimitive;

public class VcContext extends ContextPrimitive {
	private static String vcContextUri = "https://www.w3.org/2018/credentials/v1";
	
	public VcContext() {
		add(vcContextUri);
	}
}
