/*
 * Converts hexadecimal text into raw bytes, one byte for each two digits.
 */
package com.solretec.util.crypto;

public class CryptoUtils {
	public static class DESTool {
		/**
		 * 十六进制字符串转字节数组，每两位一个字节。
		 */
		public static byte[] hex2byte(String hex) throws Exception {
			byte[] bytes = new byte[hex.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				// Each pair parses to 0–255 and the cast keeps the low 8 bits, so "FF" becomes -1.
				// An odd final digit is ignored.
				bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			return bytes;
		}
	}
}
