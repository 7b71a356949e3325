package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;

/**
 * register-service [session service-name service-version-major service-version-minor
 * service-version-micro service-url]: creates the missing nodes down to service-node-parent under
 * the session's service-region-base, then an ephemeral sequential instance node whose data is
 * {:url service-url, :server server-node}; records it in the session and returns its path.
 */
public final class server$register_service extends AFunction {

	public static final Var addServiceToSessionVar = (Var) RT.var("clj-zoo.server", "add-service-to-session");

	public Object invoke(Object session, Object serviceName, Object serviceVersionMajor,
			Object serviceVersionMinor, Object serviceVersionMicro, Object serviceUrl) {
		try {
			// The session must come from server-login, which adds :app, :env, :region and
			// :server-node.
			Object s = ((IDeref) session).deref();
			ZooKeeper client = (ZooKeeper) RT.get(s, RT.keyword(null, "client"));
			String base = server$service_region_base.path(RT.get(s, RT.keyword(null, "app")),
					RT.get(s, RT.keyword(null, "env")), RT.get(s, RT.keyword(null, "region")));
			String pattern = server$service_node_pattern.path(base, serviceName, serviceVersionMajor,
					serviceVersionMinor, serviceVersionMicro);
			// Creates the nodes down to service-node-parent; the instance node needs its parent in
			// place.
			server$server_login.createParents(client, pattern);
			// Printed as EDN so the client's EdnReader gives back the map with :server.
			String data = RT.printString(RT.map(RT.keyword(null, "url"), serviceUrl,
					RT.keyword(null, "server"), RT.get(s, RT.keyword(null, "server-node"))));
			// The returned path is pattern plus the sequence number ZooKeeper appends; that path
			// is recorded and returned.
			String serviceNode = client.create(pattern, data.getBytes(), ZooDefs.Ids.OPEN_ACL_UNSAFE,
					CreateMode.EPHEMERAL_SEQUENTIAL);
			((IFn) addServiceToSessionVar.getRawRoot()).invoke(session, serviceNode);
			return serviceNode;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
