package kr.re.etri.ezid.utils;

import kr.re.etri.ezid.diddoc.DidDocument;
import kr.re.etri.ezid.diddoc.pubkey.DidPublicKey;

/**
 * Reads keys out of a DID document.
 */
public class DidDocUtil {

	/**
	 * The document's key with that id, as the key class of its type; null when there is none.
	 */
	public DidPublicKey getPublicKeyFromDidDoc(DidDocument didDocument, String publicKeyId) {
		// Throws ClassCastException when a key of an unknown type is not a DidPublicKey.
		return (DidPublicKey)didDocument.findPublicKey(publicKeyId);
	}
}
