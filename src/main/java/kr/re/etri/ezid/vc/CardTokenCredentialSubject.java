/*
 * Credential subject whose one added member is a card-token info object under the JSON key card,
 * passed straight through its getter and setter.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.didprops.CredentialSubject;

public class CardTokenCredentialSubject extends CredentialSubject {
	
	private CreditCardTokenInfoHolder card = new CreditCardTokenInfoHolder(CreditCardTokenInfo.class, "card");
	
	public CreditCardTokenInfo getCredCardTokenInfo()
	{
		return card.value();
	}
	
	public void setCredCardTokenInfo(CreditCardTokenInfo credCardTokenInfo)
	{
		card.value(credCardTokenInfo);
	}
}
