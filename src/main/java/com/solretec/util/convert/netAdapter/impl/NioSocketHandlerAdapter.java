/*
 * Wraps another IHandler: received messages first go through the base class's optional file write
 * and read-back, then reach the wrapped handler, while session creation and exceptions are
 * forwarded unchanged.
 */
package com.solretec.util.convert.netAdapter.impl;

import com.solretec.pub.net.socket.nio.common.interfaze.IHandler;
import com.solretec.pub.net.socket.nio.common.interfaze.ISession;
import com.solretec.util.convert.netAdapter.AbstractNetAdapter;

public class NioSocketHandlerAdapter extends AbstractNetAdapter implements IHandler{
	private IHandler socketHandler;
	
	/**
	 * Uses the base default file and bean names.
	 */
	public NioSocketHandlerAdapter(IHandler socketHandler){
		this.socketHandler=socketHandler;
	}
	
	public NioSocketHandlerAdapter(IHandler socketHandler,String msgFileName,String msgBeanName){
		super(msgFileName,msgBeanName);
		this.socketHandler=socketHandler;
	}

	@Override
	public void onSessionCreated(ISession session) throws Exception {
		socketHandler.onSessionCreated(session);
	}

	@Override
	public void onMessageReceived(ISession session, Object msg) throws Exception {
		// When read-back is on, the wrapped handler gets the deserialized copy, not the received
		// object.
		msg=convertMsgToFile(msg);
		socketHandler.onMessageReceived(session,msg);
	}

	@Override
	public void onExceptionCaught(ISession session, Throwable exception) {
		socketHandler.onExceptionCaught(session,exception);
	}

}
