/*
 * Declares a five-level logging contract, debug through fatal, in which each level comes in two
 * forms: a plain message, or a message with a Throwable. Subclasses decide where the output goes.
 */
package com.solretec.pub.connector.log;

public abstract class AbstractBasicLogger {
	public abstract void debug(String message);
	public abstract void debug(String message,Throwable t);
	
	public abstract void info(String message);
	public abstract void info(String message,Throwable t);
	
	public abstract void warn(String message);
	public abstract void warn(String message,Throwable t);
	
	public abstract void error(String message);
	public abstract void error(String message,Throwable t);
	
	public abstract void fatal(String message);
	public abstract void fatal(String message,Throwable t);
}
