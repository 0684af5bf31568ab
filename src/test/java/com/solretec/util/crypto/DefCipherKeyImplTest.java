/*
 * Checks that DefCipherKeyImpl turns the hex text in the solretec.cipher.key system property into
 * key bytes, and returns null while the property is unset.
 */
package com.solretec.util.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import util.CipherKey;

class DefCipherKeyImplTest {
	@Test
	void readsTheKeyFromItsSetting() {
		CipherKey key = new DefCipherKeyImpl();
		System.clearProperty("solretec.cipher.key");
		assertNull(key.getCipherKey());
		System.setProperty("solretec.cipher.key", "00017F80FF");
		try {
			// Bytes above 0x7F come back negative as Java bytes, hence the casts.
			assertArrayEquals(new byte[] { 0, 1, 0x7F, (byte) 0x80, (byte) 0xFF }, key.getCipherKey());
		} finally {
			// Cleared in finally so no other test sees a key, even if the assertion fails.
			System.clearProperty("solretec.cipher.key");
		}
	}
}
