/*
 * Declares an indexed list of key entries, implemented by both the publicKey and the
 * verificationMethod containers.
 */
package kr.re.etri.ezid.diddoc.pubkey;

import kr.re.etri.ezid.json.JsonObjContainable;

public interface PublicKeyContainable extends JsonObjContainable {

	int size();
	DidPublicKeyPrimitive get(int i);
	void add(DidPublicKeyPrimitive pubKeyPrimitive);
	void clear();
}
