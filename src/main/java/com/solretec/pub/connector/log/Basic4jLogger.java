/*
 * Implements the five-level logging contract by forwarding each call to a Log4jLogger built from
 * the name given to the constructor. The message and any Throwable are passed on unchanged, so
 * levels map one to one.
 */
package com.solretec.pub.connector.log;

public class Basic4jLogger extends AbstractBasicLogger{
	/**
	 * Created once, in the constructor, and never replaced. It is protected so that subclasses
	 * write through the same underlying logger.
	 */
	protected Log4jLogger log4jLogger;
	
	public Basic4jLogger(String name) {
		log4jLogger=new Log4jLogger(name);
	}
	
	@Override
	public void debug(String message) {
		log4jLogger.debug(message);
	}

	@Override
	public void info(String message) {
		log4jLogger.info(message);
	}

	@Override
	public void warn(String message) {
		log4jLogger.warn(message);
	}

	@Override
	public void error(String message) {
		log4jLogger.error(message);
	}

	@Override
	public void fatal(String message) {
		log4jLogger.fatal(message);
	}

	@Override
	public void debug(String message, Throwable t) {
		log4jLogger.debug(message, t);
	}

	@Override
	public void info(String message, Throwable t) {
		log4jLogger.info(message, t);
	}

	@Override
	public void warn(String message, Throwable t) {
		log4jLogger.warn(message, t);
	}

	@Override
	public void error(String message, Throwable t) {
		log4jLogger.error(message, t);
	}

	@Override
	public void fatal(String message, Throwable t) {
		log4jLogger.fatal(message, t);
	}

}
