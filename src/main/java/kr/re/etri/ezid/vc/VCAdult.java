/*
 * Adult credential built with a one-subject container and an EzidProof container; it appends the
 * issuer context entry and the AdultCredential type and adds an issuerInfo string member.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.json.member.JsonString;

public class VCAdult extends VerifiableCredential {
	
	private JsonString issuerInfo = new JsonString(EzidProps.NAME_ISSUER_INFO);

	public VCAdult() {
		super(new AdultCredentialSubjectContainer(), new EzidProofContainer());
		getContext().add(EzidProps.VC_CONTEXT_URL);
		getType().add(EzidProps.VC_TYPE_ADULT);
	}

	public String getIssuerInfo() {
		return issuerInfo.value();
	}

	public void setIssuerInfo(String issuerInfo) {
		this.issuerInfo.value(issuerInfo);
	}
	
}
