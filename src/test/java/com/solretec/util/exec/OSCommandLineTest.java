package com.solretec.util.exec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solretec.t2.Main;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OSCommandLineTest {
	@Test
	void executeReturnsOutputErrorAndExitCode() throws Exception {
		assertEquals("a\n\n0", OSCommandLine.execute("echo a"));
		assertEquals("o\ne\n\n3", OSCommandLine.execute("echo o; echo e >&2; exit 3"));
	}

	@Test
	void copyCopiesFilesAndFolders(@TempDir Path dir) throws Exception {
		Path src = Files.createDirectories(dir.resolve("src dir"));
		Files.writeString(src.resolve("a.txt"), "A");
		OSCommandLine.copy(src.resolve("a.txt").toString(), dir.resolve("b.txt").toString());
		assertEquals("A", Files.readString(dir.resolve("b.txt")));
		OSCommandLine.copy(src.toString(), dir.resolve("copy").toString());
		assertEquals("A", Files.readString(dir.resolve("copy/a.txt")));
	}

	@Test
	void openFileRefusedOffWindows() {
		Exception e = assertThrows(Exception.class, () -> OSCommandLine.openFile("a.txt"));
		assertTrue(e.getMessage().contains("linux"));
	}

	@Test
	void mainPrintsSuccess() {
		assertEquals("success", new Main().print());
	}
}
