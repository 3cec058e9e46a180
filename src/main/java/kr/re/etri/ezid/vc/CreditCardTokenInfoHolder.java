/*
 * JSON member whose value is a CreditCardTokenInfo object; the constructor passes the class and
 * key to JsonMember.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.json.JsonMember;

public class CreditCardTokenInfoHolder extends JsonMember<CreditCardTokenInfo> {

	public CreditCardTokenInfoHolder(Class<CreditCardTokenInfo> clazz, String key) {
		super(clazz, key);
	}

}
