/*
 * Declares a logger that is split first by category and then by level. The four categories are
 * log, heartbeat, exception and sql, matching the first four CattLoggerType values. Each category
 * has the five levels, debug through fatal. Each level is offered with and without a Throwable,
 * which gives forty methods.
 */
package com.solretec.pub.connector.log;

public interface ICattLogger {
	
	/**
	 * General log category: the five levels in order, each as a message-only and a
	 * message-plus-Throwable pair.
	 */
	public void logDebug(String message);

	public void logDebug(String message, Throwable t);

	public void logInfo(String message);

	public void logInfo(String message, Throwable t);

	public void logWarn(String message);

	public void logWarn(String message, Throwable t);

	public void logError(String message);

	public void logError(String message, Throwable t);

	public void logFatal(String message);

	public void logFatal(String message, Throwable t);

	/**
	 * Heartbeat category, with the same level and Throwable pattern as the log group above.
	 */
	public void heartbeatDebug(String message);

	public void heartbeatDebug(String message, Throwable t);

	public void heartbeatInfo(String message);

	public void heartbeatInfo(String message, Throwable t);

	public void heartbeatWarn(String message);

	public void heartbeatWarn(String message, Throwable t);

	public void heartbeatError(String message);

	public void heartbeatError(String message, Throwable t);

	public void heartbeatFatal(String message);

	public void heartbeatFatal(String message, Throwable t);

	/**
	 * Exception category, with the same pattern again.
	 */
	public void exceptionDebug(String message);

	public void exceptionDebug(String message, Throwable t);

	public void exceptionInfo(String message);

	public void exceptionInfo(String message, Throwable t);

	public void exceptionWarn(String message);

	public void exceptionWarn(String message, Throwable t);

	public void exceptionError(String message);

	public void exceptionError(String message, Throwable t);

	public void exceptionFatal(String message);

	public void exceptionFatal(String message, Throwable t);

	/**
	 * SQL category, the last group, with the same pattern.
	 */
	public void sqlDebug(String message);

	public void sqlDebug(String message, Throwable t);

	public void sqlInfo(String message);

	public void sqlInfo(String message, Throwable t);

	public void sqlWarn(String message);

	public void sqlWarn(String message, Throwable t);

	public void sqlError(String message);

	public void sqlError(String message, Throwable t);

	public void sqlFatal(String message);

	public void sqlFatal(String message, Throwable t);
}
