/*
 * Backs the credential collection with a JsonArrayList of VerifiableCredential stored under the
 * JSON member name "verifiableCredential".
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.json.member.JsonArrayList;

@SuppressWarnings("serial")
public class VerifiableCredentialContainer extends JsonArrayList<VerifiableCredential> implements VerifiableCredentialContainable {
	public VerifiableCredentialContainer() {
		super(VerifiableCredential.class, "verifiableCredential");
	}
}
