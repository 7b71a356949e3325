package gardalix;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

/**
 * new [session]: a service watcher for the session, an atom of {:session session, :loads {server
 * load}, :services {service #{server}}}, with no mappings yet.
 */
public final class servicewatcher$new extends AFunction {

	public Object invoke(Object session) {
		// :loads and :services both start empty. Each service key in :services later holds a set
		// of servers.
		return new Atom(RT.map(RT.keyword(null, "session"), session, RT.keyword(null, "loads"),
				PersistentArrayMap.EMPTY, RT.keyword(null, "services"), PersistentArrayMap.EMPTY));
	}

}
