/*
 * Defines the clj-zoo.core namespace as the class initialises. __init0 builds the vars, keywords
 * and -main metadata. Then, under namespace and loader bindings pushed by the static block, load
 * enters the namespace, runs its loading step (which refers clojure.core and loads server) and
 * binds -main to a core$_main. load reads every static that __init0 sets, so the two must run in
 * that order.
 */
package gardalix;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loader for clj-zoo.core, the server side program; defines -main.
 */
public class core__init {

	public static Var inNsVar;
	public static AFn nsSymbol;
	public static Var mainVar;
	public static Keyword fileKeyword;
	public static Keyword lineKeyword;
	public static Object mainLine;
	public static Keyword arglistsKeyword;
	public static Object mainArglists;
	public static AFn mainMeta;

	public static void load() {
		try {
			((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
			new core$loading__4505__auto__().invoke();
			mainVar.setMeta((IPersistentMap) mainMeta);
			// The root is bound after the loading step, so the clj-zoo.server vars that -main
			// calls have been loaded by then.
			mainVar.bindRoot(new core$_main());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public static void __init0() {
		inNsVar = ((Var)RT.var("clojure.core", "in-ns"));
		nsSymbol = ((AFn)(Symbol.intern((String)null, "clj-zoo.core")));
		mainVar = ((Var)RT.var("clj-zoo.core", "-main"));
		fileKeyword = ((Keyword)RT.keyword((String)null, "file"));
		lineKeyword = ((Keyword)RT.keyword((String)null, "line"));
		mainLine = 7;
		arglistsKeyword = ((Keyword)RT.keyword((String)null, "arglists"));
		mainArglists = (PersistentList.create(Arrays.asList(new Object[]{ RT.vector(new Object[]{ Symbol.intern((String)null, "&"), Symbol.intern((String)null, "args") }) })));
		mainMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, mainArglists, lineKeyword, mainLine, fileKeyword, "gardalix/core.clj" })));
	}

	static {
		try {
			__init0();
			clojure.lang.Compiler.pushNSandLoader(
				Class.forName("gardalix.core__init").getClassLoader());
			try {
				load();
			} finally {
				// Restores the namespace and loader bindings whether load succeeds or throws.
				Var.popThreadBindings();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T)t;
	}

}
