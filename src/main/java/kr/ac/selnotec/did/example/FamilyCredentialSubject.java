/*
 * Holds a credential subject's family data as JSON members: a list of MemberInfo objects under
 * "member" and an "address" string, on top of the subject inherited from CredentialSubject. The
 * accessors read and write those members directly.
 */
package kr.ac.selnotec.did.example;

import kr.re.etri.ezid.didprops.CredentialSubject;
import kr.re.etri.ezid.json.member.JsonArrayList;
import kr.re.etri.ezid.json.member.JsonString;

public class FamilyCredentialSubject extends CredentialSubject {
	// propertyNames
	JsonArrayList<MemberInfo> member = new JsonArrayList<MemberInfo>(MemberInfo.class, "member");
	JsonString address = new JsonString("address");

	public FamilyCredentialSubject() {
		super();
	}

	public int getMemberCount() {
		return member.size();
	}

	public MemberInfo getMember(int idx) {
		return member.get(idx);
	}

	public void addMember(MemberInfo member) {
		this.member.add(member);
	}

	public String getAddress() {
		return address.value();
	}

	public void setAddress(String address) {
		this.address.value(address);
	}
}
