/*
 * Derefs the session atom, takes the ZooKeeper client under :client, closes it and returns nil. A
 * checked failure from close is rethrown unchecked through the helper below.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.Keyword;
import clojure.lang.RT;

import org.apache.zookeeper.ZooKeeper;

/**
 * logout [session]: closes the session's ZooKeeper connection.
 */
public final class util$logout extends AFunction {

	public static final Keyword clientKeyword = (Keyword) RT.keyword((String) null, "client");

	public Object invoke(Object session) {
		try {
			((ZooKeeper) RT.get(((IDeref) session).deref(), clientKeyword)).close();
			return null;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
