/*
 * Writes an XML file into a temporary folder and loads it through MultipleUtilityConf under a
 * space name. It then reads that space back from CattXMLSpaceBox and checks each socket and data
 * source parsed from it. The second test shows that a file without a sockets section still loads.
 */
package com.solretec.pub.conf2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solretec.pub.connector.bean.DataSourceBean;
import com.solretec.pub.connector.bean.SocketBean;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MultipleUtilityConfTest {
	@Test
	void loadsSocketsAndDataSourcesIntoTheSpace(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("app.xml");
		// The first server sets every field. The second has no id, a port padded with spaces, a
		// non-numeric blockTime and multiThreadMode "yes". The client sets mode 0.
		Files.writeString(file, "<config><sockets>"
				+ "<server id='s1'><ip>host-a</ip><port>9000</port><hbTime>30</hbTime>"
				+ "<recvCharset>GBK</recvCharset><recvDelimiter>#END#</recvDelimiter>"
				+ "<maxClientLinkNum>5</maxClientLinkNum><multiThreadMode>1</multiThreadMode></server>"
				+ "<server><port> 9001 </port><blockTime>abc</blockTime><multiThreadMode>yes</multiThreadMode></server>"
				+ "<client id='c1'><ip>localhost</ip><port>9000</port><multiThreadMode>0</multiThreadMode></client>"
				+ "</sockets><datasources><datasource id='main'><driver>org.mariadb.jdbc.Driver</driver>"
				+ "<url>jdbc:mariadb://localhost/db</url><user>u</user><password>p</password></datasource>"
				+ "</datasources></config>");
		new MultipleUtilityConf("confTest").addXMLFile(file.toFile());

		CattXMLSpace space = CattXMLSpaceBox.getSpace("confTest");
		// The box hands back the same space object for a name on every call.
		assertTrue(space == CattXMLSpaceBox.getSpace("confTest"));
		Map<String, SocketBean> sockets = space.getSokcets();
		// Three sockets: two servers and one client, each keyed by its id.
		assertEquals(3, sockets.size());

		SocketBean s1 = sockets.get("s1");
		assertEquals("server", s1.getType());
		assertEquals("host-a", s1.getIp());
		assertEquals(9000, s1.getPort());
		assertEquals(30, s1.getHbTime());
		assertEquals("GBK", s1.getRecvCharset());
		assertEquals("#END#", s1.getRecvDelimiter());
		assertEquals(5, s1.getMaxClientLinkNum());
		assertTrue(s1.isMultiThreadMode());

		// A server without an id is stored under this key, spelled exactly as shown.
		SocketBean unnamed = sockets.get("_defalut_socket");
		assertEquals("server", unnamed.getType());
		// The padded port parses as 9001, the bad blockTime falls back to 0, and "yes" reads as
		// false. Of the values used here, only "1" turns multithreading on.
		assertEquals(9001, unnamed.getPort());
		assertEquals(0, unnamed.getBlockTime());
		assertFalse(unnamed.isMultiThreadMode());

		SocketBean c1 = sockets.get("c1");
		assertEquals("client", c1.getType());
		assertFalse(c1.isMultiThreadMode());

		// Data sources are keyed by their id attribute.
		DataSourceBean ds = space.getDataSources().get("main");
		assertEquals("jdbc:mariadb://localhost/db", ds.getUrl());
		assertEquals("u", ds.getUser());
		assertEquals("p", ds.getPassword());
		assertEquals("org.mariadb.jdbc.Driver", ds.getDriver());
	}

	@Test
	void fileWithoutSocketsLoads(@TempDir Path dir) throws Exception {
		// A config with no sockets element leaves the socket map empty rather than failing.
		Path file = dir.resolve("empty.xml");
		Files.writeString(file, "<config><other/></config>");
		new MultipleUtilityConf("emptyTest").addXMLFile(file.toFile());
		assertTrue(CattXMLSpaceBox.getSpace("emptyTest").getSokcets().isEmpty());
	}
}
