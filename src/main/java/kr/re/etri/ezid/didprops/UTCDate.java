/*
 * Wraps a Date and converts it to and from a UTC date string through DateUtil; the date stays null
 * until a setter runs.
 */
package kr.re.etri.ezid.didprops;

import java.text.ParseException;
import java.util.Date;

import kr.re.etri.ezid.utils.DateUtil;

public class UTCDate {
	private Date date;

	public UTCDate() {

	}

	public Date get() {
		return date;
	}

	public String getUtcDateString() {
		return DateUtil.toUTCDateString(date);
	}

	public void set(Date date) {
		this.date = date;
	}

	/**
	 * A string DateUtil cannot parse throws ParseException and leaves the previous date in place.
	 */
	public void setUtcDateString(String date) throws ParseException {
		this.date = DateUtil.fromUTCDateString(date);
	}
}
