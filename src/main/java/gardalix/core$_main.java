package gardalix;

import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * -main [& args]: keepers env app region, then service-name major minor micro service-url for each
 * service. Logs the server in, registers the services, prints the server node and each service
 * node, and keeps running until it is stopped; the nodes go with its session.
 */
public final class core$_main extends RestFn {

	public static final Var serverLoginVar = (Var) RT.var("clj-zoo.server", "server-login");
	public static final Var registerServiceVar = (Var) RT.var("clj-zoo.server", "register-service");
	public static final Var printlnVar = (Var) RT.var("clojure.core", "println");

	public int getRequiredArity() {
		return 0;
	}

	protected Object doInvoke(Object args) {
		try {
			Object[] a = RT.seqToArray(RT.seq(args));
			// Four fixed arguments, then five per service: 9 arguments register one service, 7
			// print usage. Zero services is allowed.
			if (a.length < 4 || (a.length - 4) % 5 != 0) {
				((IFn) printlnVar.getRawRoot()).invoke("usage: gardalix.core <keepers> <env> <app> <region>"
						+ " [<service-name> <major> <minor> <micro> <service-url>]...");
				return null;
			}
			Object session = ((IFn) serverLoginVar.getRawRoot()).invoke(a[0], a[1], a[2], a[3]);
			((IFn) printlnVar.getRawRoot()).invoke("server",
					RT.get(((IDeref) session).deref(), RT.keyword(null, "server-node")));
			for (int i = 4; i < a.length; i += 5) {
				((IFn) printlnVar.getRawRoot()).invoke("service", ((IFn) registerServiceVar.getRawRoot())
						.invoke(session, a[i], a[i + 1], a[i + 2], a[i + 3], a[i + 4]));
			}
			// Blocks for good: the server and service nodes are ephemeral and last only while this
			// session lives.
			Thread.currentThread().join();
			return null;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
