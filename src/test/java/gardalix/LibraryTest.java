/*
 * Exercises the clj-zoo namespaces against the shared in-process server: the app-in-env and dbg
 * expansions, login and logout, recursive deletion, a watch that keeps firing, and the service
 * watcher's mappings.
 */
package gardalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.StringWriter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher.Event.EventType;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.junit.jupiter.api.Test;

/**
 * util, session, watchFor and servicewatcher.
 */
class LibraryTest extends RegistryTest {

	@Test
	void appInEnvReadsTheServiceRootWhenItRuns() {
		// The second result differs because the expansion reads *service-root* at run time.
		assertEquals("/services/dev/shop", eval("(clj-zoo.util/app-in-env \"shop\" \"dev\")"));
		assertEquals("/other/dev/shop",
				eval("(binding [clj-zoo.util/*service-root* \"/other\"] (clj-zoo.util/app-in-env \"shop\" \"dev\"))"));
	}

	@Test
	void dbgPrintsTheFormAndItsValue() {
		StringWriter out = new StringWriter();
		// Binding *out* captures what the expanded println prints; the finally pops it so later
		// output is unaffected.
		Var.pushThreadBindings(RT.map(RT.OUT, out));
		try {
			assertEquals(3L, eval("(clj-zoo.util/dbg (+ 1 2))"));
		} finally {
			Var.popThreadBindings();
		}
		assertEquals("dbg: (+ 1 2) = 3", out.toString().trim());
	}

	@Test
	void loginConnectsAndLogoutCloses() {
		Object session = call("clj-zoo.session", "login", keepers);
		assertEquals(ZooKeeper.States.CONNECTED, client(session).getState());
		call("clj-zoo.session", "logout", session);
		assertFalse(client(session).getState().isAlive());
	}

	@Test
	void rZDeletesEachNodeWithAllBeneathIt() throws Exception {
		Object session = call("clj-zoo.session", "login", keepers);
		ZooKeeper client = client(session);
		// Parents are created before their children, as ZooKeeper requires. /rz-keep shares the
		// prefix but is a sibling, so it must survive.
		for (String node : new String[]{ "/rz", "/rz/a", "/rz/a/b", "/rz/c", "/rz-keep" }) {
			client.create(node, new byte[0], ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
		}
		call("clj-zoo.util", "r-z", client, RT.vector("/rz"));
		assertNull(client.exists("/rz", false));
		assertTrue(client.exists("/rz-keep", false) != null);
		call("clj-zoo.util", "logout", session);
	}

	@Test
	void watchGoesOnFiringForCreationAndDeletion() throws Exception {
		Object session = call("clj-zoo.session", "login", keepers);
		ZooKeeper client = client(session);
		BlockingQueue<Object> events = new LinkedBlockingQueue<>();
		// The callback only queues event types. The deletion is seen only because watcher-fn sets
		// the watch again after the creation event.
		call("clj-zoo.watchFor", "watch", client, "/watched", new AFunction() {
			public Object invoke(Object event) {
				return events.add(((WatchedEvent) event).getType());
			}
		});
		client.create("/watched", new byte[0], ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
		// The watch was set by exists on a missing node, so creating it fires NodeCreated.
		assertEquals(EventType.NodeCreated, events.poll(10, TimeUnit.SECONDS));
		client.delete("/watched", -1);
		assertEquals(EventType.NodeDeleted, events.poll(10, TimeUnit.SECONDS));
		call("clj-zoo.session", "logout", session);
	}

	@Test
	void serviceWatcherMapsServicesToServersAndLoads() {
		Object watcher = call("clj-zoo.servicewatcher", "new", "a session");
		assertEquals(RT.map(), RT.get(((IDeref) watcher).deref(), RT.keyword(null, "services")));
		// /s1 appears in both calls: its load ends as the later 0.7, while it joins both services'
		// sets.
		call("clj-zoo.servicewatcher", "add-service", watcher, "cart 1.2.3", "/s1", 0.5, "/s2", 1.5);
		call("clj-zoo.servicewatcher", "add-service", watcher, "pay 2.0.0", "/s1", 0.7);
		Object mappings = ((IDeref) watcher).deref();
		assertEquals(RT.map("cart 1.2.3", RT.set("/s1", "/s2"), "pay 2.0.0", RT.set("/s1")),
				RT.get(mappings, RT.keyword(null, "services")));
		assertEquals(RT.map("/s1", 0.7, "/s2", 1.5), RT.get(mappings, RT.keyword(null, "loads")));
	}

}
