package com.solretec.util.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import util.CipherKey;

class DefCipherKeyImplTest {
	@Test
	void returnsTheFixedKey() {
		CipherKey key = new DefCipherKeyImpl();
		byte[] bytes = key.getCipherKey();
		assertEquals(24, bytes.length);
		assertEquals(0x30, bytes[0]);
		assertEquals(0x4E, bytes[23]);
		assertEquals("0123456789ABCDEFGHIJKLMN", new String(bytes));
	}
}
