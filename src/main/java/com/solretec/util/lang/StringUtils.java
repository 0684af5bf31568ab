/*
 * Emptiness checks that accept null.
 */
package com.solretec.util.lang;

public class StringUtils {
	/**
	 * null 或 "" 时为 true。
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * A string of whitespace only counts as not empty.
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
