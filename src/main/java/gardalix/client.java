/*
 * Java methods that hand their work to Clojure functions. The static initializer looks up the
 * private Vars -main, -equals, -toString, -hashCode and -clone in the clj-zoo.client namespace,
 * then loads the /gardalix/client resource. Each instance method reads its Var and, if it holds a
 * non-null function, calls that function with this instance; otherwise it falls back to Object's
 * behaviour.
 */
package gardalix;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class client {

    private final static Var mainVar;
    private final static Var equalsVar;
    private final static Var toStringVar;
    private final static Var hashCodeVar;
    private final static Var cloneVar;

    static {
        // internPrivate creates each Var if it does not exist yet, so an unbound Var sends a
        // method to its fallback instead of failing.
        mainVar = Var.internPrivate("clj-zoo.client", "-main");
        equalsVar = Var.internPrivate("clj-zoo.client", "-equals");
        toStringVar = Var.internPrivate("clj-zoo.client", "-toString");
        hashCodeVar = Var.internPrivate("clj-zoo.client", "-hashCode");
        cloneVar = Var.internPrivate("clj-zoo.client", "-clone");

        ((IFn)RT.var("clojure.core", "load")).invoke("/gardalix/client");
    }

    @Override
    public Object clone() {
        try {
            Var var = cloneVar;

            Object result = null;

            if (var.isBound()){
                result = var.get();
            }

            if (result != null) {
                // Any throwable the function raises, checked ones included, leaves through rethrow
                // without being wrapped.
                return ((IFn) result).invoke(this);
            } else {
                return super.clone();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int hashCode() {
        Var var = hashCodeVar;

        Object result = null;

        if (var.isBound()){
            result = var.get();
        }

        if (result != null) {
            // The function must return a Number, and it is narrowed with intValue, so a long of
            // 4294967301 becomes 5.
            return ((Number) ((IFn) result).invoke(this)).intValue();
        } else {
            return super.hashCode();
        }
    }

    public String toString() {
        Var var = toStringVar;

        Object result = null;

        if (var.isBound()){
            result = var.get();
        }

        if (result != null) {
            return (String) ((IFn) result).invoke(this);
        } else {
            return super.toString();
        }
    }

    public boolean equals(Object other) {
        Var var = equalsVar;

        Object result = null;

        if (var.isBound()){
            result = var.get();
        }

        if (result != null) {
            // The result is cast to Boolean, so a non-Boolean result throws a ClassCastException
            // and a null result throws a NullPointerException on unboxing.
            return (Boolean) ((IFn) result).invoke(this, other);
        } else {
            return super.equals(other);
        }
    }

    public static void main(String[] args) {
        Var var = mainVar;

        Object result = null;

        if (var.isBound()){
            result = var.get();
        }

        if (result != null) {
            ((IFn) result).applyTo(RT.seq(args));
        } else {
            // Unlike the instance methods, main has no fallback.
            throw new UnsupportedOperationException("clj-zoo.client/-main not defined");
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable leaves without being
        // declared; the return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
