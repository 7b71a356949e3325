/*
 * Java entry class whose Object overrides and main look up private vars in clj-zoo.servicewatcher
 * on every call. If a function is bound there, it is called with this (plus the other object for
 * equals); otherwise the method falls back to Object's behavior, except main, which throws. The
 * static block loads the namespace source first, so those vars can be bound before any method
 * runs.
 */
package gardalix;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Generated class for the clj-zoo.servicewatcher namespace; each method
 * delegates to the matching namespace function when it is bound.
 */
public class servicewatcher {
    
    /**
     * The vars are interned once, but their roots are read on every call, so rebinding a var takes
     * effect on the next call.
     */
    private static final Var mainVar = Var.internPrivate("clj-zoo.servicewatcher", "-main");
    
    private static final Var equalsVar = Var.internPrivate("clj-zoo.servicewatcher", "-equals");
    
    private static final Var toStringVar = Var.internPrivate("clj-zoo.servicewatcher", "-toString");
    
    private static final Var hashCodeVar = Var.internPrivate("clj-zoo.servicewatcher", "-hashCode");
    
    private static final Var cloneVar = Var.internPrivate("clj-zoo.servicewatcher", "-clone");
    
    static {
        ((IFn)(RT.var("clojure.core", "load"))).invoke("/gardalix/servicewatcher");
    }
    
    @Override
    public Object clone() {
        try {
            {
                Var fn = cloneVar;
                // Without a bound -clone, Object.clone throws CloneNotSupportedException because
                // this class does not implement Cloneable. rethrow passes that exception out
                // unchecked.
                Object ret = fn.isBound() ? fn.get() : null;
                return
                    ret != null ? ((IFn)ret).invoke(this) :
                        super.clone();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    public int hashCode() {
        {
            Var fn = hashCodeVar;
            Object ret = fn.isBound() ? fn.get() : null;
            // The result is narrowed through intValue, so a Long of 4294967301 becomes 5.
            return
                ret != null ? ((Number)((IFn)ret).invoke(this)).intValue() :
                    super.hashCode();
        }
    }
    
    @Override
    public String toString() {
        {
            Var fn = toStringVar;
            Object ret = fn.isBound() ? fn.get() : null;
            return
                ret != null ? (String)((IFn)ret).invoke(this) :
                    super.toString();
        }
    }
    
    @Override
    public boolean equals(Object other) {
        {
            Var fn = equalsVar;
            Object ret = fn.isBound() ? fn.get() : null;
            // A result that is not a Boolean raises ClassCastException.
            return
                ret != null ? ((Boolean)((IFn)ret).invoke(this, other)).booleanValue() :
                    super.equals(other);
        }
    }
    
    public static void main(String [] args) {
        {
            Var fn = mainVar;
            Object ret = fn.isBound() ? fn.get() : null;
            // RT.seq turns args into a seq that applyTo spreads as separate arguments, so an empty
            // array yields a call with no arguments.
            if (ret != null) {
                ((IFn)ret).applyTo(RT.seq(args));
                return;
            }
            throw new UnsupportedOperationException("clj-zoo.servicewatcher/-main not defined");
        }
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
    
}
