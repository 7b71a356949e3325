package gardalix;

import clojure.lang.AFunction;

import java.lang.management.ManagementFactory;

/**
 * current-load []: this machine's load, the operating system's load average (negative where the
 * system gives none).
 */
public final class server$current_load extends AFunction {

	public Object invoke() {
		// The last minute's average, boxed as a Double.
		return ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage();
	}

}
