package kr.re.etri.ezid.app.deviceauth.vc;

import java.util.Date;

import kr.re.etri.ezid.json.member.JsonDate;
import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

/**
 * The Class DeviceInfoClaim.
 */
public class DeviceInfoClaim extends JsonObject
{
  	JsonString model = new JsonString("model");
  	JsonString modelName = new JsonString("modelName");
  	JsonString serialNo = new JsonString("serialNo");
  	JsonString manufacture = new JsonString("manufacture");
  	/**
  	 * Unlike the other fields, this member is a JsonDate. It is set from a java.util.Date but read
  	 * back as a String.
  	 */
  	JsonDate manufactureDate = new JsonDate("manufactureDate");
  	
	/**
	 * Gets the model.
	 *
	 * @return the model
	 */
	public String getModel() {
		return model.value();
	}
	
	/**
	 * Sets the model.
	 *
	 * @param model the new model
	 */
	public void setModel(String model) {
		this.model.value(model);
	}
	
	/**
	 * Gets the model name.
	 *
	 * @return the model name
	 */
	public String getModelName() {
		return modelName.value();
	}
	
	/**
	 * Sets the model name.
	 *
	 * @param modelName the new model name
	 */
	public void setModelName(String modelName) {
		this.modelName.value(modelName);
	}
	
	/**
	 * Gets the serial no.
	 *
	 * @return the serial no
	 */
	public String getSerialNo() {
		return serialNo.value();
	}

	/**
	 * Sets the serial no.
	 *
	 * @param serialNo the new serial no
	 */
	public void setSerialNo(String serialNo) {
		this.serialNo.value(serialNo);
	}
	
	/**
	 * Gets the manufacture.
	 *
	 * @return the manufacture
	 */
	public String getManufacture() {
		return manufacture.value();
	}
	
	/**
	 * Sets the manufacture.
	 *
	 * @param manufacture the new manufacture
	 */
	public void setManufacture(String manufacture) {
		this.manufacture.value(manufacture);
	}
	
	/**
	 * Gets the manufacture date.
	 *
	 * @return the manufacture date
	 */
	public String getManufactureDate() {
		return manufactureDate.value();
	}
	
	/**
	 * Sets the manufacture date.
	 *
	 * @param manufactureDate the new manufacture date
	 */
	public void setManufactureDate(Date manufactureDate) {
		this.manufactureDate.value(manufactureDate);
	}
}
