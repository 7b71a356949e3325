package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The loading step of clj-zoo.session's namespace form: refers clojure.core and loads
 * clj-zoo.util, whose logout this namespace calls.
 */
public final class session$loading__4505__auto__ extends AFunction {

	public static final Var referVar = (Var) RT.var("clojure.core", "refer");
	public static final Var loadVar = (Var) RT.var("clojure.core", "load");

	public Object invoke() {
		((IFn) referVar.getRawRoot()).invoke(Symbol.intern((String) null, "clojure.core"));
		// The leading slash makes the path classpath-rooted. clj-zoo.util must be loaded here
		// because logout looks up clj-zoo.util/logout through its var.
		return ((IFn) loadVar.getRawRoot()).invoke("/gardalix/util");
	}

}
