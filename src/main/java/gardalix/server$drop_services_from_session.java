/*
 * Resets :services in the session atom to an empty set with swap and assoc, keeping the other
 * keys; nothing is deleted in ZooKeeper here, only the record.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * drop-services-from-session [session]: forgets the service nodes that the session recorded.
 */
public final class server$drop_services_from_session extends AFunction {

	public static final Var assocVar = (Var) RT.var("clojure.core", "assoc");

	public Object invoke(Object session) {
		return ((IAtom) session).swap((IFn) assocVar.getRawRoot(), RT.keyword(null, "services"),
				PersistentHashSet.EMPTY);
	}

}
