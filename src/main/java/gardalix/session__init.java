/*
 * Defines the clj-zoo.session namespace when this class is initialized. The static block fills the
 * static fields through __init0, pushes thread bindings, runs load and pops the bindings again.
 * load switches to the namespace, runs the loading helper, then gives the login and logout vars
 * their metadata and function objects. Any Throwable escapes unwrapped through rethrow.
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

public class session__init {

	public static Var nsVar;
	public static Var inNsVar;
	public static AFn nsSymbol;
	public static Var withLoadingContextVar;
	public static Var fnVar;
	public static Var defnVar;
	public static Var loginVar;
	public static Keyword fileKeyword;
	public static Keyword lineKeyword;
	public static Object loginLine;
	public static Keyword arglistsKeyword;
	public static Object loginArglists;
	public static AFn loginMeta;
	public static Var logoutVar;
	public static Object logoutLine;
	public static Object logoutArglists;
	public static AFn logoutMeta;
	
    public static void load() {
    	try {
    		((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
    		// Has to follow in-ns, which has just made clj-zoo.session the current namespace for
    		// this thread.
    		new session$loading__4505__auto__().invoke();
			loginVar.setMeta((IPersistentMap) loginMeta);
			loginVar.bindRoot(new session$login());
			logoutVar.setMeta((IPersistentMap) logoutMeta);
			logoutVar.bindRoot(new session$logout());
    	} catch (Throwable t) {
    		throw rethrow(t);
    	}

    }

    public static void __init0() {
    	// RT.var interns the named var, creating its namespace when absent, so login and logout
    	// exist, still unbound, before load runs.
    	nsVar = ((Var)RT.var("clojure.core", "ns"));
    	inNsVar = ((Var)RT.var("clojure.core", "in-ns"));
    	nsSymbol = ((AFn)(Symbol.intern((String)null, "clj-zoo.session")));
    	withLoadingContextVar = ((Var)RT.var("clojure.core", "with-loading-context"));
    	fnVar = ((Var)RT.var("clojure.core", "fn"));
    	defnVar = ((Var)RT.var("clojure.core", "defn"));
    	loginVar = ((Var)RT.var("clj-zoo.session", "login"));
    	fileKeyword = ((Keyword)RT.keyword((String)null, "file"));
    	lineKeyword = ((Keyword)RT.keyword((String)null, "line"));
    	loginLine = 4;
    	arglistsKeyword = ((Keyword)RT.keyword((String)null, "arglists"));
    	loginArglists = (PersistentList.create(Arrays.asList(new Object[]{ RT.vector(new Object[]{ Symbol.intern((String)null, "keepers") }) })));
    	loginMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, loginArglists, lineKeyword, loginLine,fileKeyword, "gardalix/session.clj" })));
    	logoutVar = ((Var)RT.var("clj-zoo.session", "logout"));
    	logoutLine = 8;
    	logoutArglists = (PersistentList.create(Arrays.asList(new Object[]{ RT.vector(new Object[]{ Symbol.intern((String)null, "session") }) })));
    	logoutMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, logoutArglists, lineKeyword, logoutLine,fileKeyword, "gardalix/session.clj" })));
    }

    static {
        try {
			__init0();
        	// Pushes a frame of thread bindings that includes the current namespace, which in-ns
        	// can only set while such a binding exists.
        	clojure.lang.Compiler.pushNSandLoader(
            	Class.forName("gardalix.session__init").getClassLoader());
            try {
            	load();
            } finally {
                Var.popThreadBindings();
            }
   		} catch (Throwable t) {
   			throw rethrow(t);
   		}
    }

	/**
	 * The unchecked cast to T lets a checked Throwable leave without a throws clause; the
	 * RuntimeException return type lets callers write throw rethrow(t), though it never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T)t;
	}

}
