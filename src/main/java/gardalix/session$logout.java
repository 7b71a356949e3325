package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * logout [session]: closes the session's connection, as clj-zoo.util/logout does.
 */
public final class session$logout extends AFunction {

	public static final Var utilLogoutVar = (Var) RT.var("clj-zoo.util", "logout");

	public Object invoke(Object session) {
		// The var is read at every call, so a redefined clj-zoo.util/logout takes effect here.
		return ((IFn) utilLogoutVar.getRawRoot()).invoke(session);
	}

}
