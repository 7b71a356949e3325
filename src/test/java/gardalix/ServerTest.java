/*
 * Checks clj-zoo.server against the shared server: the path macros, server-login creating a server
 * node owned by its session, the load updater and load-range, and registering and unregistering
 * services.
 */
package gardalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.EdnReader;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.junit.jupiter.api.Test;

/**
 * server: the path macros, server-login, the load updater and registering services.
 */
class ServerTest extends RegistryTest {

	@Test
	void pathMacrosGiveTheRegionsAndServiceNodes() {
		// Arguments run app, env, region; service nodes sit under base/name/major/minor/patch,
		// each named with the instance- prefix.
		assertEquals(RT.vector("/services/dev/shop/servers/eu", "/services/dev/shop/services/eu",
				"/services/dev/shop/servers/eu/server-", "/b/cart/1/2/3", "/b/cart/1/2/3/instance-"),
				eval("[(clj-zoo.server/server-region-base \"shop\" \"dev\" \"eu\")"
						+ " (clj-zoo.server/service-region-base \"shop\" \"dev\" \"eu\")"
						+ " (clj-zoo.server/server-node-pattern \"shop\" \"dev\" \"eu\")"
						+ " (clj-zoo.server/service-node-parent \"/b\" \"cart\" 1 2 3)"
						+ " (clj-zoo.server/service-node-pattern \"/b\" \"cart\" 1 2 3)]"));
	}

	@Test
	void serverLoginCreatesAnEphemeralServerNodeWithTheLoad() throws Exception {
		Object session = call("clj-zoo.server", "server-login", keepers, "login", "shop", "eu");
		String node = (String) get(session, "server-node");
		assertTrue(node.startsWith("/services/login/shop/servers/eu/server-"), node);
		ZooKeeper client = client(session);
		// The ephemeral owner is this client's session id, so the node lasts only as long as the
		// session.
		assertEquals(client.getSessionId(), client.exists(node, false).getEphemeralOwner());
		// Parsing throws unless the node's data is a number, which is the whole check on the load.
		Double.parseDouble(data(client, node));
		assertEquals("login", get(session, "env"));
		call("clj-zoo.session", "logout", session);
	}

	@Test
	void loadUpdaterWritesALoadThatLeavesItsRangeUntilTheSessionCloses() throws Exception {
		// 0.57 falls in the band of width 0.1 from 0.5 to 0.6.
		assertEquals(RT.vector(0.5, 0.6), call("clj-zoo.server", "load-range", 0.57));
		Object session = call("clj-zoo.session", "login", keepers);
		ZooKeeper client = client(session);
		client.create("/load", "none".getBytes(), ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.EPHEMERAL);
		// The updater runs on its own thread because it keeps writing until the session closes.
		Thread updater = new Thread(() -> call("clj-zoo.server", "load-updater", client, "/load", RT.vector(-9.0, -8.0)));
		updater.start();
		// Polls up to 50 times at 100 ms for the placeholder to be replaced.
		for (int i = 0; i < 50 && data(client, "/load").equals("none"); i++) {
			Thread.sleep(100);
		}
		double load = Double.parseDouble(data(client, "/load"));
		assertTrue(load > -9.0, "load " + load);
		call("clj-zoo.session", "logout", session);
		// Closing the session must end the updater, checked by joining for at most 5 seconds.
		updater.join(5000);
		assertTrue(!updater.isAlive());
	}

	@Test
	void registerAndUnregisterServices() throws Exception {
		Object session = call("clj-zoo.server", "server-login", keepers, "reg", "shop", "eu");
		String cart = (String) call("clj-zoo.server", "register-service", session, "cart", 1, 2, 3, "http://cart");
		String pay = (String) call("clj-zoo.server", "register-service", session, "pay", 2, 0, 0, "http://pay");
		assertTrue(cart.startsWith("/services/reg/shop/services/eu/cart/1/2/3/instance-"), cart);
		ZooKeeper client = client(session);
		assertEquals(RT.map(RT.keyword(null, "url"), "http://cart", RT.keyword(null, "server"), get(session, "server-node")),
				EdnReader.readString(data(client, cart), PersistentHashMap.EMPTY));
		assertEquals(RT.set(cart, pay), get(session, "services"));
		call("clj-zoo.server", "unregister-services", session);
		assertNull(client.exists(cart, false));
		assertNull(client.exists(pay, false));
		assertEquals(RT.set(), get(session, "services"));
		// Unregistering empties :services but leaves the server node.
		assertTrue(client.exists((String) get(session, "server-node"), false) != null);
		call("clj-zoo.session", "logout", session);
	}

}
