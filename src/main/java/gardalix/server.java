/*
 * Exposes clj-zoo.server functions as this class's clone, hashCode, toString, equals and main,
 * looking each var up on every call rather than caching the function. A var that is unbound or
 * holds null sends the instance methods to Object's versions and makes main throw
 * UnsupportedOperationException. The gardalix/server resource is loaded once, during class
 * initialization, after the vars are interned.
 */
package gardalix;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Same forwarding shape as gardalix.core, bound to the clj-zoo.server namespace.
 */
public class server {
	private static final Var mainVar = Var.internPrivate("clj-zoo.server", "-main");
	private static final Var equalsVar = Var.internPrivate("clj-zoo.server", "-equals");
	private static final Var toStringVar = Var.internPrivate("clj-zoo.server", "-toString");
	private static final Var hashCodeVar = Var.internPrivate("clj-zoo.server", "-hashCode");
	private static final Var cloneVar = Var.internPrivate("clj-zoo.server", "-clone");

  static {
		((IFn) RT.var("clojure.core", "load")).invoke("/gardalix/server");
	}

	public Object clone() {
		try {
			IFn _clone = null;
			Object _cloneVal;
			if (cloneVar.isBound() && (_cloneVal = cloneVar.get()) != null) {
				_clone = (IFn) _cloneVal;
			}
			if (_clone != null) {
				return _clone.invoke(this);
			} else {
				return super.clone();
			}
		} catch (Throwable thrown) {
			// Checked exceptions from the function or from Object.clone leave here unwrapped,
			// because rethrow hides them from the compiler.
			throw rethrow(thrown);
		}
	}

	public int hashCode() {
		IFn _hashCode = null;
		Object _hashCodeVal;
		if (hashCodeVar.isBound() && (_hashCodeVal = hashCodeVar.get()) != null) {
			_hashCode = (IFn) _hashCodeVal;
		}
		return _hashCode != null ? ((Number) _hashCode.invoke(this)).intValue() : super.hashCode();
	}

	public String toString() {
		IFn _toString = null;
		Object _toStringVal;
		if (toStringVar.isBound() && (_toStringVal = toStringVar.get()) != null) {
			_toString = (IFn) _toStringVal;
		}
		return _toString != null ? (String) _toString.invoke(this) : super.toString();
	}

	public boolean equals(Object arg0) {
		IFn _equals = null;
		Object _equalsVal;
		if (equalsVar.isBound() && (_equalsVal = equalsVar.get()) != null) {
			_equals = (IFn) _equalsVal;
		}
		// The function must return a Boolean; null or another type makes this line throw rather
		// than yield false.
		return _equals != null ? ((Boolean) _equals.invoke(this, arg0)).booleanValue() : super.equals(arg0);
	}

	public static void main(String[] args) {
		IFn _main = null;
		Object _mainVal = null;
		if (mainVar.isBound()) {
			_mainVal = mainVar.get();
			if (_mainVal != null) {
				_main = (IFn) _mainVal;
			}
		}
		if (_main != null) {
			// applyTo spreads the array, so args {"a", "b"} calls -main with two string arguments
			// rather than one array.
			_main.applyTo(RT.seq(args));
		} else {
			throw new UnsupportedOperationException("clj-zoo.server/-main not defined");
		}
	}

	// Rethrows any throwable without having to declare checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}

}
