package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form's loading function: refers clojure.core and requires the libraries the namespace uses. */
public final class core$loading__5340__auto____779 extends AFunction
{
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");

    public static Object invokeStatic() {
        // Libraries are loaded through this class's loader, the one that loaded the namespace.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, core$loading__5340__auto____779.class.getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
            return ((IFn)requireVar.getRawRoot()).invoke(Symbol.intern(null, "cheshire.core"), Symbol.intern(null, "cheshire.generate"), Symbol.intern(null, "stencil.core"), Symbol.intern(null, "stencil.parser"));
        }
        finally {
            Var.popThreadBindings();
        }
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
