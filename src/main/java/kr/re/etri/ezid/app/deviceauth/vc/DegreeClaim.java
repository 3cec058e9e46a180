package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

/**
 * The Class DegreeClaim.
 */
public class DegreeClaim extends JsonObject
{
  	/**
  	 * Every field here is a string, including the dates, so the date format is up to the caller.
  	 */
  	JsonString name = new JsonString("name");
  	JsonString dateOfBirth = new JsonString("dateOfBirth");
  	JsonString degree = new JsonString("degree");
  	JsonString academicSubject = new JsonString("academicSubject");
  	/**
  	 * Both dates are stored exactly as given, with no validation.
  	 */
  	JsonString dateOfGraduate = new JsonString("dateOfGraduate");
  	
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
	 * Gets the degree.
	 *
	 * @return the degree
	 */
	public String getDegree() {
		return degree.value();
	}
	
	/**
	 * Sets the degree.
	 *
	 * @param degree the new degree
	 */
	public void setDegree(String degree) {
		this.degree.value(degree);
	}
	
	/**
	 * Gets the academic subject.
	 *
	 * @return the academic subject
	 */
	public String getAcademicSubject() {
		return academicSubject.value();
	}
	
	/**
	 * Sets the academic subject.
	 *
	 * @param academicSubject the new academic subject
	 */
	public void setAcademicSubject(String academicSubject) {
		this.academicSubject.value(academicSubject);
	}
	
	/**
	 * Gets the date of graduate.
	 *
	 * @return the date of graduate
	 */
	public String getDateOfGraduate() {
		return dateOfGraduate.value();
	}
	
	/**
	 * Sets the date of graduate.
	 *
	 * @param dateOfGraduate the new date of graduate
	 */
	public void setDateOfGraduate(String dateOfGraduate) {
		this.dateOfGraduate.value(dateOfGraduate);
	}
}
