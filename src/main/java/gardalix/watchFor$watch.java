package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import org.apache.zookeeper.ZooKeeper;

/**
 * watch [connection node f]: sets a watch on node, whether it exists yet or not; each event on it
 * goes to watcher-fn, which calls f and sets the watch again.
 */
public final class watchFor$watch extends AFunction {

	public static final Var watcherFnVar = (Var) RT.var("clj-zoo.watchFor", "watcher-fn");

	public Object invoke(Object connection, Object node, Object f) {
		try {
			// exists sets the watch even when the node is absent, so creation is seen too. The
			// watch fires once, and watcher-fn sets it again.
			return ((ZooKeeper) connection).exists((String) node,
					event -> ((IFn) watcherFnVar.getRawRoot()).invoke(connection, f, event));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
