/*
 * Runs the version tool's main with the switches -c, -u, -v and -s, exactly as the command line
 * would. It captures what the tool prints and checks the update.txt file it writes in the working
 * folder. Backups pile up as .bak, then .bak(1), so every test first deletes all such files.
 */
package com.solretec.pub.connector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The version tool's switches, run as its main runs them, in Surefire's working folder. */
class VersionToolTest {
	/**
	 * A relative path, so it resolves against the working folder where the tool writes.
	 */
	private static final Path FILE = Path.of("update.txt");

	@BeforeEach
	void clean() throws Exception {
		// Removes update.txt and every backup of it, so no test sees files another test left
		// behind.
		for (File f : new File(".").listFiles()) {
			if (f.getName().startsWith("update.txt")) {
				Files.delete(f.toPath());
			}
		}
	}

	private static String run(String... args) {
		return capture(() -> Version.main(args));
	}

	/**
	 * Swaps System.out for a UTF-8 buffer and restores it in finally, so output after a throwing
	 * main is not lost.
	 */
	private static String capture(Runnable main) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			main.run();
		} finally {
			System.setOut(old);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private static int count(String text, String part) {
		// The separator is quoted because version strings contain dots. The limit -1 keeps
		// trailing empties, so "abab" split on "b" gives three parts, which counts as two
		// occurrences.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void createThenUpdateWritesNewestFirstAndKeepsBackup() throws Exception {
		// -c writes a fresh file that opens with the company line and lists entries newest first.
		assertTrue(run("-c").contains("生成版本信息成功"));
		String created = Files.readString(FILE);
		assertTrue(created.startsWith(Version.company));
		assertTrue(created.indexOf("V1.2.12.140410") < created.indexOf("V1.2.11.140402"));
		assertTrue(created.indexOf("V1.2.11.140402") < created.indexOf("V1.0.0.0"));

		// Each further -c moves the existing file aside. The first backup takes .bak, and the next
		// takes .bak(1) because .bak is taken.
		run("-c");
		assertTrue(Files.exists(Path.of("update.txt.bak")));
		run("-c");
		assertTrue(Files.exists(Path.of("update.txt.bak(1)")));

		// An old file whose newest entry is V1.2.11: -u adds V1.2.12 above it, and nothing else.
		int cut = created.indexOf("####", created.indexOf("更新版本：V1.2.12.140410"));
		// Keeps the text before the first "####" and resumes at the separator after the newest
		// entry, which drops that entry.
		Files.writeString(FILE, created.substring(0, created.indexOf("####")) + created.substring(cut));
		assertTrue(run("-u").contains("更新版本信息成功"));
		String updated = Files.readString(FILE);
		// -u adds only the missing entry, so each version appears exactly once.
		assertEquals(1, count(updated, "更新版本：V1.2.12.140410"));
		assertEquals(1, count(updated, "更新版本：V1.2.11.140402"));
		assertEquals(1, count(updated, "更新版本：V1.0.0.0"));
		assertTrue(updated.indexOf("V1.2.12.140410") < updated.indexOf("V1.2.11.140402"));
	}

	@Test
	void updateWithoutFileCreates() {
		// Without an existing file, -u creates one.
		assertTrue(run("-u").contains("更新版本信息成功"));
		assertTrue(Files.exists(FILE));
	}

	@Test
	void versionShowsLatestEntry() {
		// -v prints the newest entry's version, product name and time.
		String out = run("-v");
		assertTrue(out.contains("V1.2.12.140410"));
		assertTrue(out.contains("Catt-utils"));
		assertTrue(out.contains("2014-04-10 18:00:00"));
	}

	@Test
	void scriptUpdateStopsWhenJarsAreMissing() {
		// -s looks for required jars at fixed absolute paths. They are absent here, so the tool
		// reports the missing jar and a failed update.
		String out = run("-s");
		assertTrue(out.contains("Jar包不存在: /home/appuser/commonLib/j2se/Catt-conf.jar"));
		assertTrue(out.contains("更新脚本信息失败或不需要更新"));
	}

	@Test
	void olderNameRunsTheSameTool() {
		// The older class name forwards its arguments, so the same output appears.
		String out = capture(() -> com.solretec.util.Version.main(new String[] { "-v" }));
		assertTrue(out.contains("V1.2.12.140410"));
	}
}
