/*
 * Passes every call to an slf4j logger looked up once by name, keeping the message and throwable
 * unchanged.
 */
package com.solretec.pub.connector.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes through the slf4j logger of the given name. slf4j has no fatal level, so fatal writes at
 * error.
 */
public class Log4jLogger implements I4jLogger {
	private final Logger logger;

	public Log4jLogger(String name) {
		// The logger is fetched once here and reused for every call.
		logger = LoggerFactory.getLogger(name);
	}

	public void debug(String message) {
		logger.debug(message);
	}

	public void debug(String message, Throwable t) {
		logger.debug(message, t);
	}

	public void info(String message) {
		logger.info(message);
	}

	public void info(String message, Throwable t) {
		logger.info(message, t);
	}

	public void warn(String message) {
		logger.warn(message);
	}

	public void warn(String message, Throwable t) {
		logger.warn(message, t);
	}

	public void error(String message) {
		logger.error(message);
	}

	public void error(String message, Throwable t) {
		logger.error(message, t);
	}

	public void fatal(String message) {
		// Fatal messages share the error level, so log filters cannot tell them from error
		// messages.
		logger.error(message);
	}

	public void fatal(String message, Throwable t) {
		logger.error(message, t);
	}
}
