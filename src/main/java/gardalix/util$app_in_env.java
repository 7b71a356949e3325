package gardalix;

import clojure.lang.AFunction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Macro app-in-env [app env]: expands to code that gives "<*service-root*>/<env>/<app>", reading
 * *service-root* when that code runs.
 */
public final class util$app_in_env extends AFunction {

	public static final Var serviceRootVar = (Var) RT.var("clj-zoo.util", "*service-root*");

	public Object invoke(Object form, Object env, Object app, Object appEnv) {
		// The first two parameters are the macro's implicit form and environment. The str call is
		// returned unevaluated, so a binding at the call site changes the root.
		return PersistentList.create(Arrays.asList(new Object[]{ Symbol.intern("clojure.core", "str"),
				Symbol.intern("clj-zoo.util", "*service-root*"), "/", appEnv, "/", app }));
	}

	/**
	 * What the expansion gives, for the functions that use the macro.
	 */
	public static String path(Object app, Object env) {
		// Derefs the var now, so thread bindings apply. With root "/services", env "dev" and app
		// "shop", this gives "/services/dev/shop".
		return "" + serviceRootVar.deref() + "/" + env + "/" + app;
	}

}
