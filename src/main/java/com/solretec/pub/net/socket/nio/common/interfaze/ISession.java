package com.solretec.pub.net.socket.nio.common.interfaze;

/**
 * A socket session; the socket framework that calls a handler hands it in.
 */
public interface ISession {
}
