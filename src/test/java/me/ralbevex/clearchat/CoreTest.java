/*
 * Drives the plugin through the Bukkit stub's text commands and checks what each sender printed.
 * Stdout is captured once for the whole class, and run slices out just what one line produced, so
 * all tests share one server and its joined players and each test uses fresh names. A cleared chat
 * is 105 single-space lines, then the prefixed message.
 */
package me.ralbevex.clearchat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;

class CoreTest {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static final String PREFIX = "§8[§bClearChat§8] ";

	@BeforeAll
	static void start() throws Exception {
		System.setOut(new PrintStream(out, true, UTF_8));
		Bukkit.load();
	}

	static String run(String line) throws Exception {
		// handle waits for the main thread to finish the line, so the slice holds everything that
		// line printed there, though output from other threads may land in it too.
		int from = out.size();
		Bukkit.handle(line);
		return new String(out.toByteArray(), from, out.size() - from, UTF_8);
	}

	static List<String> got(String printed, String name) {
		// Lines look like "[name] msg"; the + 3 drops both brackets and the space, so "[bob] hi"
		// for bob gives "hi".
		return printed.lines().filter(l -> l.startsWith("[" + name + "] ")).map(l -> l.substring(name.length() + 3)).toList();
	}

	static List<String> cleared(String message) {
		List<String> lines = new ArrayList<>(Collections.nCopies(105, " "));
		lines.add(PREFIX + message);
		return lines;
	}

	@Test
	void ccClearsEveryPlayersChat() throws Exception {
		run("join alice clearchat.all");
		run("join bob");
		String printed = run("alice /cc");
		assertEquals(cleared("§aThe chat was cleared by §falice§a."), got(printed, "alice"));
		assertEquals(cleared("§aThe chat was cleared by §falice§a."), got(printed, "bob"));
	}

	@Test
	void iccClearsOnlyTheSendersChat() throws Exception {
		run("join carl clearchat.self");
		run("join dora");
		String printed = run("carl /icc");
		assertEquals(cleared("§aYour chat was cleared."), got(printed, "carl"));
		assertEquals(List.of(), got(printed, "dora"));
	}

	@Test
	void withoutPermissionOrWithArgumentsOnlyTheSenderIsAnswered() throws Exception {
		run("join erin clearchat.all clearchat.self");
		run("join fred");
		// Lookup lowercases the label, but the usage reply echoes it as typed, so ICC must answer
		// "/ICC".
		for (String label : List.of("cc", "ICC")) {
			String printed = run("fred /" + label);
			assertEquals(List.of(PREFIX + "§cYou do not have permission to do that."), got(printed, "fred"));
			assertEquals(List.of(), got(printed, "erin"));
			printed = run("erin /" + label + " now");
			assertEquals(List.of(PREFIX + "§cUsage: /" + label), got(printed, "erin"));
			assertEquals(List.of(), got(printed, "fred"));
		}
	}

	@Test
	void updateAlertReachesTheConsoleAndNotifiedJoiners() throws Exception {
		String alert = "§f[ClearChat] ALERT: A new update is available. More info at §b https://www.spigotmc.org/resources/48381/updates";
		// The join listener is registered after the console alert: players join until one is alerted.
		long end = System.currentTimeMillis() + 10000;
		// A new name each round makes every attempt a fresh join; the deadline check fails the
		// test after ten seconds of 100 ms waits.
		for (int i = 0; !got(run("join gina" + i), "gina" + i).contains(alert); i++) {
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
		assertTrue(got(out.toString(UTF_8), "CONSOLE").contains(alert));
		// In the Player stub a leading "-" denies that permission, so this joiner must get no
		// alert.
		assertEquals(List.of(), got(run("join hugo -clearchat.notify"), "hugo"));
	}
}
