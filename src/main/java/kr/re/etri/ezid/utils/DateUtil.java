/*
 * Parses and formats UTC timestamps in a fixed year-month-day 'T' hour-minute-second 'Z' pattern,
 * and shifts a Date by a number of units of one calendar field.
 */
package kr.re.etri.ezid.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

	private static String RFC3339_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	/**
	 * One shared formatter for all callers; SimpleDateFormat keeps mutable state, so the two
	 * methods that use it are synchronized. The root locale keeps the Gregorian calendar.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat(RFC3339_DATE_FORMAT, Locale.ROOT);
	
	public static synchronized Date fromUTCDateString(String utcDate) throws ParseException {
		// The zone is reset on every call, so parsing and formatting always use UTC whatever the
		// JVM default is.
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.parse(utcDate);
	}
	
	public static synchronized String toUTCDateString(Date date) {
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(date);
	}
	
	/**
	 * The shift runs in the JVM's default time zone; a negative amount moves back, and adding one
	 * month to the 31st lands on the last day of a shorter month.
	 */
	public static Date addTime(Date date, int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(field, amount);
		
		return calendar.getTime();
	}
	
	public static Date addYear(Date date, int amount) {
		return DateUtil.addTime(date, Calendar.YEAR, amount);
	}
	
	public static Date addMonth(Date date, int amount) {
		return DateUtil.addTime(date, Calendar.MONTH, amount);
	}
	
	public static Date addDay(Date date, int amount) {
		return DateUtil.addTime(date, Calendar.DAY_OF_MONTH, amount);
	}
	
}
