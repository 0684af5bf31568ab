package com.solretec.pub.conf2.transbean;

import org.dom4j.Document;

/**
 * 从配置文档中创建某一类配置 bean，放入 id 对应的配置空间。
 */
public interface IConfBeanCreater
{
	/**
	 * 只在 hasElement 返回 true 后调用。
	 */
	void addSpace(String id, Document doc);

	/**
	 * 文档中是否有本类配置的元素。
	 */
	boolean hasElement(Document doc);
}
