package gardalix;

import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * add-service [service-watcher service & server-n-load]: for each server and load pair given,
 * records the server's load and that the server offers the service.
 */
public final class servicewatcher$add_service extends RestFn {

	public static final Var addLoadMappingVar = (Var) RT.var("clj-zoo.servicewatcher", "add-load-mapping");
	public static final Var addServiceMappingVar = (Var) RT.var("clj-zoo.servicewatcher", "add-service-mapping");

	public int getRequiredArity() {
		return 2;
	}

	protected Object doInvoke(Object serviceWatcher, Object service, Object serverNLoad) {
		Object mappings = ((IDeref) serviceWatcher).deref();
		// Steps two items at a time: a server, then its load. A trailing server without a load is
		// recorded with a nil load.
		for (ISeq s = RT.seq(serverNLoad); s != null; s = RT.next(s.next())) {
			Object server = s.first();
			((IFn) addLoadMappingVar.getRawRoot()).invoke(serviceWatcher, server, RT.second(s));
			mappings = ((IFn) addServiceMappingVar.getRawRoot()).invoke(serviceWatcher, server, service);
		}
		// With no pairs this is the watcher's value on entry; otherwise whatever the last
		// add-service-mapping returned.
		return mappings;
	}

}
