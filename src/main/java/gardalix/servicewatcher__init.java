/*
 * Sets up the clj-zoo.servicewatcher namespace during class initialization. __init0 interns four
 * vars (new, add-load-mapping, add-service-mapping and add-service) and builds a metadata map for
 * each. load then switches into the namespace and gives each var that metadata and a root
 * function. None of the four is marked as a macro or as private. The static block keeps this order
 * because load reads the fields __init0 fills, and it holds its thread bindings only while load
 * runs.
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
 * Loader for the clj-zoo.servicewatcher namespace: interns its vars,
 * attaches their metadata and binds their root functions.
 */
public class servicewatcher__init {
    
    public static Var NS;
    
    public static Var IN_NS;
    
    public static AFn NS_SYMBOL;
    
    public static Var WITH_LOADING_CONTEXT;
    
    public static Var FN;
    
    public static Var DEFN;
    
    public static Var NEW_VAR;
    
    public static Keyword FILE_KEY;
    
    public static Keyword LINE_KEY;
    
    public static Object NEW_LINE;
    
    public static Keyword ARGLISTS_KEY;
    
    public static Object NEW_ARGLISTS;
    
    public static AFn NEW_META;
    
    public static Var ADD_LOAD_MAPPING;
    
    public static Object ADD_LOAD_MAPPING_LINE;
    
    public static Object ADD_LOAD_MAPPING_ARGLISTS;
    
    public static AFn ADD_LOAD_MAPPING_META;
    
    public static Var ADD_SERVICE_MAPPING;
    
    public static Object ADD_SERVICE_MAPPING_LINE;
    
    public static Object ADD_SERVICE_MAPPING_ARGLISTS;
    
    public static AFn ADD_SERVICE_MAPPING_META;
    
    public static Var ADD_SERVICE;
    
    public static Object ADD_SERVICE_LINE;
    
    public static Object ADD_SERVICE_ARGLISTS;
    
    public static AFn ADD_SERVICE_META;
    
    static {
        // Any Throwable is rethrown as-is, so class initialization fails with the original cause.
        try {
            __init0();
            // The thread bindings pushed here give in-ns a current-namespace binding it can set.
            // They are popped in finally even when load throws.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("gardalix.servicewatcher__init").getClassLoader());
            try {
                load();
            } finally {
                Var.popThreadBindings();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public static void load() {
        ((IFn)IN_NS.getRawRoot()).invoke(NS_SYMBOL);
        // Runs after in-ns has switched the namespace and before any var root is bound.
        new gardalix.servicewatcher$loading__4505__auto__().invoke();
        {
            Var v = NEW_VAR;
            v.setMeta((IPersistentMap)NEW_META);
            // As with every block here, the metadata is set first and only then is the root
            // replaced.
            v.bindRoot(new gardalix.servicewatcher$new());
        }
        {
            Var v = ADD_LOAD_MAPPING;
            v.setMeta((IPersistentMap)ADD_LOAD_MAPPING_META);
            v.bindRoot(new gardalix.servicewatcher$add_load_mapping());
        }
        {
            Var v = ADD_SERVICE_MAPPING;
            v.setMeta((IPersistentMap)ADD_SERVICE_MAPPING_META);
            v.bindRoot(new gardalix.servicewatcher$add_service_mapping());
        }
        {
            Var v = ADD_SERVICE;
            v.setMeta((IPersistentMap)ADD_SERVICE_META);
            v.bindRoot(new gardalix.servicewatcher$add_service());
        }
    }
    
    /**
     * Interns the vars and builds the metadata maps used by load().
     */
    public static void __init0() {
        // The core vars are interned alongside the namespace vars, but load calls only IN_NS.
        NS = ((Var)RT.var("clojure.core", "ns"));
        IN_NS = ((Var)RT.var("clojure.core", "in-ns"));
        NS_SYMBOL = ((AFn)Symbol.intern(null, "clj-zoo.servicewatcher"));
        WITH_LOADING_CONTEXT = ((Var)RT.var("clojure.core", "with-loading-context"));
        FN = ((Var)RT.var("clojure.core", "fn"));
        DEFN = ((Var)RT.var("clojure.core", "defn"));
        // RT.var interns new in clj-zoo.servicewatcher without a root; load binds one later.
        NEW_VAR = ((Var)RT.var("clj-zoo.servicewatcher", "new"));
        FILE_KEY = ((Keyword)RT.keyword(null, "file"));
        LINE_KEY = ((Keyword)RT.keyword(null, "line"));
        // Boxed into an Integer on assignment to the Object field.
        NEW_LINE = 8;
        ARGLISTS_KEY = ((Keyword)RT.keyword(null, "arglists"));
        // Example: this gives ([session]), a single arity taking a session.
        NEW_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "session")})}));
        NEW_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, NEW_ARGLISTS, LINE_KEY, NEW_LINE, FILE_KEY, "gardalix/servicewatcher.clj"}));
        ADD_LOAD_MAPPING = ((Var)RT.var("clj-zoo.servicewatcher", "add-load-mapping"));
        ADD_LOAD_MAPPING_LINE = 13;
        // Three arguments: the watcher, a server and a load.
        ADD_LOAD_MAPPING_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "service-watcher"), Symbol.intern(null, "server"), Symbol.intern(null, "load")})}));
        ADD_LOAD_MAPPING_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, ADD_LOAD_MAPPING_ARGLISTS, LINE_KEY, ADD_LOAD_MAPPING_LINE, FILE_KEY, "gardalix/servicewatcher.clj"}));
        ADD_SERVICE_MAPPING = ((Var)RT.var("clj-zoo.servicewatcher", "add-service-mapping"));
        ADD_SERVICE_MAPPING_LINE = 21;
        ADD_SERVICE_MAPPING_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "service-watcher"), Symbol.intern(null, "server"), Symbol.intern(null, "service")})}));
        ADD_SERVICE_MAPPING_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, ADD_SERVICE_MAPPING_ARGLISTS, LINE_KEY, ADD_SERVICE_MAPPING_LINE, FILE_KEY, "gardalix/servicewatcher.clj"}));
        ADD_SERVICE = ((Var)RT.var("clj-zoo.servicewatcher", "add-service"));
        ADD_SERVICE_LINE = 29;
        // The & symbol marks a rest parameter, so add-service takes a watcher, a service and any
        // number of further values, which are collected as server-n-load.
        ADD_SERVICE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "service-watcher"), Symbol.intern(null, "service"), Symbol.intern(null, "&"), Symbol.intern(null, "server-n-load")})}));
        // Like the other three maps, this one has no :private entry, so the var is public.
        ADD_SERVICE_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, ADD_SERVICE_ARGLISTS, LINE_KEY, ADD_SERVICE_LINE, FILE_KEY, "gardalix/servicewatcher.clj"}));
    }
    
    /**
     * Throws t unchanged. The unchecked cast lets checked exceptions leave the static initializer,
     * and the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
    
}
