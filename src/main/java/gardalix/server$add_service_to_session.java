/*
 * Adds a service node path to the :services set held in the session atom.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * add-service-to-session [session service-node]: records the service node in the session's
 * :services.
 */
public final class server$add_service_to_session extends AFunction {

	public static final Var updateVar = (Var) RT.var("clojure.core", "update");
	public static final Var conjVar = (Var) RT.var("clojure.core", "conj");

	public Object invoke(Object session, Object serviceNode) {
		// swap applies update with conj and the one-item list as its trailing arguments, that is
		// (update state :services conj service-node); a path already in the set is kept once.
		return ((IAtom) session).swap((IFn) updateVar.getRawRoot(), RT.keyword(null, "services"),
				conjVar.getRawRoot(), RT.list(serviceNode));
	}

}
