/*
 * Parses optional numeric configuration text.
 */
package com.solretec.pub.conf2;

public class Utils
{
	/**
	 * 大多数元素可以不配：null、空白或非数字的文本返回 0。
	 */
	public static int strToInt(String str)
	{
		if (str == null)
			return 0;
		try
		{
			// Trimming lets " 8 " give 8; out-of-int-range text also gives 0.
			return Integer.parseInt(str.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
