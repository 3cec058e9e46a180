/*
 * Console logger with one global level: DEBUG messages print at ANYTHING or DEBUG, INFO messages
 * print at any level below NONE, and NONE, the default, silences both.
 */
package kr.re.etri.ezid.utils;

public class SimpleL {
	public static final int ANYTHING = 0;
	public static final int DEBUG = 1;
	public static final int INFO = 2;
	public static final int NONE = 3;
	
	private static int currentLevel = NONE;

	public static void setLevel(int level) {
		currentLevel = level;
	}

	public static void logD(String message) {
		if (currentLevel < INFO) {
			System.out.println("[DEBUG] " + message);
		}
	}

	public static void logI(String message) {
		if (currentLevel < NONE) {
			System.out.println("[INFO] " + message);
		}
	}
}
