/*
 * Reads a whole stream into a string.
 */
package com.solretec.pub.connector.version;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamUtils {
	/**
	 * 按字符集读完整个流并关闭它。
	 */
	public static String InputStreamTOString(InputStream in, String charset) throws IOException {
		try {
			return new String(in.readAllBytes(), charset);
		} finally {
			// The stream is closed even when reading or decoding throws.
			in.close();
		}
	}
}
