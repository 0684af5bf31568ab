/*
 * Builds SocketBean entries from the server and client children of a document's <sockets> element
 * and puts them into the CattXMLSpace registered under the given id, keyed by each id attribute.
 * It reads the same elements and fields as SocketBeanCreater. addSpace sets this class's own
 * static type flag before each pass, and createBean reads it to pick the type.
 */
package com.solretec.pub.conf2.transbean;

import com.solretec.pub.conf2.CattXMLSpace;
import com.solretec.pub.conf2.CattXMLSpaceBox;
import com.solretec.pub.conf2.Utils;
import com.solretec.pub.connector.bean.SocketBean;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;

public class TaskBeanCreater implements IConfBeanCreater
{
	public static final String DEFAULT_ID = "_defalut_socket";

	/**
	 * A separate static field from SocketBeanCreater's: true while servers are read, false while
	 * clients are, and still false after addSpace returns.
	 */
	protected static boolean type = true;

	@Override
	public void addSpace(String id, Document doc)
	{
		CattXMLSpace spaces = CattXMLSpaceBox.getSpace(id);
		Element root = doc.getRootElement();
		String sid = null;
		// A document without <sockets> gives null here and a NullPointerException on the next
		// line; hasElement tests for this.
		Element bases = root.element("sockets");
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
			// An absent or empty id becomes DEFAULT_ID, so unnamed elements, or a server and a
			// client with equal ids, are stored under one key.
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
		// Matches an optional leading minus and any run of digits, e.g. "1" or "-2" but not "yes".
		String numRegex = "^[-]{0,1}[0-9]*$";
		SocketBean socket = new SocketBean();
		socket.setId(sid);
		if (type)
			socket.setType("server");
		else
			socket.setType("client");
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
		// A value of 1 turns multi-thread mode on and any other number turns it off; a missing or
		// non-numeric value such as "on" skips the setter.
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
