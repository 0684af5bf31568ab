/*
 * Holds the message-conversion flags in one eagerly created instance, so every caller reads and
 * writes the same pair.
 */
package com.solretec.util.convert;

/**
 * 消息转换的开关：是否把消息写入文件、是否从文件读回。适配器在创建时读取一次。
 */
public class Config {
	private static final Config instn = new Config();

	/**
	 * Both flags start false and stay false until a setter changes them.
	 */
	private boolean writeToFile;
	private boolean readFromFile;

	public static Config getInstn() {
		return instn;
	}

	public boolean isWriteToFile() {
		return writeToFile;
	}

	public void setWriteToFile(boolean writeToFile) {
		this.writeToFile = writeToFile;
	}

	public boolean isReadFromFile() {
		return readFromFile;
	}

	public void setReadFromFile(boolean readFromFile) {
		this.readFromFile = readFromFile;
	}
}
