package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * unregister-services [session]: deletes every service node that the session registered and
 * forgets them; the server node stays.
 */
public final class server$unregister_services extends AFunction {

	public static final Var rZVar = (Var) RT.var("clj-zoo.util", "r-z");
	public static final Var dropServicesFromSessionVar = (Var) RT.var("clj-zoo.server", "drop-services-from-session");

	public Object invoke(Object session) {
		Object s = ((IDeref) session).deref();
		((IFn) rZVar.getRawRoot()).invoke(RT.get(s, RT.keyword(null, "client")),
				RT.get(s, RT.keyword(null, "services")));
		// Forgotten only after r-z returns; if it throws, the nodes stay recorded in the session.
		return ((IFn) dropServicesFromSessionVar.getRawRoot()).invoke(session);
	}

}
