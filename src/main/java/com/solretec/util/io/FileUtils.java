/*
 * Small file helpers: reading a whole file with a named charset, and taking the file name from a
 * path.
 */
package com.solretec.util.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {
	/**
	 * 按字符集读取整个文件，文件不存在时抛出 IOException。
	 */
	public static String readFileToString(File file, String charset) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), charset);
	}

	/**
	 * 路径中最后一个 / 或 \ 之后的部分。
	 */
	public static String getFileName(String path) {
		// For "a/b\\c.txt" the larger separator index is 3, so the result is "c.txt". With no
		// separator, -1 + 1 = 0 returns the whole path.
		return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
	}
}
