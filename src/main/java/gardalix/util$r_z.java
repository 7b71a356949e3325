/*
 * Deletes node trees depth first. For each node in the list, r-z is first called through its var
 * on that node's full children, and only then is the node deleted at any version (-1), so each
 * parent is empty by the time it is removed.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

import org.apache.zookeeper.ZooKeeper;

/**
 * r-z [client node-list]: deletes each node of node-list with every node beneath it.
 */
public final class util$r_z extends AFunction {

	public static final Var fullChildrenVar = (Var) RT.var("clj-zoo.util", "full-children");
	public static final Var rZVar = (Var) RT.var("clj-zoo.util", "r-z");

	public Object invoke(Object client, Object nodeList) {
		try {
			// An empty or nil list does nothing and returns nil.
			for (ISeq s = RT.seq(nodeList); s != null; s = s.next()) {
				Object node = s.first();
				((IFn) rZVar.getRawRoot()).invoke(client,
						((IFn) fullChildrenVar.getRawRoot()).invoke(client, node));
				((ZooKeeper) client).delete((String) node, -1);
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
