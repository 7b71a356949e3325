/*
 * Adds the server to the set held under [:services service] in the watcher atom, using update-in
 * inside swap so the change is atomic. fnil makes a missing entry start as an empty hash set, so
 * adding the same pair twice leaves one entry.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * add-service-mapping [service-watcher server service]: records under :services that the server
 * offers the service.
 */
public final class servicewatcher$add_service_mapping extends AFunction {

	public static final Var updateInVar = (Var) RT.var("clojure.core", "update-in");
	public static final Var fnilVar = (Var) RT.var("clojure.core", "fnil");
	public static final Var conjVar = (Var) RT.var("clojure.core", "conj");

	public Object invoke(Object serviceWatcher, Object server, Object service) {
		// Example: from {:services {}}, server "/s1" and service "cart" give {:services {"cart"
		// #{"/s1"}}}.
		return ((IAtom) serviceWatcher).swap((IFn) updateInVar.getRawRoot(),
				RT.vector(RT.keyword(null, "services"), service),
				((IFn) fnilVar.getRawRoot()).invoke(conjVar.getRawRoot(), PersistentHashSet.EMPTY),
				RT.list(server));
	}

}
