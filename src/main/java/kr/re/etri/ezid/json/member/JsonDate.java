/*
 * Keeps a date as a string member and converts Date values to and from UTC text through DateUtil.
 */
package kr.re.etri.ezid.json.member;

import java.text.ParseException;
import java.util.Date;

import kr.re.etri.ezid.json.JsonMember;
import kr.re.etri.ezid.utils.DateUtil;

/**
 * Date stored as a UTC string such as 2020-01-02T03:04:05Z, formatted and parsed by DateUtil.
 */
public class JsonDate extends JsonMember<String> {

	public JsonDate(String key) {
		super(String.class, key);
	}

	public JsonDate(String key, String value) {
		super(String.class, key, value);
	}
	
	public JsonDate(String key, Date value) {
		super(String.class, key, DateUtil.toUTCDateString(value));
	}
	
	/**
	 * Returns null when no value is set; otherwise any ParseException from DateUtil is passed on.
	 */
	public Date valueToDate() throws ParseException {		
		return value() == null ? null : DateUtil.fromUTCDateString(value());
	}
	
	/**
	 * A null Date leaves the current value unchanged instead of clearing it.
	 */
	public void value(Date value) {		
		if(value == null)
			return;
		super.value(DateUtil.toUTCDateString(value));
	}

}
