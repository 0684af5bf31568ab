/*
 * Finds a data source by id across the loaded configuration spaces and opens a JDBC connection
 * from its URL, user and password. close releases a connection and ignores any failure. Spaces are
 * searched in the order CattXMLSpaceBox.getSpaces returns them, and the first space that holds the
 * id wins, so a later space cannot override an earlier one.
 */
package com.solretec.pub.db;

import com.solretec.pub.conf2.CattXMLSpace;
import com.solretec.pub.conf2.CattXMLSpaceBox;
import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.util.lang.StringUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * 按数据源 id 取连接，数据源来自 conf2 载入的配置空间（<datasources>）。
 */
public class DB {
	/**
	 * 无 id 的 <datasource> 对应空 id。找不到数据源时抛出 SQLException。
	 */
	public static Connection getConnection(String dataSourceId) throws SQLException, ClassNotFoundException {
		for (CattXMLSpace space : CattXMLSpaceBox.getSpaces()) {
			DataSourceBean ds = space.getDataSources().get(dataSourceId);
			if (ds != null) {
				// An empty driver name skips loading, so DriverManager must already have a driver
				// registered for the URL.
				if (StringUtils.isNotEmpty(ds.getDriver())) {
					Class.forName(ds.getDriver());
				}
				return DriverManager.getConnection(ds.getUrl(), ds.getUser(), ds.getPassword());
			}
		}
		// Reached only when no space holds the id, which includes the case where no spaces are
		// loaded at all.
		throw new SQLException("数据源不存在: " + dataSourceId);
	}

	/**
	 * 安静关闭，可传 null。
	 */
	public static void close(Connection conn) {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
			}
		}
	}
}
