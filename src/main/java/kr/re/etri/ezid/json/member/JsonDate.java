package kr.re.etri.ezid.json.member;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kr.re.etri.ezid.json.JsonMember;

/**
 * Date stored as a UTC string such as 2020-01-02T03:04:05Z.
 */
public class JsonDate extends JsonMember<String> {

	private static String RFC3339_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	/**
	 * The shared formatter is not thread-safe, so both helpers are synchronized and set its zone to
	 * UTC before use. The root locale keeps the Gregorian calendar.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat(RFC3339_DATE_FORMAT, Locale.ROOT);
	
	public JsonDate(String key) {
		super(String.class, key);
	}

	public JsonDate(String key, String value) {
		super(String.class, key, value);
	}
	
	public JsonDate(String key, Date value) {
		super(String.class, key, toRfc3339DateString(value));
	}
	
	public Date valueToDate() throws ParseException {		
		return value() == null ? null : fromUTCDateString(value());
	}
	
	/**
	 * A null date is ignored and keeps the previous value.
	 */
	public void value(Date value) {		
		if(value == null)
			return;
		super.value(toRfc3339DateString(value));
	}
	
	static synchronized private Date fromUTCDateString(String date) throws ParseException { 
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));       
        return sdf.parse(date);        
	} 
	
	static synchronized private String toRfc3339DateString(Date date){ 
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);        
	} 

}
