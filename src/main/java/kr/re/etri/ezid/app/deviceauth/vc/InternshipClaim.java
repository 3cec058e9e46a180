package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

/**
 * The Class InternshipClaim.
 */
public class InternshipClaim extends JsonObject
{
  	/**
  	 * All fields are strings serialized under their literal key names; the date and contract term
  	 * are not validated.
  	 */
  	JsonString name = new JsonString("name");
  	JsonString dateOfBirth = new JsonString("dateOfBirth");
  	JsonString department = new JsonString("department");
  	JsonString typeOfEmployment = new JsonString("typeOfEmployment");
  	JsonString termOfAContract = new JsonString("termOfAContract");
	
	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name.value();
	}
	
	/**
	 * Sets the name.
	 *
	 * @param name the new name
	 */
	public void setName(String name) {
		this.name.value(name);
	}
	
	/**
	 * Gets the date of birth.
	 *
	 * @return the date of birth
	 */
	public String getDateOfBirth() {
		return dateOfBirth.value();
	}
	
	/**
	 * Sets the date of birth.
	 *
	 * @param dateOfBirth the new date of birth
	 */
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth.value(dateOfBirth);
	}
	
	/**
	 * Gets the department.
	 *
	 * @return the department
	 */
	public String getDepartment() {
		return department.value();
	}
	
	/**
	 * Sets the department.
	 *
	 * @param department the new department
	 */
	public void setDepartment(String department) {
		this.department.value(department);
	}
	
	/**
	 * Gets the type of employment.
	 *
	 * @return the type of employment
	 */
	public String getTypeOfEmployment() {
		return typeOfEmployment.value();
	}
	
	/**
	 * Sets the type of employment.
	 *
	 * @param typeOfEmployment the new type of employment
	 */
	public void setTypeOfEmployment(String typeOfEmployment) {
		this.typeOfEmployment.value(typeOfEmployment);
	}
	
	/**
	 * Gets the term of a contract.
	 *
	 * @return the term of a contract
	 */
	public String getTermOfAContract() {
		return termOfAContract.value();
	}
	
	/**
	 * Sets the term of a contract.
	 *
	 * @param termOfAContract the new term of a contract
	 */
	public void setTermOfAContract(String termOfAContract) {
		this.termOfAContract.value(termOfAContract);
	}
}
