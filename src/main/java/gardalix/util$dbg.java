package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Macro dbg [x]: expands to code that prints the form x and its value, and gives back the value.
 */
public final class util$dbg extends AFunction {

	public static final Var gensymVar = (Var) RT.var("clojure.core", "gensym");

	public Object invoke(Object form, Object env, Object x) {
		// A fresh symbol keeps the let from capturing a name that x uses.
		Object value = ((IFn) gensymVar.getRawRoot()).invoke("value__");
		// x is evaluated once and its form printed quoted, so (dbg (+ 1 2)) prints "dbg: (+ 1 2) =
		// 3" and gives 3.
		return RT.list(Symbol.intern("clojure.core", "let"), RT.vector(value, x),
				RT.list(Symbol.intern("clojure.core", "println"), "dbg:",
						RT.list(Symbol.intern("clojure.core", "pr-str"), RT.list(Symbol.intern((String) null, "quote"), x)),
						"=", RT.list(Symbol.intern("clojure.core", "pr-str"), value)),
				value);
	}

}
