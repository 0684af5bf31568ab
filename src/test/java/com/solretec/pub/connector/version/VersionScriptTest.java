/*
 * Declares a Version subclass with two script versions and runs it against a live database. The
 * database is reached through conf/script-db.xml, which the test writes in the working folder. The
 * steps must run in order: write the config, write the script files, reset the tables with the
 * tool's rollback resource, set proPath, and then run. The recorded ScriptHis and DbScript rows
 * are checked after each call to updateDB. Later steps change or delete script files to show that
 * stored copies follow changed files and survive a missing one.
 */
package com.solretec.pub.connector.version;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solretec.pub.connector.bean.DbScript;
import com.solretec.pub.connector.bean.ScriptHis;
import com.solretec.pub.connector.bean.VersionBean;
import com.solretec.pub.db.DBTools;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * updateDB against the MariaDB that .ci/run starts, reached through conf/ in the working folder
 * as the tool itself finds it.
 */
class VersionScriptTest {
	/**
	 * System properties override the connection defaults, so the test can target another server.
	 */
	static final String URL = System.getProperty("db.url", "jdbc:mariadb://localhost:3306/solretec_test");
	static final String USER = System.getProperty("db.user", "solretec");
	static final String PASSWORD = System.getProperty("db.password", "solretec");

	/** A program's version class: version 1 with two good script pairs, version 2 badly named. */
	static class ScriptVersion extends Version {
		static {
			// Runs when the class is first initialised, which new ScriptVersion() triggers, so the
			// versions are registered before run starts.
			supportScriptName = "test-scripts";
			addVersion(bean(1.0, List.of("script/update_1.sql", "script/create_1.sql"),
					List.of("script/rollback_1.sql", "script/drop_1.sql")));
			addVersion(bean(2.0, List.of("script/patch_2.sql"), List.of("script/rollback_2.sql")));
		}

		/**
		 * Builds the version label from the number, so 1.0 gives "V1.0". The lists are copied into
		 * ArrayLists, which unlike List.of results can be changed.
		 */
		static VersionBean bean(double scriptVersion, List<String> updates, List<String> rollbacks) {
			VersionBean vb = new VersionBean();
			vb.setVer("V" + scriptVersion);
			vb.setScriptVersion(scriptVersion);
			vb.getUpdates().put("", new ArrayList<String>(updates));
			vb.getRollbacks().put("", new ArrayList<String>(rollbacks));
			return vb;
		}
	}

	@Test
	void recordsScriptsAndFollowsChangedFiles(@TempDir Path pro) throws Exception {
		// Written in the working folder, where the tool looks for conf. The data source has no id.
		Files.createDirectories(Path.of("conf"));
		Files.writeString(Path.of("conf", "script-db.xml"), "<config><datasources><datasource>"
				+ "<driver>org.mariadb.jdbc.Driver</driver><url>" + URL + "</url><user>" + USER
				+ "</user><password>" + PASSWORD + "</password></datasource></datasources></config>");
		Files.createDirectories(pro.resolve("script"));
		for (String name : new String[] { "update_1", "rollback_1", "create_1", "drop_1", "patch_2", "rollback_2" }) {
			// Each file holds a SELECT naming itself, so stored text shows which file it came
			// from.
			Files.writeString(pro.resolve("script/" + name + ".sql"), "SELECT '" + name + "'");
		}
		try (Connection conn = connect()) {
			// Runs the tool's own rollback resource, so every run starts from the table state that
			// script leaves.
			DBTools.execSQLString(conn, new String(Version.class.getResourceAsStream(
					Version.SQL_ROLLBACK_FILE).readAllBytes(), "UTF-8"));
		}
		// Script paths such as script/update_1.sql resolve under this folder.
		Version.proPath = pro.toString();

		new ScriptVersion().run();
		try (Connection conn = connect()) {
			List<ScriptHis> his = ScriptHis.find(conn, null, 0);
			assertEquals(1, his.size(), "the badly named version 2 is refused");
			assertEquals(1.0, his.get(0).getScriptVersion());
			// Ordering by id puts the first declared pair at index 0.
			List<DbScript> scripts = DbScript.find(conn, "1 = 1 ORDER BY id", 0);
			assertEquals(2, scripts.size());
			assertEquals(his.get(0).getId(), scripts.get(0).getScriptHisId());
			assertEquals("SELECT 'update_1'", scripts.get(0).getUpdateScript());
			assertEquals("SELECT 'rollback_1'", scripts.get(0).getRollbackScript());
			// The two pairs of version 1 are stored with types 1 and 2 in declaration order.
			assertEquals(1, scripts.get(0).getScriptType());
			assertEquals(2, scripts.get(1).getScriptType());
		}

		// After the files change, a second update rewrites the stored text in place without adding
		// rows.
		Files.writeString(pro.resolve("script/update_1.sql"), "SELECT 'changed'");
		Files.writeString(pro.resolve("script/drop_1.sql"), "SELECT 'changed too'");
		assertTrue(Version.updateDB(false));
		try (Connection conn = connect()) {
			assertEquals(1, ScriptHis.find(conn, null, 0).size());
			List<DbScript> scripts = DbScript.find(conn, "1 = 1 ORDER BY id", 0);
			assertEquals(2, scripts.size());
			assertEquals("SELECT 'changed'", scripts.get(0).getUpdateScript());
			assertEquals("SELECT 'changed too'", scripts.get(1).getRollbackScript());
		}

		// A recorded script whose file is gone keeps its stored copy, and the run goes on.
		Files.delete(pro.resolve("script/update_1.sql"));
		assertTrue(Version.updateDB(false));
		try (Connection conn = connect()) {
			assertEquals("SELECT 'changed'", DbScript.find(conn, "1 = 1 ORDER BY id", 0).get(0).getUpdateScript());
		}
	}

	static Connection connect() throws Exception {
		return DriverManager.getConnection(URL, USER, PASSWORD);
	}
}
