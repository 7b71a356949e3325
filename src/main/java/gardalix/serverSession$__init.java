package gardalix;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/**
 * --init [db ip userId params] and [db ip userId traceId params]: gives [[] state], where state
 * holds the values given under their names.
 */
public final class serverSession$__init extends AFunction {

	public Object invoke(Object db, Object ip, Object userId, Object params) {
		// For gen-class, the first element is the superclass constructor's arguments, here none;
		// the second is the instance state.
		return RT.vector(PersistentVector.EMPTY, RT.map(RT.keyword(null, "db"), db, RT.keyword(null, "ip"), ip,
				RT.keyword(null, "userId"), userId, RT.keyword(null, "params"), params));
	}

	/**
	 * Same, with :traceId also in the state; the four-argument form leaves it out.
	 */
	public Object invoke(Object db, Object ip, Object userId, Object traceId, Object params) {
		return RT.vector(PersistentVector.EMPTY, RT.map(RT.keyword(null, "db"), db, RT.keyword(null, "ip"), ip,
				RT.keyword(null, "userId"), userId, RT.keyword(null, "traceId"), traceId,
				RT.keyword(null, "params"), params));
	}

}
