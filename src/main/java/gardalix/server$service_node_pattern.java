/*
 * Gives the path prefix for a service instance: the service-node-parent path followed by
 * "/instance-", either as a nested macro expansion or through path.
 */
package gardalix;

import clojure.lang.AFunction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;

import java.util.Arrays;

/**
 * Macro service-node-pattern, with service-node-parent's arguments: the prefix of a sequential
 * instance node, "<service-node-parent>/instance-".
 */
public final class server$service_node_pattern extends AFunction {

	public Object invoke(Object form, Object env, Object serviceBase, Object serviceName,
			Object serviceVersionMajor, Object serviceVersionMinor, Object serviceVersionMicro) {
		// The expansion calls the service-node-parent macro, which is then expanded in turn.
		return RT.list(Symbol.intern("clojure.core", "str"),
				PersistentList.create(Arrays.asList(new Object[]{ Symbol.intern("clj-zoo.server", "service-node-parent"),
						serviceBase, serviceName, serviceVersionMajor, serviceVersionMinor, serviceVersionMicro })),
				"/instance-");
	}

	public static String path(Object serviceBase, Object serviceName, Object serviceVersionMajor,
			Object serviceVersionMinor, Object serviceVersionMicro) {
		// register-service creates this path as ephemeral sequential, so ZooKeeper appends a
		// ten-digit counter, as in .../events/1/2/3/instance-0000000000.
		return server$service_node_parent.path(serviceBase, serviceName, serviceVersionMajor,
				serviceVersionMinor, serviceVersionMicro) + "/instance-";
	}

}
