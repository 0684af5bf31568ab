/*
 * Reads the server and client children of a document's <sockets> element into SocketBean objects
 * and stores them in the CattXMLSpace registered under the given id, keyed by each element's id
 * attribute. addSpace reads servers first, then clients, and sets the static type flag before each
 * pass; createBean reads that flag to label each bean "server" or "client". hasElement tells a
 * caller whether <sockets> exists.
 */
package com.solretec.pub.conf2.transbean;

import com.solretec.pub.conf2.CattXMLSpace;
import com.solretec.pub.conf2.CattXMLSpaceBox;
import com.solretec.pub.conf2.Utils;
import com.solretec.pub.connector.bean.SocketBean;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;

public class SocketBeanCreater implements IConfBeanCreater
{
	public static final String DEFAULT_ID = "_defalut_socket";

	/**
	 * Shared by all instances: true during the server pass, false during the client pass, and left
	 * false afterwards, so a direct createBean call after addSpace yields "client".
	 */
	protected static boolean type = true;

	@Override
	public void addSpace(String id, Document doc)
	{
		CattXMLSpace spaces = CattXMLSpaceBox.getSpace(id);
		Element root = doc.getRootElement();
		String sid = null;
		Element bases = root.element("sockets");
		// Without a <sockets> element, bases is null and this call throws NullPointerException, so
		// callers check hasElement first.
		Iterator<Element> it = bases.elementIterator("server");
		type = true;
		while (it.hasNext())
		{
			Element e = it.next();
			sid = e.attributeValue("id");
			if (sid == null || sid.length() == 0)
			{
				sid = DEFAULT_ID;
			}
			// A missing or empty id falls back to DEFAULT_ID, so all unnamed elements share one
			// key, as do a server and a client with the same id.
			spaces.getSokcets().put(sid, createBean(e, sid));
		}
		it = bases.elementIterator("client");
		type = false;
		while (it.hasNext())
		{
			Element e = it.next();
			sid = e.attributeValue("id");
			if (sid == null || sid.length() == 0)
			{
				sid = DEFAULT_ID;
			}
			spaces.getSokcets().put(sid, createBean(e, sid));
		}
	}

	public SocketBean createBean(Element element, String sid)
	{
		String tmp = null;
		// An optional minus sign then any digits: "1", "0" and "-3" match, "true" does not.
		String numRegex = "^[-]{0,1}[0-9]*$";
		SocketBean socket = new SocketBean();
		socket.setId(sid);
		if (type)
			socket.setType("server");
		else
			socket.setType("client");
		// dom4j's elementTextTrim gives the child's trimmed text, or null when that child is
		// absent.
		socket.setIp(element.elementTextTrim("ip"));
		socket.setPort(Utils.strToInt(element.elementTextTrim("port")));
		socket.setBlockTime(Utils.strToInt(element.elementTextTrim("blockTime")));
		socket.setSleepTime(Utils.strToInt(element.elementTextTrim("sleepTime")));
		socket.setHbTime(Utils.strToInt(element.elementTextTrim("hbTime")));
		socket.setOverTime(Utils.strToInt(element.elementTextTrim("overTime")));
		socket.setWaitDisconTime(Utils
				.strToInt(element.elementTextTrim("waitDisconTime")));
		socket.setRecvCharset(element.elementTextTrim("recvCharset"));
		socket.setSendCharset(element.elementTextTrim("sendCharset"));
		socket.setReadBuffSize(Utils.strToInt(element
				.elementTextTrim("readBuffSize")));
		socket.setWriteBuffSize(Utils.strToInt(element
				.elementTextTrim("writeBuffSize")));
		socket.setRecvDelimiter(element.elementTextTrim("recvDelimiter"));
		socket.setSendDelimiter(element.elementTextTrim("sendDelimiter"));
		socket.setDisconCmd(element.elementTextTrim("disconCmd"));
		socket.setMaxClientLinkNum(Utils.strToInt(element
				.elementTextTrim("maxClientLinkNum")));
		socket.setMaxEachClientTaskNum(Utils.strToInt(element
				.elementTextTrim("maxEachClientTaskNum")));
		tmp = element.elementTextTrim("multiThreadMode");
		// Only a numeric value changes the mode: 1 sets it true, any other number such as 0 or 2
		// sets it false, and a missing or non-numeric value leaves the bean's own value.
		if (tmp != null && tmp.matches(numRegex))
		{
			int val = Utils.strToInt(tmp);
			if (val == 1)
				socket.setMultiThreadMode(true);
			else
				socket.setMultiThreadMode(false);
		}
		return socket;
	}

	@Override
	public boolean hasElement(Document doc)
	{
		Element root = doc.getRootElement();
		Element bases = root.element("sockets");
		if (bases == null)
			return false;
		return true;
	}
}
