/*
 * Checks NioSocketHandlerAdapter, which wraps a caller's IHandler. With both conversion flags on,
 * a message is serialised to the out folder and read back, so the handler gets an equal but
 * distinct object. With both flags off, sessions, messages and exceptions pass through unchanged.
 */
package com.solretec.util.convert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solretec.pub.net.socket.nio.common.interfaze.IHandler;
import com.solretec.pub.net.socket.nio.common.interfaze.ISession;
import com.solretec.util.convert.netAdapter.impl.NioSocketHandlerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NioSocketHandlerAdapterTest {
	/** The caller's handler: records what reaches it. */
	static class Recorder implements IHandler {
		/**
		 * Every callback appends here, so the index shows arrival order.
		 */
		final List<Object> seen = new ArrayList<Object>();

		public void onSessionCreated(ISession session) {
			seen.add(session);
		}

		public void onMessageReceived(ISession session, Object msg) {
			seen.add(msg);
		}

		public void onExceptionCaught(ISession session, Throwable exception) {
			seen.add(exception);
		}
	}

	private static NioSocketHandlerAdapter adapter(Recorder handler, boolean write, boolean read) {
		// The flags are set before construction because the adapter reads the shared Config once,
		// when it is built.
		Config.getInstn().setWriteToFile(write);
		Config.getInstn().setReadFromFile(read);
		return new NioSocketHandlerAdapter(handler, "msgFile", "msgBean");
	}

	@Test
	void bothFlagsOnHandsOnTheObjectReadBack() throws Exception {
		// The file name follows ConvertUtils' naming in READ_FOLDER. The file is deleted first, so
		// its existence afterwards proves this run wrote it.
		File file = new File(ConvertUtils.READ_FOLDER, NioSocketHandlerAdapter.class.getName() + "_msgFile_msgBean.ser");
		file.delete();
		Recorder handler = new Recorder();
		// An ArrayList is serialisable and compares by content, which is what lets equality hold
		// after the round trip.
		ArrayList<String> msg = new ArrayList<String>(List.of("a", "b"));
		adapter(handler, true, true).onMessageReceived(null, msg);
		assertEquals(msg, handler.seen.get(0));
		// Not the same object, so the handler received the deserialised copy.
		assertNotSame(msg, handler.seen.get(0));
		assertTrue(file.exists());
	}

	@Test
	void bothFlagsOffHandsOnTheSameObjectAndEvents() throws Exception {
		Recorder handler = new Recorder();
		NioSocketHandlerAdapter adapter = adapter(handler, false, false);
		// Set after the adapter is built: it keeps the flags it read.
		Config.getInstn().setReadFromFile(true);
		// ISession declares no methods, so an empty anonymous class is enough.
		ISession session = new ISession() {
		};
		Object msg = new Object();
		RuntimeException error = new RuntimeException();
		adapter.onSessionCreated(session);
		adapter.onMessageReceived(session, msg);
		adapter.onExceptionCaught(session, error);
		assertSame(session, handler.seen.get(0));
		assertSame(msg, handler.seen.get(1));
		assertSame(error, handler.seen.get(2));
		// Exactly three entries, so the adapter added no extra events.
		assertEquals(3, handler.seen.size());
	}
}
