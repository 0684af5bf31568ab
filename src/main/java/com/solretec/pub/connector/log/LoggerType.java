/*
 * Lists the logger kinds THREAD, CATTLOG and CUSTOM as plain constants with no fields or
 * behaviour.
 */
package com.solretec.pub.connector.log;

public enum LoggerType {
	THREAD,
	CATTLOG,
	CUSTOM
}
