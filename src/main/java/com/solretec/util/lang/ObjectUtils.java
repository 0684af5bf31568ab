/*
 * Creates objects at runtime from class names given as text.
 */
package com.solretec.util.lang;

public class ObjectUtils
{
	/**
	 * 通过无参构造函数创建类的实例。
	 */
	@SuppressWarnings("deprecation")
	public static Object instanceClass(String className) throws ClassNotFoundException,
			InstantiationException, IllegalAccessException
	{
		// Fails unless the class is found and has an accessible no-argument constructor.
		return Class.forName(className).newInstance();
	}
}
