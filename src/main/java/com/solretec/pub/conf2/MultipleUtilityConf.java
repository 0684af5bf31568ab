/*
 * Parses one XML file and passes the document to each known creater, which adds socket or data
 * source beans to the space for this object's id.
 */
package com.solretec.pub.conf2;

import com.solretec.pub.conf2.transbean.DataSourceBeanCreater;
import com.solretec.pub.conf2.transbean.IConfBeanCreater;
import com.solretec.pub.conf2.transbean.SocketBeanCreater;

import java.io.File;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

/**
 * 把 XML 配置文件载入 id 对应的配置空间 CattXMLSpaceBox.getSpace(id)。
 */
public class MultipleUtilityConf
{
	/**
	 * Each loader instance shares this single array of creaters.
	 */
	private static final IConfBeanCreater[] CREATERS = { new SocketBeanCreater(),
			new DataSourceBeanCreater() };

	private String id;

	public MultipleUtilityConf(String id)
	{
		this.id = id;
	}

	public void addXMLFile(File file) throws DocumentException
	{
		// A parse failure throws here, before any space is touched.
		Document doc = new SAXReader().read(file);
		// Every creater is tried, so one file may add both kinds; a file with neither changes
		// nothing.
		for (IConfBeanCreater creater : CREATERS)
		{
			if (creater.hasElement(doc))
			{
				creater.addSpace(id, doc);
			}
		}
	}
}
