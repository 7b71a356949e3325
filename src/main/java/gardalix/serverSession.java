/*
 * Builds session objects whose state comes from the clj-zoo.serverSession --init function, and
 * forwards clone, hashCode, toString, equals and main to functions in that namespace. Each
 * constructor passes its string arguments to --init and keeps the second element of the returned
 * value as the final public state. The forwarded methods read their var on every call; when the
 * var is unbound or null, the instance methods fall back to Object's behavior, while main and the
 * constructors throw UnsupportedOperationException. The gardalix/serverSession resource is loaded
 * during class initialization.
 */
package gardalix;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class serverSession {
	private static final Var initVar = Var.internPrivate("clj-zoo.serverSession", "--init");
	private static final Var mainVar = Var.internPrivate("clj-zoo.serverSession", "-main");
	private static final Var equalsVar = Var.internPrivate("clj-zoo.serverSession", "-equals");
	private static final Var toStringVar = Var.internPrivate("clj-zoo.serverSession", "-toString");
	private static final Var hashCodeVar = Var.internPrivate("clj-zoo.serverSession", "-hashCode");
	private static final Var cloneVar = Var.internPrivate("clj-zoo.serverSession", "-clone");
	/**
	 * Set once per instance from element 1 of the --init result; being final, it is never
	 * reassigned.
	 */
	public final Object state;

	static {
		((IFn)RT.var("clojure.core", "load")).invoke("/gardalix/serverSession");
	}

	public serverSession(String _db, String _ip, String _userId, String _params) {
		IFn _init = null;
		Object _initVal;
		if (initVar.isBound() && (_initVal = initVar.get()) != null) {
			_init = (IFn) _initVal;
		}

		if (_init != null) {
			Object _state = _init.invoke(_db, _ip, _userId, _params);
			// Element 0 is read but not kept; for a result such as [x s], state becomes s, and a
			// vector with fewer than two elements makes RT.nth throw.
			RT.nth(_state, 0);
			this.state = RT.nth(_state, 1);
		} else {
			throw new UnsupportedOperationException("clj-zoo.serverSession/--init not defined");
		}
	}

	public serverSession(String _db, String _ip, String _userId, String _traceId, String _params) {
		IFn _init = null;
		Object _initVal;
		if (initVar.isBound() && (_initVal = initVar.get()) != null) {
			_init = (IFn) _initVal;
		}

		if (_init != null) {
			// The same --init var serves both constructors, so that function must accept four and
			// five arguments; here the trace id sits fourth, before the params.
			Object _state = _init.invoke(_db, _ip, _userId, _traceId, _params);
			RT.nth(_state, 0);
			this.state = RT.nth(_state, 1);
		} else {
			throw new UnsupportedOperationException("clj-zoo.serverSession/--init not defined");
		}
	}

	public Object clone() {
		try {
			IFn _clone = null;
			Object _cloneVal;
			if (cloneVar.isBound() && (_cloneVal = cloneVar.get()) != null) {
				_clone = (IFn)_cloneVal;
			}

			if (_clone != null) {
				return _clone.invoke(this);
			} else {
				return super.clone();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public int hashCode() {
		IFn _hashCode = null;
		Object _hashCodeVal;
		if (hashCodeVar.isBound() && (_hashCodeVal = hashCodeVar.get()) != null) {
			_hashCode = (IFn)_hashCodeVal;
		}

		return _hashCode != null ? ((Number)_hashCode.invoke(this)).intValue() : super.hashCode();
	}

	public String toString() {
		IFn _toString = null;
		Object _toStringVal;
		if (toStringVar.isBound() && (_toStringVal = toStringVar.get()) != null) {
			_toString = (IFn)_toStringVal;
		}

		return _toString != null ? (String)_toString.invoke(this) : super.toString();
	}

	public boolean equals(Object arg0) {
		IFn _equals = null;
		Object _equalsVal;
		if (equalsVar.isBound() && (_equalsVal = equalsVar.get()) != null) {
			_equals = (IFn)_equalsVal;
		}

		return _equals != null ? ((Boolean)_equals.invoke(this, arg0)).booleanValue() : super.equals(arg0);
	}

	public static void main(String[] args) {
		IFn _main = null;
		Object _mainVal = null;
		if (mainVar.isBound()) {
			_mainVal = mainVar.get();
			if (_mainVal != null) {
				_main = (IFn)_mainVal;
			}
		}

		if (_main != null) {
			_main.applyTo(RT.seq(args));
		} else {
			throw new UnsupportedOperationException("clj-zoo.serverSession/-main not defined");
		}
	}

	// Rethrows any throwable without having to declare checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}

}
