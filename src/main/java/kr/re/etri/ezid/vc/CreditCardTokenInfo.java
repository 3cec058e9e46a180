/*
 * JSON object with one string member, cardToken, which the getter and setter read and write.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

public class CreditCardTokenInfo extends JsonObject {
	
	private JsonString cardToken = new JsonString(EzidProps.NAME_CARD_TOKEN);
	public String getCardToken() {
		return cardToken.value();
	}
	public void setCardToken(String cardToken) {
		this.cardToken.value(cardToken);
	}

}
