/*
 * Holds static defaults that JsonSerializable and JsonFormatter copy into their fields when they
 * are constructed, and all of them start true. Changing a value therefore affects only objects
 * created afterwards.
 */
package kr.re.etri.ezid.json.config;

public class JsonGlobalConfig {
	
	/**
	 * With both defaults true, a null member throws, because serialize checks errorIfNull before
	 * deleteIfNull.
	 */
	private static boolean errorIfNull = true;
	private static boolean deleteIfNull = true;
	
	private static boolean toPrettyString = true;

	private static boolean applyingContext = true;
	
	public static boolean deleteIfNull() {
		return deleteIfNull;
	}
	
	public static void deleteIfNull(boolean deleteIfNull) {
		JsonGlobalConfig.deleteIfNull = deleteIfNull;
	}
	
	public static boolean errorIfNull() {
		return errorIfNull;
	}
	
	public static void errorIfNull(boolean errorIfNull) {
		JsonGlobalConfig.errorIfNull = errorIfNull;
	}
	
	public static boolean toPrettyString() {
		return toPrettyString;
	}

	public static void setToPrettyString(boolean toPrettyString) {
		JsonGlobalConfig.toPrettyString = toPrettyString;
	}

	public static boolean jsonCompact() {
		return applyingContext;
	}

	public static void setJsonCompact(boolean applyingContext) {
		JsonGlobalConfig.applyingContext = applyingContext;
	}
	
	
}
