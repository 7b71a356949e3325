package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;

/**
 * server-login [keepers env app region]: logs in, creates the nodes above the server node, creates
 * an ephemeral sequential server node holding the current load, starts load-updater on it and
 * returns the session, which now also keeps :env, :app, :region, :server-node and :services.
 */
public final class server$server_login extends AFunction {

	public static final Var loginVar = (Var) RT.var("clj-zoo.session", "login");
	public static final Var currentLoadVar = (Var) RT.var("clj-zoo.server", "current-load");
	public static final Var loadRangeVar = (Var) RT.var("clj-zoo.server", "load-range");
	public static final Var loadUpdaterVar = (Var) RT.var("clj-zoo.server", "load-updater");
	public static final Var futureCallVar = (Var) RT.var("clojure.core", "future-call");
	public static final Var mergeVar = (Var) RT.var("clojure.core", "merge");

	public Object invoke(Object keepers, Object env, Object app, Object region) {
		try {
			Object session = ((IFn) loginVar.getRawRoot()).invoke(keepers);
			ZooKeeper client = (ZooKeeper) RT.get(((IDeref) session).deref(), keyword("client"));
			String pattern = server$server_node_pattern.path(app, env, region);
			// Parents first: ZooKeeper creates a node only under an existing parent.
			createParents(client, pattern);
			Object load = ((IFn) currentLoadVar.getRawRoot()).invoke();
			// The node starts with the current load, and range comes from that same load, so the
			// updater writes only once the load leaves it.
			String serverNode = client.create(pattern, String.valueOf(load).getBytes(),
					ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.EPHEMERAL_SEQUENTIAL);
			Object range = ((IFn) loadRangeVar.getRawRoot()).invoke(load);
			((IFn) futureCallVar.getRawRoot()).invoke(
					new AFunction() {
						// Runs on a future's thread until the client closes; client, serverNode
						// and range are fixed when the future starts.
						public Object invoke() {
							return ((IFn) loadUpdaterVar.getRawRoot()).invoke(client, serverNode, range);
						}
					});
			((IAtom) session).swap((IFn) mergeVar.getRawRoot(), RT.map(keyword("env"), env, keyword("app"), app,
					keyword("region"), region, keyword("server-node"), serverNode,
					keyword("services"), PersistentHashSet.EMPTY));
			// register-service and unregister-services read the merged keys; :services starts as
			// an empty set.
			return session;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Creates each missing node above path, as a persistent node with no data.
	 */
	static void createParents(ZooKeeper client, String path) throws KeeperException, InterruptedException {
		// Each slash after the leading one ends a prefix to create: "/a/b/server-" gives "/a" then
		// "/a/b"; the last segment is left to the caller.
		for (int slash = path.indexOf('/', 1); slash > 0; slash = path.indexOf('/', slash + 1)) {
			try {
				client.create(path.substring(0, slash), new byte[0], ZooDefs.Ids.OPEN_ACL_UNSAFE,
						CreateMode.PERSISTENT);
			} catch (KeeperException.NodeExistsException e) {
				// Another server made it first.
			}
		}
	}

	private static Keyword keyword(String name) {
		return RT.keyword(null, name);
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
