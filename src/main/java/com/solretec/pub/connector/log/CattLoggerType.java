/*
 * Names the log categories: general log, heartbeat, exception and SQL, plus UNKNOW.
 */
package com.solretec.pub.connector.log;

public enum CattLoggerType {
	LOG,
	HEARTBEAT,
	EXCEPTION,
	SQL,
	UNKNOW
}
