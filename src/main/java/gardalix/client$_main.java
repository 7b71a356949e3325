/*
 * Prints which servers offer each service in a region and at what load, then keeps running.
 * doInvoke logs in with the first argument, builds a Region for the services base of the given
 * app, env and region, and runs one read at once. Region.invoke fills a fresh service watcher
 * through read, which walks the region's tree depth first, and print then renders the watcher's
 * :services and :loads. Each server node found is passed once to watch, with the Region as the
 * function to call.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.EdnReader;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;

/**
 * -main [& args]: keepers env app region. Logs in, fills a service watcher from the services
 * registered in the region, each with its server node and that server's load, prints it, and
 * watches each server node so that the region is read and printed again when one changes or goes
 * away. Runs until it is stopped.
 */
public final class client$_main extends RestFn {

	public static final Var loginVar = (Var) RT.var("clj-zoo.session", "login");
	public static final Var newVar = (Var) RT.var("clj-zoo.servicewatcher", "new");
	public static final Var addServiceVar = (Var) RT.var("clj-zoo.servicewatcher", "add-service");
	public static final Var watchVar = (Var) RT.var("clj-zoo.watchFor", "watch");
	public static final Var printlnVar = (Var) RT.var("clojure.core", "println");
	public static final Keyword serverKeyword = RT.keyword(null, "server");

	public int getRequiredArity() {
		return 0;
	}

	protected Object doInvoke(Object args) {
		try {
			Object[] a = RT.seqToArray(RT.seq(args));
			// Only the first four arguments are read, and any extra ones are ignored.
			if (a.length < 4) {
				((IFn) printlnVar.getRawRoot()).invoke("usage: gardalix.client <keepers> <env> <app> <region>");
				return null;
			}
			Object session = ((IFn) loginVar.getRawRoot()).invoke(a[0]);
			// Arguments arrive as keepers env app region, while path takes app env region, hence
			// a[2] before a[1]; a null event makes invoke do the first read.
			new Region(session, server$service_region_base.path(a[2], a[1], a[3])).invoke(null);
			// A thread joining itself waits forever, so the process stays up for the watches until
			// it is interrupted or killed.
			Thread.currentThread().join();
			return null;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Reads and prints the region; it is also the function that the watches on server nodes call.
	 */
	static final class Region extends AFunction {

		final Object session;
		final ZooKeeper client;
		final String base;
		/**
		 * Server paths that already have a watch; the set outlives single reads, so each server is
		 * watched once per Region.
		 */
		final Set<Object> watched = ConcurrentHashMap.newKeySet();

		Region(Object session, String base) {
			this.session = session;
			this.client = (ZooKeeper) RT.get(((IDeref) session).deref(), RT.keyword(null, "client"));
			this.base = base;
		}

		public Object invoke(Object event) {
			try {
				// Events of type None report a change in connection state, not in a node, so they
				// cause no reread.
				if (event != null && ((WatchedEvent) event).getType() == Watcher.Event.EventType.None) {
					return null;
				}
				// A new watcher per read means services and servers that are gone drop out of the
				// printout.
				Object serviceWatcher = ((IFn) newVar.getRawRoot()).invoke(session);
				read(base, null, 0, serviceWatcher);
				print((IPersistentMap) ((IDeref) serviceWatcher).deref());
				return null;
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		/**
		 * Walks <name>/<major>/<minor>/<micro>/<instance> below the region's base.
		 */
		void read(String path, String service, int depth, Object serviceWatcher) throws Exception {
			List<String> children;
			try {
				children = client.getChildren(path, false);
			} catch (KeeperException.NoNodeException e) {
				return;
			}
			// Sorting fixes the printed order; ZooKeeper pads sequence suffixes to ten digits, so
			// instance nodes sort in creation order.
			Collections.sort(children);
			for (String child : children) {
				String node = path + "/" + child;
				// Depths 0 to 3 are name, major, minor and micro, and depth 4 holds instances; the
				// label for events/1/2/3 becomes "events 1.2.3".
				if (depth < 4) {
					read(node, depth == 0 ? child : service + (depth == 1 ? " " : ".") + child, depth + 1,
							serviceWatcher);
					continue;
				}
				try {
					// An instance's data is an EDN map whose :server is the server node path; that
					// node's data is the load as text, so "0.35" gives 0.35.
					Object server = RT.get(EdnReader.readString(new String(client.getData(node, false, null)),
							PersistentHashMap.EMPTY), serverKeyword);
					Double load = Double.valueOf(new String(client.getData((String) server, false, null)));
					((IFn) addServiceVar.getRawRoot()).invoke(serviceWatcher, service, server, load);
					// add is false for a server already watched, so a server offering several
					// services gets one watch.
					if (watched.add(server)) {
						((IFn) watchVar.getRawRoot()).invoke(client, server, this);
					}
				} catch (KeeperException.NoNodeException e) {
					// Gone while the region was read.
				}
			}
		}

		void print(IPersistentMap mappings) {
			IFn println = (IFn) printlnVar.getRawRoot();
			Object services = RT.get(mappings, RT.keyword(null, "services"));
			println.invoke("region", base + ":", RT.count(services), "service(s)");
			for (ISeq s = RT.seq(services); s != null; s = s.next()) {
				Object service = RT.first(s.first());
				for (ISeq servers = RT.seq(RT.second(s.first())); servers != null; servers = servers.next()) {
					println.invoke(" ", service, "on", servers.first(), "at load",
							RT.get(RT.get(mappings, RT.keyword(null, "loads")), servers.first()));
				}
			}
		}

	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
