package com.solretec.pub.connector.log;

/**
 * Message-only methods, with no Throwable overloads unlike AbstractBasicLogger.
 */
public interface I4jLogger {
	/** debug output */
	public void debug(String message);
	
	/** info outputs */
	public void info(String message);
	
	/** warn output */
	public void warn(String message);
	
	/** error output */
	public void error(String message);
	
	/** fatal output */
	public void fatal(String message);
	
}
