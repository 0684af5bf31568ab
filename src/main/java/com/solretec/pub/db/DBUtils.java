/*
 * Runs one parameterised insert, update or delete on a connection the caller owns, and closes only
 * the statement.
 */
package com.solretec.pub.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class DBUtils {
	/**
	 * 按顺序绑定参数，返回影响的记录数。
	 */
	public static int update(Connection conn, String sql, List<Object> params) throws SQLException {
		try (PreparedStatement statement = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.size(); i++) {
				// JDBC parameters count from 1, so list element 0 binds to the first placeholder.
				// An empty list binds nothing.
				statement.setObject(i + 1, params.get(i));
			}
			return statement.executeUpdate();
		}
	}
}
