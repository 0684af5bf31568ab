/*
 * Probes for a table by running a caller-supplied query and reporting only whether the query ran.
 */
package com.solretec.pub.db;

import java.sql.Connection;
import java.sql.Statement;

public class DBCheckUtils {
	/**
	 * 执行查询语句，失败（如表不存在）时返回 false。连接不关闭。
	 */
	public static boolean tableExists(Connection conn, String sql) {
		try (Statement statement = conn.createStatement()) {
			// One row is enough to prove that the query ran, so fetching stops there.
			statement.setMaxRows(1);
			statement.executeQuery(sql).close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
