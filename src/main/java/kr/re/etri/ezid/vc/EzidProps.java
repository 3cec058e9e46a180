/*
 * String constants: the extra context entry and the type names that credentials append, and the
 * JSON member keys used by credential subjects and claim objects.
 */
package kr.re.etri.ezid.vc;

public interface EzidProps {
	
	String VC_CONTEXT_URL = "https://www.credentials-issuer.example/vc";
	String VC_TYPE_ADULT = "AdultCredential";
	String VC_TYPE_CARD_TOKEN = "CardTokenCredential";
	String VC_TYPE_EMPLOYMENT = "EmploymentCredential";
	
	String VC_TYPE_DEVICE_INFO = "DeviceInfoCredential";
	String VC_TYPE_MEMBERSHIP = "MembershipCredential";
	String VC_TYPE_COMPANY_OVERVIEW_INFO = "CompanyOverviewInfoCredential";
	String VC_TYPE_DEGREE = "DegreeCredential";
	String VC_TYPE_INTERNSHIP = "InternshipCredential";
	
	
	
	/**
	 * Member keys; NAME_CLAIM_USERNAME, NAME_STUDENT_NAME and NAME_INTERN_NAME share the value
	 * name, so one object that used two of them would write to a single key.
	 */
	String NAME_ISSUER_INFO = "issuerInfo";
	String NAME_AGE_OF_OVER = "ageOfOver";
	String NAME_CREDENTIAL_INFO = "credentialInfo";
	
	/**
	 * Card keys; CreditCardTokenInfo uses NAME_CARD_TOKEN.
	 */
	String NAME_CARD_TOKEN = "cardToken";
	String NAME_CARD_NAME = "cardName";
	String NAME_CARD_GOODS_NO = "cardGoodsNo";
	String NAME_CARD_IMAGE_URL = "cardImageUrl";
	String NAME_CARD_NO = "cardNo";

	/**
	 * Keys for the members that EmployMentClaimInfo builds.
	 */
	String NAME_CLAIM_USERNAME = "name";
	String NAME_CLAIM_BIRTHDATE = "birthdate";
	String NAME_CLAIM_ENTEREDDATE = "enteredDate";
	String NAME_CLAIM_RANK = "rank";
	String NAME_CLAIM_DEPT = "dept";
	String NAME_CLAIM_COMPANY = "company";
	
	/**
	 * The device, corporate, degree and internship groups below are plain key names with no checks
	 * attached.
	 */
	String NAME_MODEL = "model";
	String NAME_MODEL_NAME = "modelName";
	String NAME_SERIAL_NO = "serialNo";
	String NAME_MANUFACTURE = "manufacture";
	String NAME_MANUFACTURE_DATE = "manufactureDate";
	String NAME_USER = "user";
	String NAME_USER_ID = "userId";
	String NAME_DEVICE_DID = "deviceDid";
	String NAME_DEVICE_VC_ID = "deviceVcId";
	
	

	String NAME_CORP_CODE = "corpCode";
	String NAME_CORP_NAME = "corpName";
	String NAME_STOCK_CODE = "stockCode";
	String NAME_MODIFY_DATE = "modifyDate";

	String NAME_STUDENT_NAME = "name";
	String NAME_DATE_OF_BIRTH = "dateOfBirth";
	String NAME_DEGREE = "degree";
	String NAME_ACADEMIC_SUBJECT = "academicSubject";
	String NAME_DATE_OF_GRADUATE = "dateOfGraduate";
	
	
	
	String NAME_INTERN_NAME = "name";
	String NAME_DEPARTMENT = "department";
	String NAME_TYPE_OF_EMPLOYMENT = "typeOfEmployment";
	String NAME_TERM_OF_A_CONTRACT = "termOfAContract";	
}
