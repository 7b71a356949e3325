/*
 * Defines the clj-zoo.util namespace when the class is initialized: __init0 fills the static
 * fields, the static block pushes thread bindings around load, and load switches to the namespace,
 * runs the loading helper and binds the roots. It installs a dynamic *service-root* string, two
 * macros, dbg and app-in-env, and three functions, logout, the private full-children and r-z. Each
 * var carries metadata for its line and file, and every var except *service-root* also has
 * arglists.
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

public class util__init {

	public static Var nsVar;
	public static Var inNsVar;
	public static AFn nsSymbol;
	public static Var withLoadingContextVar;
	public static Var fnVar;
	public static Var serviceRootVar;
	public static Keyword fileKeyword;
	public static Keyword lineKeyword;
	public static Object serviceRootLine;
	public static Keyword dynamicKeyword;
	public static AFn serviceRootMeta;
	public static Var defmacroVar;
	public static Var defnVar;
	public static Var dbgVar;
	public static Object dbgLine;
	public static Keyword arglistsKeyword;
	public static Object dbgArglists;
	public static AFn dbgMeta;
	public static Var appInEnvVar;
	public static Object appInEnvLine;
	public static Object appInEnvArglists;
	public static Keyword docKeyword;
	public static AFn appInEnvMeta;
	public static Var logoutVar;
	public static Object logoutLine;
	public static Object logoutArglists;
	public static AFn logoutMeta;
	public static Var defnPrivateVar;
	public static Var fullChildrenVar;
	public static Object fullChildrenLine;
	public static Object fullChildrenArglists;
	public static Keyword privateKeyword;
	public static AFn fullChildrenMeta;
	public static Var rZVar;
	public static Object rZLine;
	public static Object rZArglists;
	public static AFn rZMeta;

    public static void load() {
    	try {
    		((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
    		// Follows in-ns so the helper runs with clj-zoo.util as the current namespace.
    		new util$loading__4505__auto__().invoke();		
			serviceRootVar.setMeta((IPersistentMap) serviceRootMeta);
			// Marking the var dynamic lets binding give *service-root* a per-thread value; code
			// reading it outside any binding sees the root "/services".
			serviceRootVar.setDynamic(true);
			serviceRootVar.bindRoot("/services");
    		dbgVar.setMeta((IPersistentMap) dbgMeta);
			dbgVar.bindRoot(new util$dbg());
			// setMacro comes after setMeta because setMeta replaces the whole metadata map and
			// would drop the macro flag; with the flag set, uses of dbg are expanded by calling
			// this function at compile time.
			dbgVar.setMacro();
    		appInEnvVar.setMeta((IPersistentMap) appInEnvMeta);
			appInEnvVar.bindRoot(new util$app_in_env());
			appInEnvVar.setMacro();
			logoutVar.setMeta((IPersistentMap) logoutMeta);
			logoutVar.bindRoot(new util$logout());
			fullChildrenVar.setMeta((IPersistentMap) fullChildrenMeta);
			// full-children is bound like the public vars; its :private metadata is what keeps
			// other namespaces from referring to it.
			fullChildrenVar.bindRoot(new util$full_children());
			rZVar.setMeta((IPersistentMap) rZMeta);
			rZVar.bindRoot(new util$r_z());
    	} catch (Throwable t) {
    		throw rethrow(t);
    	}

    }

    /**
     * Every var is interned here, before load, so metadata and roots can be attached to var
     * objects that already exist.
     */
    public static void __init0() {
    	nsVar = ((Var)RT.var("clojure.core", "ns"));
    	inNsVar = ((Var)RT.var("clojure.core", "in-ns"));
    	nsSymbol = ((AFn)(Symbol.intern((String)null, "clj-zoo.util")));
    	withLoadingContextVar = ((Var)RT.var("clojure.core", "with-loading-context"));
    	fnVar = ((Var)RT.var("clojure.core", "fn"));
    	serviceRootVar = ((Var)RT.var("clj-zoo.util", "*service-root*"));
    	fileKeyword = ((Keyword)RT.keyword((String)null, "file"));
    	lineKeyword = ((Keyword)RT.keyword((String)null, "line")); 
    	serviceRootLine = 7;
    	dynamicKeyword = (Keyword) RT.keyword(null, "dynamic");
    	serviceRootMeta = (AFn) ((RT.map(new Object[]{dynamicKeyword, Boolean.TRUE, lineKeyword, serviceRootLine, fileKeyword, "gardalix/util.clj"})));
    	defmacroVar = ((Var)RT.var("clojure.core", "defmacro"));
    	defnVar = ((Var)RT.var("clojure.core", "defn"));
    	dbgVar = ((Var)RT.var("clj-zoo.util", "dbg"));
    	dbgLine = 9;
    	arglistsKeyword = ((Keyword)RT.keyword((String)null, "arglists"));
    	dbgArglists = (PersistentList.create(Arrays.asList(new Object[]{ RT.vector(new Object[]{ Symbol.intern((String)null, "x") }) })));
    	dbgMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, dbgArglists, lineKeyword, dbgLine,fileKeyword, "gardalix/util.clj" })));
    	appInEnvVar = ((Var)RT.var("clj-zoo.util", "app-in-env"));
    	appInEnvLine = 11;
    	appInEnvArglists = (PersistentList.create(Arrays.asList(new Object[]{ RT.vector(new Object[]{ Symbol.intern((String)null, "app"), Symbol.intern((String)null, "env") }) })));
    	docKeyword = ((Keyword)RT.keyword((String)null, "doc"));
    	appInEnvMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, appInEnvArglists, docKeyword, "/*service-root*/<env>/<app>", lineKeyword, appInEnvLine,fileKeyword, "gardalix/util.clj" })));
    	logoutVar = ((Var)RT.var("clj-zoo.util", "logout"));
    	logoutLine = 16;
    	logoutArglists = (PersistentList.create(Arrays.asList(new Object[]{ RT.vector(new Object[]{ Symbol.intern((String)null, "session") }) })));
    	logoutMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, logoutArglists, lineKeyword, logoutLine,fileKeyword, "gardalix/util.clj" })));
    	defnPrivateVar = ((Var)RT.var("clojure.core", "defn-"));
    	fullChildrenVar = ((Var)RT.var("clj-zoo.util", "full-children"));
    	fullChildrenLine = 20;
    	fullChildrenArglists = (PersistentList.create(Arrays.asList(new Object[]{ RT.vector(new Object[]{ Symbol.intern((String)null, "client"), Symbol.intern((String)null, "node") }) })));
    	privateKeyword = (Keyword) RT.keyword(null, "private");
    	fullChildrenMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, fullChildrenArglists, privateKeyword, Boolean.TRUE, lineKeyword, fullChildrenLine,fileKeyword, "gardalix/util.clj" })));
    	rZVar = ((Var)RT.var("clj-zoo.util", "r-z"));
    	rZLine = 27;
    	rZArglists = (PersistentList.create(Arrays.asList(new Object[]{ RT.vector(new Object[]{ Symbol.intern((String)null, "client"), Symbol.intern((String)null, "node-list") }) })));
    	rZMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, rZArglists, lineKeyword, rZLine,fileKeyword, "gardalix/util.clj" })));
    }

    static {
        try {
			// Fields must be filled before load reads them.
			__init0();
        	// Pushes thread bindings, including the current namespace, so in-ns inside load can
        	// switch namespaces; the finally pops them whether or not load succeeds.
        	clojure.lang.Compiler.pushNSandLoader(
            	Class.forName("gardalix.util__init").getClassLoader());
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
	 * Throws t as is; the erased cast to T lets checked exceptions through without a throws
	 * clause, and the RuntimeException return type only serves the throw rethrow(t) form.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T)t;
	}

}
