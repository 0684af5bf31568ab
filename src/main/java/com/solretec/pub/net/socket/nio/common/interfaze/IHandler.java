package com.solretec.pub.net.socket.nio.common.interfaze;

/**
 * Receives the events of a socket session.
 */
public interface IHandler {
	void onSessionCreated(ISession session) throws Exception;

	void onMessageReceived(ISession session, Object msg) throws Exception;

	void onExceptionCaught(ISession session, Throwable exception);
}
