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
	static final String URL = System.getProperty("db.url", "jdbc:mariadb://localhost:3306/solretec_test");
	static final String USER = System.getProperty("db.user", "solretec");
	static final String PASSWORD = System.getProperty("db.password", "solretec");

	/** A program's version class: version 1 with a good script pair, version 2 badly named. */
	static class ScriptVersion extends Version {
		static {
			supportScriptName = "test-scripts";
			addVersion(bean(1.0, "script/update_1.sql", "script/rollback_1.sql"));
			addVersion(bean(2.0, "script/patch_2.sql", "script/rollback_2.sql"));
		}

		static VersionBean bean(double scriptVersion, String update, String rollback) {
			VersionBean vb = new VersionBean();
			vb.setVer("V" + scriptVersion);
			vb.setScriptVersion(scriptVersion);
			vb.getUpdates().put("", new ArrayList<String>(List.of(update)));
			vb.getRollbacks().put("", new ArrayList<String>(List.of(rollback)));
			return vb;
		}
	}

	@Test
	void recordsScriptsAndFollowsChangedFiles(@TempDir Path pro) throws Exception {
		Files.createDirectories(Path.of("conf"));
		Files.writeString(Path.of("conf", "script-db.xml"), "<config><datasources><datasource>"
				+ "<driver>org.mariadb.jdbc.Driver</driver><url>" + URL + "</url><user>" + USER
				+ "</user><password>" + PASSWORD + "</password></datasource></datasources></config>");
		Files.createDirectories(pro.resolve("script"));
		for (String name : new String[] { "update_1", "rollback_1", "patch_2", "rollback_2" }) {
			Files.writeString(pro.resolve("script/" + name + ".sql"), "SELECT '" + name + "'");
		}
		try (Connection conn = connect()) {
			DBTools.execSQLString(conn, new String(Version.class.getResourceAsStream(
					Version.SQL_ROLLBACK_FILE).readAllBytes(), "UTF-8"));
		}
		Version.proPath = pro.toString();

		new ScriptVersion().run();
		try (Connection conn = connect()) {
			List<ScriptHis> his = ScriptHis.find(conn, null, 0);
			assertEquals(1, his.size(), "the badly named version 2 is refused");
			assertEquals(1.0, his.get(0).getScriptVersion());
			List<DbScript> scripts = DbScript.find(conn, null, 0);
			assertEquals(1, scripts.size());
			assertEquals(his.get(0).getId(), scripts.get(0).getScriptHisId());
			assertEquals("SELECT 'update_1'", scripts.get(0).getUpdateScript());
			assertEquals("SELECT 'rollback_1'", scripts.get(0).getRollbackScript());
			assertEquals(1, scripts.get(0).getScriptType());
		}

		Files.writeString(pro.resolve("script/update_1.sql"), "SELECT 'changed'");
		assertTrue(Version.updateDB(false));
		try (Connection conn = connect()) {
			assertEquals(1, ScriptHis.find(conn, null, 0).size());
			List<DbScript> scripts = DbScript.find(conn, null, 0);
			assertEquals(1, scripts.size());
			assertEquals("SELECT 'changed'", scripts.get(0).getUpdateScript());
		}
	}

	static Connection connect() throws Exception {
		return DriverManager.getConnection(URL, USER, PASSWORD);
	}
}
