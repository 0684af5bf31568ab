/*
 * Holds the socket and data source settings of one configuration space, each keyed by its id.
 * Creaters fill the maps and readers look entries up in them. Both getters hand back the live
 * concurrent maps, so every caller shares and changes the same entries.
 */
package com.solretec.pub.conf2;

import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.connector.bean.SocketBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个配置空间：按 id 存放载入的 socket 与数据源配置。
 */
public class CattXMLSpace
{
	/**
	 * A ConcurrentHashMap rejects null keys and values, so each entry needs a non-null id and
	 * bean.
	 */
	private final Map<String, SocketBean> sockets = new ConcurrentHashMap<String, SocketBean>();

	private final Map<String, DataSourceBean> dataSources = new ConcurrentHashMap<String, DataSourceBean>();

	public Map<String, SocketBean> getSokcets()
	{
		return sockets;
	}

	public Map<String, DataSourceBean> getDataSources()
	{
		return dataSources;
	}
}
