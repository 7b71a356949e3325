/*
 * Joins a service base, a name and three version parts into the node under which that service's
 * instances live, either as a str expansion or at once through path.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.PersistentList;
import clojure.lang.Symbol;

import java.util.Arrays;

/**
 * Macro service-node-parent [service-base service-name service-version-major
 * service-version-minor service-version-micro]: the node for that service name and version,
 * "<service-base>/<name>/<major>/<minor>/<micro>".
 */
public final class server$service_node_parent extends AFunction {

	public Object invoke(Object form, Object env, Object serviceBase, Object serviceName,
			Object serviceVersionMajor, Object serviceVersionMinor, Object serviceVersionMicro) {
		return PersistentList.create(Arrays.asList(new Object[]{ Symbol.intern("clojure.core", "str"),
				serviceBase, "/", serviceName, "/", serviceVersionMajor, "/", serviceVersionMinor, "/",
				serviceVersionMicro }));
	}

	public static String path(Object serviceBase, Object serviceName, Object serviceVersionMajor,
			Object serviceVersionMinor, Object serviceVersionMicro) {
		// With base /x/services/eu, name events and version 1 2 3 this gives
		// /x/services/eu/events/1/2/3, the four levels the client walks below the base.
		return serviceBase + "/" + serviceName + "/" + serviceVersionMajor + "/" + serviceVersionMinor
				+ "/" + serviceVersionMicro;
	}

}
