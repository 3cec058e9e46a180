/*
 * Represents one family member as a JSON object with five string members: "name", "birthdate",
 * "gender", "phone" and "email". Each getter and setter reads or writes the value of its own
 * member. Some JSON names differ from the accessor names; for example, setPhoneNumber writes
 * "phone" and setBirthDate writes "birthdate".
 */
package kr.ac.selnotec.did.example;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

public class MemberInfo extends JsonObject {
	private JsonString name = new JsonString("name");
	private JsonString birthdate = new JsonString("birthdate");
	private JsonString gender = new JsonString("gender");
	private JsonString phone = new JsonString("phone");
	private JsonString email = new JsonString("email");


	public MemberInfo() {
	}

	public String getName() {
		return this.name.value();
	}

	public void setName(String name) {
		this.name.value(name);
	}

	public String getBirthDate() {
		return this.birthdate.value();
	}

	/**
	 * No format is checked here, and the demo passes dotted dates such as 1972.05.10.
	 */
	public void setBirthDate(String yyyymmdd) {
		this.birthdate.value(yyyymmdd);
	}

	public String getGender() {
		return this.gender.value();
	}

	public void setGender(String gender) {
		this.gender.value(gender);
	}

	public String getPhoneNumber() {
		return this.phone.value();
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phone.value(phoneNumber);
	}

	public String getEmail() {
		return this.email.value();
	}

	public void setEmail(String email) {
		this.email.value(email);
	}
}
