/*
 * Runs a multi-statement SQL script over one connection, using a single Statement for every piece.
 */
package com.solretec.pub.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class DBTools {
	/**
	 * 按 ; 拆分脚本，逐条执行非空语句。
	 */
	public static void execSQLString(Connection conn, String script) throws SQLException {
		try (Statement statement = conn.createStatement()) {
			for (String sql : script.split(";")) {
				// Skips blank pieces. For example, "a;;b" yields an empty middle piece, and "a;\n"
				// yields a tail that holds only a newline.
				if (sql.trim().length() > 0) {
					statement.execute(sql);
				}
			}
		}
	}
}
