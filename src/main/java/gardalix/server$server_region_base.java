/*
 * Builds a region's server base path, either as a macro expansion into a str call or directly
 * through path; for example, app shop, env prod and region eu give a path ending in "/servers/eu".
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * Macro server-region-base [app env region]: the region's base node for servers,
 * "<app-in-env>/servers/<region>".
 */
public final class server$server_region_base extends AFunction {

	public Object invoke(Object form, Object env, Object app, Object appEnv, Object region) {
		return RT.list(Symbol.intern("clojure.core", "str"),
				RT.list(Symbol.intern("clj-zoo.util", "app-in-env"), app, appEnv), "/servers/", region);
	}

	public static String path(Object app, Object env, Object region) {
		return util$app_in_env.path(app, env) + "/servers/" + region;
	}

}
