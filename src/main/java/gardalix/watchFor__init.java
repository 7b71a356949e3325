/*
 * Defines the clj-zoo.watchFor namespace when the class is initialized. __init0 interns the
 * watcher-fn and watch vars and builds their metadata maps, the static block pushes thread
 * bindings around load, and load switches to the namespace, runs the loading helper, then attaches
 * metadata and a function object to each var. Failures escape unwrapped through rethrow.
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

public class watchFor__init {

	public static Var nsVar;
	public static Var inNsVar;
	public static AFn nsSymbol;
	public static Var withLoadingContextVar;
	public static Var fnVar;
	public static Var defnVar;
	public static Var watcherFnVar;
	public static Keyword fileKeyword;
	public static Keyword lineKeyword;
	public static Object watcherFnLine;
	public static Keyword arglistsKeyword;
	public static Object watcherFnArglists;
	public static AFn watcherFnMeta;
    public static Var watchVar;
	public static Object watchLine;
	public static Object watchArglists;
	public static Keyword docKeyword;
    public static AFn watchMeta;


    public static void load() {
    try {
	    ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
	    // Placed after in-ns so the helper runs in clj-zoo.watchFor.
	    new watchFor$loading__4505__auto__().invoke();
		watcherFnVar.setMeta((IPersistentMap) watcherFnMeta);
		watcherFnVar.bindRoot(new watchFor$watcher_fn());
		// Metadata first, root second, as for watcher-fn; watch's metadata also carries a :doc
		// string.
		watchVar.setMeta((IPersistentMap) watchMeta);		
		watchVar.bindRoot(new watchFor$watch());
    }	catch (Throwable t) {
		throw rethrow(t);    	
    }
    }

    public static void __init0() {
    	nsVar = ((Var)RT.var("clojure.core", "ns"));
    	inNsVar = ((Var)RT.var("clojure.core", "in-ns"));
    	nsSymbol = ((AFn)(Symbol.intern((String)null, "clj-zoo.watchFor")));
    	withLoadingContextVar = ((Var)RT.var("clojure.core", "with-loading-context"));
    	fnVar = ((Var)RT.var("clojure.core", "fn"));
    	defnVar = ((Var)RT.var("clojure.core", "defn"));
    	watcherFnVar = ((Var)RT.var("clj-zoo.watchFor", "watcher-fn"));
    	fileKeyword = ((Keyword)RT.keyword((String)null, "file"));
    	lineKeyword = ((Keyword)RT.keyword((String)null, "line"));
    	watcherFnLine =  5;
		arglistsKeyword = ((Keyword)RT.keyword((String)null, "arglists"));
		// One arity with three parameters, giving the arglists ([connection f event]).
		watcherFnArglists = ((PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "connection"),Symbol.intern((String)null, "f"), Symbol.intern((String)null, "event")})}))));
		watcherFnMeta = ((AFn)(RT.map(new Object[]{arglistsKeyword, watcherFnArglists, lineKeyword, watcherFnLine, fileKeyword, "gardalix/watchFor.clj"})));		
    	watchVar = ((Var)RT.var("clj-zoo.watchFor", "watch"));
    	watchLine =  11;
    	// watch also has one arity, ([connection node f]), with f last rather than second as in
    	// watcher-fn.
    	watchArglists = ((PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"connection"),Symbol.intern((String)null,"node"), Symbol.intern((String)null, "f")})}))));
		docKeyword = ((Keyword)RT.keyword((String)null, "doc"));  
    	watchMeta =((AFn)(RT.map(new Object[]{arglistsKeyword, watchArglists, docKeyword, "given a connection and a node watch for the creation and/or deletion of the node",lineKeyword, watchLine, fileKeyword, "gardalix/watchFor.clj"})));

    }

    static {
        try {
			// Must run first: load reads the vars and maps built here.
			__init0();
	    	// Pushes a frame of thread bindings that includes the current namespace, which in-ns
	    	// needs in order to change it.
	    	clojure.lang.Compiler.pushNSandLoader(
	    		Class.forName("gardalix.watchFor__init").getClassLoader());
            try {
            	load();
            } finally {
                // Pops that frame even when load throws, so no bindings stay on the initializing
                // thread.
                Var.popThreadBindings();
            }
    	} catch (Throwable t) {
   			throw rethrow(t);
        }
    }

	/**
	 * Rethrows t unchanged, checked or not, without declaring it; callers use throw rethrow(t)
	 * since it never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T)t;
	}

}
