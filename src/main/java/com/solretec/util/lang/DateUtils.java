/*
 * Supplies the current moment as a java.sql.Timestamp, ready for JDBC parameters.
 */
package com.solretec.util.lang;

import java.sql.Timestamp;

public class DateUtils {
	/**
	 * 当前时间。
	 */
	public static Timestamp getNowTime() {
		return new Timestamp(System.currentTimeMillis());
	}
}
