/*
 * Attaches a Logback ListAppender to the SLF4J logger that shares Basic4jLogger's name, then logs
 * once at each level, with and without a throwable. It checks that the ten events arrive in order
 * with the expected level, message and exception.
 */
package com.solretec.pub.connector.log;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class Basic4jLoggerTest {
	@Test
	void writesEachLevelToTheNamedSlf4jLogger() {
		Logger target = (Logger) LoggerFactory.getLogger("basic4j.test");
		// DEBUG is set explicitly so the debug calls are not filtered before they reach the
		// appender.
		target.setLevel(Level.DEBUG);
		ListAppender<ILoggingEvent> seen = new ListAppender<ILoggingEvent>();
		// A Logback appender records nothing until it is started.
		seen.start();
		target.addAppender(seen);

		Basic4jLogger log = new Basic4jLogger("basic4j.test");
		Exception t = new Exception("boom");
		log.debug("d");
		log.info("i");
		log.warn("w");
		log.error("e");
		log.fatal("f");
		log.debug("d", t);
		log.info("i", t);
		log.warn("w", t);
		log.error("e", t);
		log.fatal("f", t);

		// fatal arrives at ERROR, because SLF4J has no fatal level. The index i % 5 pairs events
		// 0–4 and 5–9 with the same level and message.
		Level[] levels = { Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR, Level.ERROR };
		String[] messages = { "d", "i", "w", "e", "f" };
		assertEquals(10, seen.list.size());
		for (int i = 0; i < 10; i++) {
			ILoggingEvent event = seen.list.get(i);
			assertEquals(levels[i % 5], event.getLevel());
			assertEquals(messages[i % 5], event.getMessage());
			if (i < 5) {
				assertNull(event.getThrowableProxy());
			} else {
				// Events 5–9 come from the overloads that take an exception and carry its message.
				assertNotNull(event.getThrowableProxy());
				assertEquals("boom", event.getThrowableProxy().getMessage());
			}
		}
	}
}
