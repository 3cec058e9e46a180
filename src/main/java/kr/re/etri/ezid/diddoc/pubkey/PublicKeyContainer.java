/*
 * A JSON array of key entries under the "publicKey" key, with each element built as a
 * DidPublicKeyPrimitive.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import kr.re.etri.ezid.json.member.JsonArrayList;

public class PublicKeyContainer extends JsonArrayList<DidPublicKeyPrimitive> implements PublicKeyContainable {
	public PublicKeyContainer() {
		super(DidPublicKeyPrimitive.class,"publicKey");
	}
}
