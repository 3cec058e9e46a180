/*
 * JSON object for an employment claim with six string members: name, birth date, entry date, rank,
 * department and company. Setters take plain strings, but getters return the JsonString members
 * themselves, so callers read values through those members.
 */
package kr.re.etri.ezid.vc;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

public class EmployMentClaimInfo extends JsonObject {
	
	private JsonString name = new JsonString(EzidProps.NAME_CLAIM_USERNAME);
	private JsonString birthdate = new JsonString(EzidProps.NAME_CLAIM_BIRTHDATE);
	private JsonString enteredDate = new JsonString(EzidProps.NAME_CLAIM_ENTEREDDATE);
	private JsonString rank = new JsonString(EzidProps.NAME_CLAIM_RANK);
	private JsonString dept = new JsonString(EzidProps.NAME_CLAIM_DEPT);
	private JsonString company = new JsonString(EzidProps.NAME_CLAIM_COMPANY);
		
	/**
	 * Turns off errorIfNull for the last four members, so they may be absent; name and birthdate
	 * keep the setting they were constructed with.
	 */
	public EmployMentClaimInfo() {
		enteredDate.errorIfNull(false);
		rank.errorIfNull(false);
		dept.errorIfNull(false);
		company.errorIfNull(false);
	}

	/**
	 * The live member is returned, so a change made through it changes this claim.
	 */
	public JsonString getName() {
		return name;
	}

	public void setName(String name) {
		this.name.value(name); 
	}

	public JsonString getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate.value(birthdate); 
	}

	public JsonString getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(String enteredDate) {
		this.enteredDate.value(enteredDate); 
	}

	public JsonString getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank.value(rank); 
	}

	public JsonString getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept.value(dept); 
	}

	public JsonString getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company.value(company); 
	}
	
}
