/*
 * Sets up the clj-zoo.server namespace when this class is initialized. __init0 first interns
 * thirteen vars in that namespace and a few clojure.core vars, and it builds one metadata map for
 * each namespace var. load then switches into the namespace and gives each var its metadata and a
 * root function object. Five vars (service-region-base, service-node-parent, service-node-pattern,
 * server-region-base and server-node-pattern) are then flagged as macros, and five others carry
 * :private true. All state lives in public static fields, and __init0 must fill them before load
 * reads them.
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
 * Loader for the clj-zoo.server namespace: interns its vars, attaches their
 * metadata and binds their root functions and macros.
 */
public class server__init {
    
    public static Var NS;
    
    /**
     * clojure.core/in-ns: load calls its raw root with NS_SYMBOL to make clj-zoo.server the
     * current namespace. Of the core vars held here, it is the only one load invokes.
     */
    public static Var IN_NS;
    
    /**
     * Unqualified symbol naming the namespace, since the null namespace argument leaves it
     * unqualified.
     */
    public static AFn NS_SYMBOL;
    
    public static Var WITH_LOADING_CONTEXT;
    
    public static Var FN;
    
    public static Var DEFMACRO;
    
    public static Var DEFN;
    
    public static Var SERVICE_REGION_BASE;
    
    /**
     * These keywords are created once and shared as keys by every metadata map built in __init0.
     */
    public static Keyword FILE_KEY;
    
    public static Keyword LINE_KEY;
    
    /**
     * Holds the definition line, boxed into an Integer because __init0 assigns an int literal to
     * an Object field.
     */
    public static Object SERVICE_REGION_BASE_LINE;
    
    public static Keyword ARGLISTS_KEY;
    
    /**
     * A list holding exactly one argument vector, so the var is described as having a single
     * arity.
     */
    public static Object SERVICE_REGION_BASE_ARGLISTS;
    
    /**
     * The metadata map attached in load before the var receives its root.
     */
    public static AFn SERVICE_REGION_BASE_META;
    
    public static Var SERVICE_NODE_PARENT;
    
    public static Object SERVICE_NODE_PARENT_LINE;
    
    public static Object SERVICE_NODE_PARENT_ARGLISTS;
    
    public static AFn SERVICE_NODE_PARENT_META;
    
    public static Var SERVICE_NODE_PATTERN;
    
    public static Object SERVICE_NODE_PATTERN_LINE;
    
    public static Object SERVICE_NODE_PATTERN_ARGLISTS;
    
    public static AFn SERVICE_NODE_PATTERN_META;
    
    public static Var SERVER_REGION_BASE;
    
    public static Object SERVER_REGION_BASE_LINE;
    
    public static Object SERVER_REGION_BASE_ARGLISTS;
    
    public static AFn SERVER_REGION_BASE_META;
    
    public static Var SERVER_NODE_PATTERN;
    
    public static Object SERVER_NODE_PATTERN_LINE;
    
    public static Object SERVER_NODE_PATTERN_ARGLISTS;
    
    public static AFn SERVER_NODE_PATTERN_META;
    
    public static Var DEFN_PRIVATE;
    
    public static Var CURRENT_LOAD;
    
    public static Object CURRENT_LOAD_LINE;
    
    public static Object CURRENT_LOAD_ARGLISTS;
    
    /**
     * The :private keyword appears only in the maps for current-load, load-range, load-updater,
     * add-service-to-session and drop-services-from-session.
     */
    public static Keyword PRIVATE_KEY;
    
    public static AFn CURRENT_LOAD_META;
    
    public static Var LOAD_RANGE;
    
    public static Object LOAD_RANGE_LINE;
    
    public static Object LOAD_RANGE_ARGLISTS;
    
    public static AFn LOAD_RANGE_META;
    
    public static Var LOAD_UPDATER;
    
    public static Object LOAD_UPDATER_LINE;
    
    public static Object LOAD_UPDATER_ARGLISTS;
    
    public static AFn LOAD_UPDATER_META;
    
    public static Var SERVER_LOGIN;
    
    public static Object SERVER_LOGIN_LINE;
    
    public static Object SERVER_LOGIN_ARGLISTS;
    
    public static AFn SERVER_LOGIN_META;
    
    public static Var ADD_SERVICE_TO_SESSION;
    
    public static Object ADD_SERVICE_TO_SESSION_LINE;
    
    public static Object ADD_SERVICE_TO_SESSION_ARGLISTS;
    
    public static AFn ADD_SERVICE_TO_SESSION_META;
    
    public static Var DROP_SERVICES_FROM_SESSION;
    
    public static Object DROP_SERVICES_FROM_SESSION_LINE;
    
    public static Object DROP_SERVICES_FROM_SESSION_ARGLISTS;
    
