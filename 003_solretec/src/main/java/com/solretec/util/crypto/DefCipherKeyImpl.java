package com.solretec.util.crypto;

import util.CipherKey;

public class DefCipherKeyImpl implements CipherKey{
	@Override
	public byte[] getCipherKey() {
		try {
			// The key comes from a fixed hex literal, so every call yields the same bytes.
			return CryptoUtils.DESTool.hex2byte("303132333435363738394142434445464748494A4B4C4D4E");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the conversion throws; callers must handle a null key.
		return null;
	}

}
