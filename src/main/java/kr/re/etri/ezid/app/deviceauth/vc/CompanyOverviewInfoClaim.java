package kr.re.etri.ezid.app.deviceauth.vc;

import kr.re.etri.ezid.json.member.JsonString;
import kr.re.etri.ezid.json.value.JsonObject;

/**
 * The Class CompanyOverviewInfoClaim.
 */
public class CompanyOverviewInfoClaim extends JsonObject
{
  	/**
  	 * Each string is a JSON member keyed by the literal name; renaming the key changes the
  	 * serialized claim.
  	 */
  	JsonString corpCode = new JsonString("corpCode");
  	JsonString corpName = new JsonString("corpName");
  	JsonString stockCode = new JsonString("stockCode");
  	/**
  	 * The modify date is kept as a plain string, with no date parsing applied.
  	 */
  	JsonString modifyDate = new JsonString("modifyDate");
  	
	/**
	 * Gets the corp code.
	 *
	 * @return the corp code
	 */
	public String getCorpCode() {
		return corpCode.value();
	}
	
	/**
	 * Sets the corp code.
	 *
	 * @param corpCode the new corp code
	 */
	public void setCorpCode(String corpCode) {
		this.corpCode.value(corpCode);
	}
	
	/**
	 * Gets the corp name.
	 *
	 * @return the corp name
	 */
	public String getCorpName() {
		return corpName.value();
	}
	
	/**
	 * Sets the corp name.
	 *
	 * @param corpName the new corp name
	 */
	public void setCorpName(String corpName) {
		this.corpName.value(corpName);
	}
	
	/**
	 * Gets the stock code.
	 *
	 * @return the stock code
	 */
	public String getStockCode() {
		return stockCode.value();
	}
	
	/**
	 * Sets the stock code.
	 *
	 * @param stockCode the new stock code
	 */
	public void setStockCode(String stockCode) {
		this.stockCode.value(stockCode);
	}
	
	/**
	 * Gets the modify date.
	 *
	 * @return the modify date
	 */
	public String getModifyDate() {
		return modifyDate.value();
	}
	
	/**
	 * Sets the modify date.
	 *
	 * @param modifyDate the new modify date
	 */
	public void setModifyDate(String modifyDate) {
		this.modifyDate.value(modifyDate);
	}
}
