/*
 * Routes the Object methods clone, hashCode, toString and equals, and a static main, to Clojure
 * functions stored in vars of the clj-zoo.core namespace. Each method reads its var on every call
 * and invokes the function only when the var is bound to a non-null value; the instance methods
 * pass this as the first argument. Otherwise the instance methods use Object's version and main
 * throws UnsupportedOperationException. Class initialization interns the vars and then loads the
 * gardalix/core resource through clojure.core/load.
 */
package gardalix;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class core {
	/**
	 * Static initializers run in textual order, so these vars exist before the load in the static
	 * block runs.
	 */
	private static final Var mainVar = Var.internPrivate("clj-zoo.core", "-main");
	private static final Var equalsVar = Var.internPrivate("clj-zoo.core", "-equals");
	private static final Var toStringVar = Var.internPrivate("clj-zoo.core", "-toString");
	private static final Var hashCodeVar = Var.internPrivate("clj-zoo.core", "-hashCode");
	private static final Var cloneVar = Var.internPrivate("clj-zoo.core", "-clone");

  static {
		((IFn) RT.var("clojure.core", "load")).invoke("/gardalix/core");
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
			throw rethrow(thrown);
		}
	}

	public int hashCode() {
		IFn _hashCode = null;
		Object _hashCodeVal;
		if (hashCodeVar.isBound() && (_hashCodeVal = hashCodeVar.get()) != null) {
			_hashCode = (IFn) _hashCodeVal;
		}
		// Any Number result works; intValue keeps the low 32 bits, so a Long 4294967301 becomes 5.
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
			_main.applyTo(RT.seq(args));
		} else {
			throw new UnsupportedOperationException("clj-zoo.core/-main not defined");
		}
	}

	// Rethrows any throwable without having to declare checked exceptions.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}

}
