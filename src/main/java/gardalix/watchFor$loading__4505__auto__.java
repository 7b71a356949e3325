package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The loading step of clj-zoo.watchFor's namespace form: refers clojure.core into the namespace.
 */
public final class watchFor$loading__4505__auto__ extends AFunction {

	public static final Var referVar = (Var) RT.var("clojure.core", "refer");

	public Object invoke() {
		// Makes clojure.core's public names usable unqualified in this namespace, as an ns form
		// does.
		return ((IFn) referVar.getRawRoot()).invoke(Symbol.intern((String) null, "clojure.core"));
	}

}
