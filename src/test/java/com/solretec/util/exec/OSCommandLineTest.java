/*
 * Runs shell commands through OSCommandLine and checks the combined result: standard output, then
 * standard error, then a newline and the exit code. It also checks file and folder copying,
 * openFile's refusal off Windows, and the text returned by Main.print.
 */
package com.solretec.util.exec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solretec.t2.Main;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OSCommandLineTest {
	@Test
	void executeReturnsOutputErrorAndExitCode() throws Exception {
		// "echo a" gives output "a\n", no error text, then "\n0". The second command adds its
		// error line after the output and exits with 3.
		assertEquals("a\n\n0", OSCommandLine.execute("echo a"));
		assertEquals("o\ne\n\n3", OSCommandLine.execute("echo o; echo e >&2; exit 3"));
		// More stderr than a pipe holds, written while stdout is still open.
		String flood = assertTimeoutPreemptively(Duration.ofSeconds(20),
				() -> OSCommandLine.execute("yes e | head -n 100000 >&2; echo o"));
		assertEquals("o\n" + "e\n".repeat(100000) + "\n0", flood);
	}

	@Test
	void copyCopiesFilesAndFolders(@TempDir Path dir) throws Exception {
		// The source folder name contains a space, so paths with spaces must be passed through
		// intact.
		Path src = Files.createDirectories(dir.resolve("src dir"));
		Files.writeString(src.resolve("a.txt"), "A");
		OSCommandLine.copy(src.resolve("a.txt").toString(), dir.resolve("b.txt").toString());
		assertEquals("A", Files.readString(dir.resolve("b.txt")));
		OSCommandLine.copy(src.toString(), dir.resolve("copy").toString());
		assertEquals("A", Files.readString(dir.resolve("copy/a.txt")));
		// A missing source must raise IOException.
		assertThrows(IOException.class, () -> OSCommandLine.copy(dir.resolve("none").toString(), dir.resolve("c").toString()));
	}

	@Test
	void openFileRefusedOffWindows() {
		// Off Windows the call throws, and the message names the current system.
		Exception e = assertThrows(Exception.class, () -> OSCommandLine.openFile("a.txt"));
		assertTrue(e.getMessage().contains("linux"));
	}

	@Test
	void mainPrintsSuccess() {
		assertEquals("success", new Main().print());
	}
}
