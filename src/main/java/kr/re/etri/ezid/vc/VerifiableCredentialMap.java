/*
 * Static registry that maps a credential's ordered type list to the class to instantiate for it.
 */
package kr.re.etri.ezid.vc;

import java.util.HashMap;

public class VerifiableCredentialMap {
	private static HashMap<String, Class> map = new HashMap<>(); 
	
	// Joins the type names with ";" to form the lookup key
	private static String getTypeString(VcTypes type) {
		String typeString = "";
		for (int i = 0 ; i < type.size() ; i++) {
			typeString += type.get(i);
			typeString += ";";
		}
		return typeString;
	}
	
	@SuppressWarnings("rawtypes")
	public static <T> void addVerifiableCredential(VcTypes type, Class clazz) {
		map.put(getTypeString(type), clazz); 
	}

	public static VerifiableCredential newInstance(VcTypes type) throws InstantiationException, IllegalAccessException {
		// The key depends on order, so types ["VerifiableCredential", "X"] give
		// "VerifiableCredential;X;". An unregistered key yields null, and the next line then
		// throws NullPointerException.
		Class clazz = map.get(getTypeString(type));
		return (VerifiableCredential) clazz.newInstance();
	} 
}
