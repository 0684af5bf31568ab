package com.solretec.util.crypto;

import util.CipherKey;

public class DefCipherKeyImpl implements CipherKey{
	@Override
	public byte[] getCipherKey() {
		try {
			// 密钥为系统属性 solretec.cipher.key 的十六进制串，不写在代码里。
			String hex = System.getProperty("solretec.cipher.key");
			if (hex == null) {
				return null;
			}
			return CryptoUtils.DESTool.hex2byte(hex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when the setting is not hex; callers must handle a null key.
		return null;
	}

}
