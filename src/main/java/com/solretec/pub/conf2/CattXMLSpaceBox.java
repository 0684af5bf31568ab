/*
 * Keeps one process-wide registry of configuration spaces keyed by id. Every loader and reader
 * that asks for the same id gets the same space object.
 */
package com.solretec.pub.conf2;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 id 保存全部配置空间。
 */
public class CattXMLSpaceBox
{
	private static final Map<String, CattXMLSpace> spaces = new ConcurrentHashMap<String, CattXMLSpace>();

	/**
	 * 首次使用时创建，之后每次返回同一个对象。
	 */
	public static CattXMLSpace getSpace(String id)
	{
		// computeIfAbsent is atomic on a ConcurrentHashMap, so concurrent first calls for one id
		// still share one space; a null id throws.
		return spaces.computeIfAbsent(id, k -> new CattXMLSpace());
	}

	public static Collection<CattXMLSpace> getSpaces()
	{
		// A live view: spaces created later appear in it.
		return spaces.values();
	}
}
