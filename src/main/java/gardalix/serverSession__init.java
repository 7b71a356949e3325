/*
 * Defines clj-zoo.serverSession when the class initialises. __init0 sets up the var, keywords and
 * metadata. load runs inside namespace and loader bindings pushed by the static block; it enters
 * the namespace, refers clojure.core and binds --init to a serverSession$__init instance. No other
 * namespace is loaded.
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
 * Loader for clj-zoo.serverSession; defines --init, the constructors' state. Its -main stays
 * undefined.
 */
public class serverSession__init {

	public static Var inNsVar;
	public static AFn nsSymbol;
	public static Var initVar;
	public static Keyword fileKeyword;
	public static Keyword lineKeyword;
	public static Object initLine;
	public static Keyword arglistsKeyword;
	public static Object initArglists;
	public static AFn initMeta;

	public static void load() {
		try {
			((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
			new serverSession$loading__4505__auto__().invoke();
			initVar.setMeta((IPersistentMap) initMeta);
			// The var gets its root only here, after its metadata, so a call made before this
			// class has initialised finds --init unbound.
			initVar.bindRoot(new serverSession$__init());
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public static void __init0() {
		inNsVar = ((Var)RT.var("clojure.core", "in-ns"));
		nsSymbol = ((AFn)(Symbol.intern((String)null, "clj-zoo.serverSession")));
		initVar = ((Var)RT.var("clj-zoo.serverSession", "--init"));
		fileKeyword = ((Keyword)RT.keyword((String)null, "file"));
		lineKeyword = ((Keyword)RT.keyword((String)null, "line"));
		initLine = 13;
		arglistsKeyword = ((Keyword)RT.keyword((String)null, "arglists"));
		// The two arglists, with and without traceId, match the four and five argument invoke
		// methods of serverSession$__init; any other argument count fails with an arity error.
		initArglists = (PersistentList.create(Arrays.asList(new Object[]{
				RT.vector(new Object[]{ Symbol.intern((String)null, "db"), Symbol.intern((String)null, "ip"), Symbol.intern((String)null, "userId"), Symbol.intern((String)null, "params") }),
				RT.vector(new Object[]{ Symbol.intern((String)null, "db"), Symbol.intern((String)null, "ip"), Symbol.intern((String)null, "userId"), Symbol.intern((String)null, "traceId"), Symbol.intern((String)null, "params") }) })));
		initMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, initArglists, lineKeyword, initLine, fileKeyword, "gardalix/serverSession.clj" })));
	}

	static {
		try {
			__init0();
			clojure.lang.Compiler.pushNSandLoader(
				Class.forName("gardalix.serverSession__init").getClassLoader());
			try {
				load();
			} finally {
				// Runs whether or not load throws, so the pushed bindings never outlive
				// initialisation.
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
