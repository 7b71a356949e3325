/*
 * Stores a load under [:loads server] in the watcher atom with assoc-in, replacing any earlier
 * load for the same server, and returns the atom's new state.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * add-load-mapping [service-watcher server load]: records the server's load under :loads.
 */
public final class servicewatcher$add_load_mapping extends AFunction {

	public static final Var assocInVar = (Var) RT.var("clojure.core", "assoc-in");

	public Object invoke(Object serviceWatcher, Object server, Object load) {
		return ((IAtom) serviceWatcher).swap((IFn) assocInVar.getRawRoot(),
				RT.vector(RT.keyword(null, "loads"), server), load);
	}

}
