/*
 * Reads each datasource child of the root's datasources element and stores it as a DataSourceBean
 * in the space for the given id.
 */
package com.solretec.pub.conf2.transbean;

import com.solretec.pub.conf2.CattXMLSpace;
import com.solretec.pub.conf2.CattXMLSpaceBox;
import com.solretec.pub.connector.bean.DataSourceBean;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Builds DataSourceBean entries from the datasource children of the root's datasources element.
 */
public class DataSourceBeanCreater implements IConfBeanCreater
{
	/** 无 id 的数据源，DB.getConnection("") 取的就是它 */
	public static final String DEFAULT_ID = "";

	@Override
	public void addSpace(String id, Document doc)
	{
		// The space is created here even if no datasource children follow.
		CattXMLSpace spaces = CattXMLSpaceBox.getSpace(id);
		// Non-null only because callers check hasElement first.
		Element bases = doc.getRootElement().element("datasources");
		Iterator<Element> it = bases.elementIterator("datasource");
		while (it.hasNext())
		{
			Element e = it.next();
			String sid = e.attributeValue("id");
			// A datasource element without an id falls back to DEFAULT_ID, so at most one such
			// element survives.
			if (sid == null)
			{
				sid = DEFAULT_ID;
			}
			DataSourceBean ds = new DataSourceBean();
			ds.setId(sid);
			// For a missing child element, elementTextTrim gives null, which is stored as is.
			ds.setDriver(e.elementTextTrim("driver"));
			ds.setUrl(e.elementTextTrim("url"));
			ds.setUser(e.elementTextTrim("user"));
			ds.setPassword(e.elementTextTrim("password"));
			// A repeated id overwrites the earlier bean, from this file or an earlier one.
			spaces.getDataSources().put(sid, ds);
		}
	}

	@Override
	public boolean hasElement(Document doc)
	{
		return doc.getRootElement().element("datasources") != null;
	}
}
