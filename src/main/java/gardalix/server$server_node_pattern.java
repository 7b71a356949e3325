package gardalix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * Macro server-node-pattern [app env region]: the prefix of a sequential server node,
 * "<server-region-base>/server-".
 */
public final class server$server_node_pattern extends AFunction {

	/**
	 * form and env are the macro call's form and environment; app, appEnv and region are its
	 * arguments.
	 */
	public Object invoke(Object form, Object env, Object app, Object appEnv, Object region) {
		return RT.list(Symbol.intern("clojure.core", "str"),
				RT.list(Symbol.intern("clj-zoo.server", "server-region-base"), app, appEnv, region), "/server-");
	}

	public static String path(Object app, Object env, Object region) {
		return server$server_region_base.path(app, env, region) + "/server-";
	}

}
