package gardalix;

import clojure.lang.AFunction;
import clojure.lang.RT;

/**
 * load-range [l]: the range [low high) of width a tenth that the load l falls in; a load that
 * stays within it is not worth writing.
 */
public final class server$load_range extends AFunction {

	public Object invoke(Object l) {
		// E.g. load 0.37 gives tenths 3 and range [0.3 0.4); -1.0 gives [-1.0 -0.9).
		double tenths = Math.floor(((Number) l).doubleValue() * 10);
		return RT.vector(tenths / 10, (tenths + 1) / 10);
	}

}
