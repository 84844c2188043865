package zenveza.mtsuggestions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import standin.DiscordServer;
import standin.Server;

public class MTSuggestionsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Output of all runs in one test piles up here; console keeps the real stream so it can be put
	 * back.
	 */
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console = System.out;

	@After
	public void restoreConsole() {
		System.setOut(this.console);
	}

	private String run(String... lines) throws Exception {
		System.setOut(new PrintStream(this.out, true));
		Server.run(this.folder.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))));
		// Returns the output from the last echo of this run's final line, so callers see only the
		// end of this run even though earlier runs remain in the buffer.
		return this.out.toString().substring(this.out.toString().lastIndexOf("> " + lines[lines.length - 1]));
	}

	private Path file(String name) {
		return this.folder.getRoot().toPath().resolve("plugins/MTSuggestions/" + name);
	}

	/**
	 * Leaves two stored suggestions, Alice's "More cows" first and Bob's "Less creepers" second,
	 * each submitted in its own run.
	 */
	private void submitBoth() throws Exception {
		this.run("join Alice", "Alice /suggestion add More cows");
		this.run("join Bob", "Bob /suggestion add Less creepers");
	}

	@Test
	public void startEnablesThePluginWithItsFiles() throws Exception {
		this.run("join Alice");
		// The buffer is still fresh here, so the enable line must be the very first output.
		assertTrue(this.out.toString().startsWith("MTSuggestions enabled"));
		for (String name : "config.yml messages.yml data.yml".split(" "))
			assertTrue(name, Files.isRegularFile(this.file(name)));
	}

	@Test
	public void submittingAnnouncesToEveryoneAndNeedsWords() throws Exception {
		// A bare "add" carries no words, so Alice gets the usage message and nothing is stored.
		assertTrue(this.run("join Alice", "join Bob", "Alice /suggestion add More cows", "Alice /suggestion add")
				.contains("[Alice] Usage:"));
		// Bob's broadcast must come directly before Alice's confirmation, in this order.
		assertTrue(this.out.toString().contains("[Bob] Alice suggested: More cows\n[Alice] Suggestion sent."));
	}

	@Test
	public void ownScreenShowsOnlyThePlayersSuggestions() throws Exception {
		this.submitBoth();
		// Players are cleared when each run stops, so every run joins the players it needs again.
		assertTrue(this.run("join Bob", "Bob /suggestion mine")
				.endsWith("[Bob] opens Your suggestions\n  0: Less creepers | By Bob | 0s ago | Open\n"));
	}

	@Test
	public void moderatingAcceptsAndDeniesAndNeedsThePermission() throws Exception {
		this.submitBoth();
		assertTrue(this.run("join Bob", "Bob /suggestion list").contains("[Bob] You may not do that."));
		// Staff joins as operator; Alice joins too so she is online to get the acceptance notice.
		// Slot 0 is the oldest open suggestion, More cows.
		assertTrue(this.run("join Alice", "join Staff op", "Staff /suggestion list", "Staff click 0")
				.contains("[Staff] Staff accepted Alice's suggestion: More cows\n"
						+ "[Alice] Staff accepted your suggestion: More cows"));
		// More cows was archived by the accept above, so Less creepers is now slot 0; the right
		// click denies it and the reopened screen lists nothing.
		assertTrue(this.run("join Bob", "join Staff op", "Staff /suggestion list", "Staff click 0 right")
				.endsWith("[Bob] Staff denied your suggestion: Less creepers\n[Staff] opens Suggestions\n"));
	}

	@Test
	public void archiveUnarchivesOnLeftClickAndDeletesOnRightClick() throws Exception {
		this.submitBoth();
		// Accepting slot 0 archives More cows, and the reopened list has Less creepers at slot 0,
		// which the right click then denies.
		this.run("join Staff op", "Staff /suggestion list", "Staff click 0", "Staff click 0 right");
		// In the archive More cows is oldest, so the left click unarchives it; Less creepers then
		// moves to slot 0 and the right click deletes it.
		this.run("join Staff op", "Staff /suggestion archive", "Staff click 0", "Staff click 0 right");
		assertTrue(this.run("join Staff op", "Staff /suggestion list").contains("0: More cows"));
		// The deleted suggestion must also be gone from the saved file.
		assertFalse(Files.readString(this.file("data.yml")).contains("creepers"));
	}

	@Test
	public void suggestionsComeBackAfterARestartWithTheirFlags() throws Exception {
		this.submitBoth();
		this.run("join Staff op", "Staff /suggestion list", "Staff click 0");
		// The archive is opened in a later run, after a restart, so "Accepted" must come from
		// data.yml; the age is matched loosely since time has passed.
		assertTrue(this.run("join Staff op", "Staff /suggestion archive")
				.matches("(?s).*Archived suggestions\n  0: More cows \\| By Alice \\| \\d+s ago \\| Accepted\n"));
	}

	@Test
	public void discordGetsTheEmbedOnlyFromAnHttpsUrl() throws Exception {
		String keystore = this.folder.getRoot() + "/discord.p12";
		// One self-signed key for localhost serves as both keystore and truststore, so the HTTPS
		// receiver can present it and the plugin's request accepts it.
		new ProcessBuilder("keytool", "-genkeypair", "-keyalg", "RSA", "-dname",
				"CN=localhost", "-ext", "SAN=dns:localhost", "-keystore", keystore, "-storepass", "secret").start()
				.waitFor();
		for (String store : "keyStore trustStore".split(" ")) {
			// These properties must be set before anything asks for the default SSLContext, since
			// it reads them on first use.
			System.setProperty("javax.net.ssl." + store, keystore);
			System.setProperty("javax.net.ssl." + store + "Password", "secret");
		}
		// Port 0 picks a free port; the HTTPS receiver takes the next one up.
		HttpServer plain = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// This handler only prints, so "plain POST" in the output would show that a body went to
		// the http URL.
		plain.createContext("/", exchange -> System.out.println("plain POST"));
		plain.start();
		int port = plain.getAddress().getPort();
		DiscordServer.main(new String[] { "" + (port + 1) });
		// The first run writes the default config.yml that is edited below.
		this.run("join Alice");
		String config = Files.readString(this.file("config.yml"));
		for (String url : new String[] { "http://localhost:" + port, "https://localhost:" + (port + 1) }) {
			// Every '' in the default config becomes the quoted URL, first the http one, then the
			// https one, each in its own run.
			Files.writeString(this.file("config.yml"), config.replace("''", "'" + url + "'"));
			this.run("join Alice", "Alice /suggestion add More cows");
		}
		// The receiver may print the body after the run has returned, so this polls up to 100
		// times 100 ms.
		for (int i = 0; i < 100 && !this.out.toString().contains("embeds"); i++)
			Thread.sleep(100);
		assertTrue(this.out.toString().contains(
				"\"description\":\"More cows\",\"color\":3447003,\"fields\":[{\"name\":\"By\",\"value\":\"Alice\""));
		assertFalse(this.out.toString().contains("plain POST"));
	}
}