    public static AFn DROP_SERVICES_FROM_SESSION_META;
    
    public static Var REGISTER_SERVICE;
    
    public static Object REGISTER_SERVICE_LINE;
    
    public static Object REGISTER_SERVICE_ARGLISTS;
    
    public static AFn REGISTER_SERVICE_META;
    
    public static Var UNREGISTER_SERVICES;
    
    public static Object UNREGISTER_SERVICES_LINE;
    
    public static Object UNREGISTER_SERVICES_ARGLISTS;
    
    public static AFn UNREGISTER_SERVICES_META;
    
    static {
        // Any Throwable from interning, binding or loading is rethrown unchanged. The JVM then
        // reports it as a failed class initialization, wrapped in ExceptionInInitializerError
        // unless it is an Error.
        try {
            // Must run first, because load dereferences the fields filled here. Calling load first
            // would hit null fields.
            __init0();
            // Pushes thread bindings, including this class's loader, so that in-ns inside load has
            // a thread-local current namespace it can set.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("gardalix.server__init").getClassLoader());
            try {
                load();
            } finally {
                // Popping in finally keeps the pushed bindings from staying on the thread when
                // load throws.
                Var.popThreadBindings();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Each block sets a var's metadata before its root, in the same var order as __init0. No var
     * gets a root without its :arglists and :line.
     */
    public static void load() {
        ((IFn)IN_NS.getRawRoot()).invoke(NS_SYMBOL);
        // Runs once in the namespace just entered, before any var root below is bound.
        new gardalix.server$loading__4505__auto__().invoke();
        {
            Var v = SERVICE_REGION_BASE;
            // setMeta replaces the var's whole metadata map with the one built in __init0.
            v.setMeta((IPersistentMap)SERVICE_REGION_BASE_META);
            v.bindRoot(new gardalix.server$service_region_base());
            // Marks the var as a macro, so its root function is called at compile time with the
            // implicit &form and &env arguments ahead of app, env and region.
            SERVICE_REGION_BASE.setMacro();
        }
        {
            Var v = SERVICE_NODE_PARENT;
            v.setMeta((IPersistentMap)SERVICE_NODE_PARENT_META);
            v.bindRoot(new gardalix.server$service_node_parent());
            SERVICE_NODE_PARENT.setMacro();
        }
        {
            Var v = SERVICE_NODE_PATTERN;
            v.setMeta((IPersistentMap)SERVICE_NODE_PATTERN_META);
            v.bindRoot(new gardalix.server$service_node_pattern());
            SERVICE_NODE_PATTERN.setMacro();
        }
        {
            Var v = SERVER_REGION_BASE;
            v.setMeta((IPersistentMap)SERVER_REGION_BASE_META);
            v.bindRoot(new gardalix.server$server_region_base());
            SERVER_REGION_BASE.setMacro();
        }
        {
            Var v = SERVER_NODE_PATTERN;
            v.setMeta((IPersistentMap)SERVER_NODE_PATTERN_META);
            v.bindRoot(new gardalix.server$server_node_pattern());
            SERVER_NODE_PATTERN.setMacro();
        }
        {
            // From here on every root is a plain function, and no setMacro call follows.
            Var v = CURRENT_LOAD;
            v.setMeta((IPersistentMap)CURRENT_LOAD_META);
            // The metadata already marks current-load as private, so other namespaces cannot refer
            // to it.
            v.bindRoot(new gardalix.server$current_load());
        }
        {
            Var v = LOAD_RANGE;
            v.setMeta((IPersistentMap)LOAD_RANGE_META);
            v.bindRoot(new gardalix.server$load_range());
        }
        {
            Var v = LOAD_UPDATER;
            v.setMeta((IPersistentMap)LOAD_UPDATER_META);
            v.bindRoot(new gardalix.server$load_updater());
        }
        {
            Var v = SERVER_LOGIN;
            v.setMeta((IPersistentMap)SERVER_LOGIN_META);
            v.bindRoot(new gardalix.server$server_login());
        }
        {
            Var v = ADD_SERVICE_TO_SESSION;
            v.setMeta((IPersistentMap)ADD_SERVICE_TO_SESSION_META);
            v.bindRoot(new gardalix.server$add_service_to_session());
        }
        {
            Var v = DROP_SERVICES_FROM_SESSION;
            v.setMeta((IPersistentMap)DROP_SERVICES_FROM_SESSION_META);
            v.bindRoot(new gardalix.server$drop_services_from_session());
        }
        {
            Var v = REGISTER_SERVICE;
            v.setMeta((IPersistentMap)REGISTER_SERVICE_META);
            v.bindRoot(new gardalix.server$register_service());
        }
        {
            Var v = UNREGISTER_SERVICES;
            v.setMeta((IPersistentMap)UNREGISTER_SERVICES_META);
            v.bindRoot(new gardalix.server$unregister_services());
        }
    }
    
    /**
     * Each namespace var goes through the same steps: intern it with RT.var, record its line,
     * build its arglists, and combine both with :file into a map. The shared keywords are created
     * just before the first map needs them.
     */
    public static void __init0() {
        NS = ((Var)RT.var("clojure.core", "ns"));
        IN_NS = ((Var)RT.var("clojure.core", "in-ns"));
        NS_SYMBOL = ((AFn)Symbol.intern(null, "clj-zoo.server"));
        WITH_LOADING_CONTEXT = ((Var)RT.var("clojure.core", "with-loading-context"));
        FN = ((Var)RT.var("clojure.core", "fn"));
        DEFMACRO = ((Var)RT.var("clojure.core", "defmacro"));
        DEFN = ((Var)RT.var("clojure.core", "defn"));
        // RT.var interns the var, creating the namespace if it is absent; the var has no root
        // until load binds one.
        SERVICE_REGION_BASE = ((Var)RT.var("clj-zoo.server", "service-region-base"));
        FILE_KEY = ((Keyword)RT.keyword(null, "file"));
        LINE_KEY = ((Keyword)RT.keyword(null, "line"));
        // Source line of the var's definition.
        SERVICE_REGION_BASE_LINE = 8;
        ARGLISTS_KEY = ((Keyword)RT.keyword(null, "arglists"));
        // Example: this builds the list ([app env region]), a single arity taking three arguments.
        SERVICE_REGION_BASE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "app"), Symbol.intern(null, "env"), Symbol.intern(null, "region")})}));
        // Metadata holds :arglists, :line and :file.
        SERVICE_REGION_BASE_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, SERVICE_REGION_BASE_ARGLISTS, LINE_KEY, SERVICE_REGION_BASE_LINE, FILE_KEY, "gardalix/server.clj"}));
        SERVICE_NODE_PARENT = ((Var)RT.var("clj-zoo.server", "service-node-parent"));
        SERVICE_NODE_PARENT_LINE = 12;
        // A five-argument vector: a base, a name and a three-part version.
        SERVICE_NODE_PARENT_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "service-base"), Symbol.intern(null, "service-name"), Symbol.intern(null, "service-version-major"), Symbol.intern(null, "service-version-minor"), Symbol.intern(null, "service-version-micro")})}));
        SERVICE_NODE_PARENT_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, SERVICE_NODE_PARENT_ARGLISTS, LINE_KEY, SERVICE_NODE_PARENT_LINE, FILE_KEY, "gardalix/server.clj"}));
        SERVICE_NODE_PATTERN = ((Var)RT.var("clj-zoo.server", "service-node-pattern"));
        SERVICE_NODE_PATTERN_LINE = 21;
        SERVICE_NODE_PATTERN_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "service-base"), Symbol.intern(null, "service-name"), Symbol.intern(null, "service-version-major"), Symbol.intern(null, "service-version-minor"), Symbol.intern(null, "service-version-micro")})}));
        SERVICE_NODE_PATTERN_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, SERVICE_NODE_PATTERN_ARGLISTS, LINE_KEY, SERVICE_NODE_PATTERN_LINE, FILE_KEY, "gardalix/server.clj"}));
        SERVER_REGION_BASE = ((Var)RT.var("clj-zoo.server", "server-region-base"));
        SERVER_REGION_BASE_LINE = 30;
        SERVER_REGION_BASE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "app"), Symbol.intern(null, "env"), Symbol.intern(null, "region")})}));
        SERVER_REGION_BASE_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, SERVER_REGION_BASE_ARGLISTS, LINE_KEY, SERVER_REGION_BASE_LINE, FILE_KEY, "gardalix/server.clj"}));
        SERVER_NODE_PATTERN = ((Var)RT.var("clj-zoo.server", "server-node-pattern"));
        SERVER_NODE_PATTERN_LINE = 34;
        SERVER_NODE_PATTERN_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "app"), Symbol.intern(null, "env"), Symbol.intern(null, "region")})}));
        SERVER_NODE_PATTERN_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, SERVER_NODE_PATTERN_ARGLISTS, LINE_KEY, SERVER_NODE_PATTERN_LINE, FILE_KEY, "gardalix/server.clj"}));
        // The defn- core var, interned alongside defn.
        DEFN_PRIVATE = ((Var)RT.var("clojure.core", "defn-"));
        CURRENT_LOAD = ((Var)RT.var("clj-zoo.server", "current-load"));
        CURRENT_LOAD_LINE = 39;
        // An empty vector, so current-load takes no arguments and its arglists is ([]).
        CURRENT_LOAD_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[0])}));
        PRIVATE_KEY = ((Keyword)RT.keyword(null, "private"));
        CURRENT_LOAD_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, CURRENT_LOAD_ARGLISTS, PRIVATE_KEY, Boolean.TRUE, LINE_KEY, CURRENT_LOAD_LINE, FILE_KEY, "gardalix/server.clj"}));
        LOAD_RANGE = ((Var)RT.var("clj-zoo.server", "load-range"));
        LOAD_RANGE_LINE = 44;
        // load-range takes a single argument, l.
        LOAD_RANGE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "l")})}));
        LOAD_RANGE_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, LOAD_RANGE_ARGLISTS, PRIVATE_KEY, Boolean.TRUE, LINE_KEY, LOAD_RANGE_LINE, FILE_KEY, "gardalix/server.clj"}));
        LOAD_UPDATER = ((Var)RT.var("clj-zoo.server", "load-updater"));
        LOAD_UPDATER_LINE = 50;
        // load-updater takes a client, a server node and the previous load range.
        LOAD_UPDATER_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "client"), Symbol.intern(null, "server-node"), Symbol.intern(null, "prev-load-range")})}));
        LOAD_UPDATER_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, LOAD_UPDATER_ARGLISTS, PRIVATE_KEY, Boolean.TRUE, LINE_KEY, LOAD_UPDATER_LINE, FILE_KEY, "gardalix/server.clj"}));
        SERVER_LOGIN = ((Var)RT.var("clj-zoo.server", "server-login"));
        SERVER_LOGIN_LINE = 68;
        SERVER_LOGIN_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "keepers"), Symbol.intern(null, "env"), Symbol.intern(null, "app"), Symbol.intern(null, "region")})}));
        // server-login is public, since its map has no :private entry.
        SERVER_LOGIN_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, SERVER_LOGIN_ARGLISTS, LINE_KEY, SERVER_LOGIN_LINE, FILE_KEY, "gardalix/server.clj"}));
        ADD_SERVICE_TO_SESSION = ((Var)RT.var("clj-zoo.server", "add-service-to-session"));
        ADD_SERVICE_TO_SESSION_LINE = 85;
        ADD_SERVICE_TO_SESSION_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "session"), Symbol.intern(null, "service-node")})}));
        // add-service-to-session and drop-services-from-session are private, unlike
        // register-service and unregister-services below.
        ADD_SERVICE_TO_SESSION_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, ADD_SERVICE_TO_SESSION_ARGLISTS, PRIVATE_KEY, Boolean.TRUE, LINE_KEY, ADD_SERVICE_TO_SESSION_LINE, FILE_KEY, "gardalix/server.clj"}));
        DROP_SERVICES_FROM_SESSION = ((Var)RT.var("clj-zoo.server", "drop-services-from-session"));
        DROP_SERVICES_FROM_SESSION_LINE = 90;
        DROP_SERVICES_FROM_SESSION_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "session")})}));
        DROP_SERVICES_FROM_SESSION_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, DROP_SERVICES_FROM_SESSION_ARGLISTS, PRIVATE_KEY, Boolean.TRUE, LINE_KEY, DROP_SERVICES_FROM_SESSION_LINE, FILE_KEY, "gardalix/server.clj"}));
        REGISTER_SERVICE = ((Var)RT.var("clj-zoo.server", "register-service"));
        REGISTER_SERVICE_LINE = 94;
        // Six arguments: the session, the service name, three version parts and a URL.
        REGISTER_SERVICE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "session"), Symbol.intern(null, "service-name"), Symbol.intern(null, "service-version-major"), Symbol.intern(null, "service-version-minor"), Symbol.intern(null, "service-version-micro"), Symbol.intern(null, "service-url")})}));
        REGISTER_SERVICE_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, REGISTER_SERVICE_ARGLISTS, LINE_KEY, REGISTER_SERVICE_LINE, FILE_KEY, "gardalix/server.clj"}));
        UNREGISTER_SERVICES = ((Var)RT.var("clj-zoo.server", "unregister-services"));
        UNREGISTER_SERVICES_LINE = 115;
        UNREGISTER_SERVICES_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.intern(null, "session")})}));
        UNREGISTER_SERVICES_META = ((AFn)RT.map(new Object[] {ARGLISTS_KEY, UNREGISTER_SERVICES_ARGLISTS, LINE_KEY, UNREGISTER_SERVICES_LINE, FILE_KEY, "gardalix/server.clj"}));
    }
    
    /**
     * Throws t as itself without wrapping it. The unchecked cast lets a checked exception escape,
     * and the RuntimeException return type lets callers write throw rethrow(t) so the compiler
     * treats that path as ending. It never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
    
}
