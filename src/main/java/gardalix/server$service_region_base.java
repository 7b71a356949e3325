/*
 * Builds a region's service base path, the root under which register-service puts instances and
 * the client reads them, either as a str expansion or through path.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * Macro service-region-base [app env region]: the region's base node for services,
 * "<app-in-env>/services/<region>".
 */
public final class server$service_region_base extends AFunction {

	public Object invoke(Object form, Object env, Object app, Object appEnv, Object region) {
		return RT.list(Symbol.intern("clojure.core", "str"),
				RT.list(Symbol.intern("clj-zoo.util", "app-in-env"), app, appEnv), "/services/", region);
	}

	/**
	 * The same join as server-region-base, with "/services/" in place of "/servers/".
	 */
	public static String path(Object app, Object env, Object region) {
		return util$app_in_env.path(app, env) + "/services/" + region;
	}

}
