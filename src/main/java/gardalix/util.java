/*
 * A Java class whose equals, hashCode, toString, clone and main forward to functions held in
 * private vars of clj-zoo.util. When a var is unbound or holds null, each method falls back to
 * Object's behavior, and main throws instead. The static block interns those vars and then loads
 * gardalix/util.
 */
package gardalix;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class util {

	private static final Var equalsVar;
	private static final Var toStringVar;
	private static final Var hashCodeVar;
	private static final Var cloneVar;
	private static final Var mainVar;

	@Override
	public Object clone() {
		try {
			// isBound is tested first so an unbound var is never invoked.
			Object fn = cloneVar.isBound() ? cloneVar.get() : null;
			return fn  != null ? ((IFn)fn).invoke(this) : super.clone();
   		} catch (Throwable t) {
   			throw rethrow(t);
   		}
	}

	@Override
	public int hashCode() {
		Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
		// The function's Number result is narrowed with intValue, so 4294967297L becomes 1.
		return  fn  != null ? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
	}

	@Override
	public String toString() {
		Object fn = toStringVar.isBound() ? toStringVar.get() : null;
		return  fn  != null ? (String)((IFn)fn).invoke(this) : super.toString();
	}

	@Override
	public boolean equals(Object other) {
    	Object fn = equalsVar.isBound() ? equalsVar.get() : null;
		return  fn  != null ? ((Boolean)((IFn)fn).invoke(this, other)).booleanValue() : super.equals(other);
	}

	public static void main(String[] args) {
		Object fn = mainVar.isBound() ? mainVar.get() : null;
		// applyTo spreads args as separate arguments; the return keeps the exception below from
		// firing after a successful call.
		if (fn  != null) {
			((IFn)fn).applyTo(RT.seq(args));
			return;
		}
		throw new UnsupportedOperationException("clj-zoo.util/-main not defined");
	}

	static {

		mainVar = Var.internPrivate("clj-zoo.util", "-main");

		equalsVar = Var.internPrivate("clj-zoo.util", "-equals");

		toStringVar = Var.internPrivate("clj-zoo.util", "-toString");

		hashCodeVar = Var.internPrivate("clj-zoo.util", "-hashCode");

		cloneVar = Var.internPrivate("clj-zoo.util", "-clone");

		((IFn)RT.var("clojure.core", "load")).invoke("/gardalix/util");

	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T)t;
	}

}
