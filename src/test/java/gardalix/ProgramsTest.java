/*
 * Runs the core and client main classes as separate JVMs against the shared server and reads their
 * printed lines, checks that both print usage, and checks what a serverSession keeps.
 */
package gardalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.RT;
import clojure.lang.Var;

import java.io.StringWriter;
import java.util.concurrent.BlockingQueue;

import org.apache.zookeeper.ZooKeeper;
import org.junit.jupiter.api.Test;

/**
 * The core and client programs, as a user starts them, and serverSession.
 */
class ProgramsTest extends RegistryTest {

	@Test
	void coreRegistersItsServicesUntilItIsStopped() throws Exception {
		BlockingQueue<String> lines = queue();
		// Arguments are connect string, env, app and region, then groups of service name, three
		// version numbers and URL.
		Process core = start(lines, "gardalix.core", keepers, "core", "shop", "eu",
				"cart", "1", "2", "3", "http://cart", "pay", "2", "0", "0", "http://pay");
		String server = awaitLine(lines, "server ").substring("server ".length());
		// The cart line starts with "service ", which is cut off to leave the node path.
		String cart = awaitLine(lines, "/cart/1/2/3/instance-").substring("service ".length());
		awaitLine(lines, "/pay/2/0/0/instance-");
		Object session = call("clj-zoo.session", "login", keepers);
		ZooKeeper client = client(session);
		assertTrue(server.startsWith("/services/core/shop/servers/eu/server-"), server);
		assertTrue(client.exists(cart, false) != null);
		assertTrue(core.isAlive());
		core.destroy();
		// The server node goes only once the destroyed process's session has ended, so the loop
		// polls up to 150 times at 100 ms, about 15 seconds.
		for (int i = 0; i < 150 && client.exists(server, false) != null; i++) {
			Thread.sleep(100);
		}
		assertNull(client.exists(server, false));
		assertNull(client.exists(cart, false));
		call("clj-zoo.session", "logout", session);
	}

	@Test
	void coreAndClientPrintTheirUsageWithoutConnecting() {
		StringWriter out = new StringWriter();
		Var.pushThreadBindings(RT.map(RT.OUT, out));
		try {
			// The argument lists are incomplete, so each main is expected to print just its usage
			// line, giving exactly two lines.
			core.main(new String[]{ "127.0.0.1:1", "dev", "shop", "eu", "cart", "1" });
			client.main(new String[]{ "127.0.0.1:1", "dev", "shop" });
		} finally {
			Var.popThreadBindings();
		}
		String[] printed = out.toString().split("\n");
		assertEquals(2, printed.length);
		assertTrue(printed[0].startsWith("usage: gardalix.core"));
		assertTrue(printed[1].startsWith("usage: gardalix.client"));
	}

	@Test
	void clientPrintsTheRegionAgainWhenAServerGoes() throws Exception {
		Object session = call("clj-zoo.server", "server-login", keepers, "client", "shop", "eu");
		call("clj-zoo.server", "register-service", session, "cart", 1, 2, 3, "http://cart");
		call("clj-zoo.server", "register-service", session, "pay", 2, 0, 0, "http://pay");
		String server = (String) get(session, "server-node");
		BlockingQueue<String> lines = queue();
		Process client = start(lines, "gardalix.client", keepers, "client", "shop", "eu");
		try {
			assertTrue(awaitLine(lines, "region").endsWith(": 2 service(s)"));
			// After the region line, cart comes first with its dotted version, server node and a
			// load in decimal or exponent form.
			assertTrue(lines.take().matches("  cart 1\\.2\\.3 on " + server + " at load [-0-9.E]+"));
			assertTrue(lines.take().startsWith("  pay 2.0.0 on " + server));
			call("clj-zoo.session", "logout", session);
			// Logging out ends the registering session, so the client prints the region again with
			// no services.
			assertTrue(awaitLine(lines, "region").endsWith(": 0 service(s)"));
		} finally {
			client.destroy();
		}
	}

	@Test
	void serverSessionKeepsWhatItWasGiven() {
		Object four = new serverSession("db", "127.0.0.1", "u1", "p").state;
		assertEquals(RT.map(RT.keyword(null, "db"), "db", RT.keyword(null, "ip"), "127.0.0.1",
				RT.keyword(null, "userId"), "u1", RT.keyword(null, "params"), "p"), four);
		// The five-argument form takes a trace id fourth and keeps it under :traceId.
		Object five = new serverSession("db", "127.0.0.1", "u1", "t1", "p").state;
		assertEquals("t1", RT.get(five, RT.keyword(null, "traceId")));
		assertEquals("p", RT.get(five, RT.keyword(null, "params")));
		assertFalse(RT.get(four, RT.keyword(null, "traceId")) != null);
	}

}
