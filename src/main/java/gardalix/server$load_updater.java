package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooKeeper;

/**
 * load-updater [client server-node prev-load-range]: checks current-load every second and writes
 * it to server-node whenever it leaves the range, carrying on with the new range, until the
 * session is closed.
 */
public final class server$load_updater extends AFunction {

	public static final Var currentLoadVar = (Var) RT.var("clj-zoo.server", "current-load");
	public static final Var loadRangeVar = (Var) RT.var("clj-zoo.server", "load-range");
	public static final long CHECK_MILLIS = 1000;

	public Object invoke(Object client, Object serverNode, Object prevLoadRange) {
		try {
			ZooKeeper zk = (ZooKeeper) client;
			Object range = prevLoadRange;
			// Stops once the client is closed; each pass is one check, then a one second sleep.
			while (zk.getState().isAlive()) {
				double load = ((Number) ((IFn) currentLoadVar.getRawRoot()).invoke()).doubleValue();
				// Writes only when the load leaves [low high); the range moves only after a
				// successful write, so a failed one is retried.
				if (load < ((Number) RT.nth(range, 0)).doubleValue()
						|| load >= ((Number) RT.nth(range, 1)).doubleValue()) {
					try {
						// Version -1 overwrites whatever version the node has.
						zk.setData((String) serverNode, String.valueOf(load).getBytes(), -1);
						range = ((IFn) loadRangeVar.getRawRoot()).invoke(load);
					} catch (KeeperException e) {
						// Not written: the next check tries again, unless the session is closed.
					}
				}
				// An interrupt here ends the loop, thrown on through rethrow.
				Thread.sleep(CHECK_MILLIS);
			}
			return null;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
