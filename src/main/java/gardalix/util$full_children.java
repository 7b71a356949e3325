/*
 * Lists a node's children without setting a watch and prefixes each with the node path and a
 * slash, returning them as a vector.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;

import org.apache.zookeeper.ZooKeeper;

/**
 * full-children [client node]: the node's children as full paths.
 */
public final class util$full_children extends AFunction {

	public Object invoke(Object client, Object node) {
		try {
			PersistentVector children = PersistentVector.EMPTY;
			for (String child : ((ZooKeeper) client).getChildren((String) node, false)) {
				children = children.cons(node + "/" + child);
			}
			return children;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Throws any checked exception, such as KeeperException, unchecked, so invoke need not declare
	 * it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
