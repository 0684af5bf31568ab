/*
 * The single source of key bytes for encryption code.
 */
package util;

/**
 * 提供加解密所用的密钥。
 */
public interface CipherKey {
	/**
	 * DefCipherKeyImpl returns null here when its setting is absent.
	 */
	byte[] getCipherKey();
}
