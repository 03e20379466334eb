package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Records the namespace in clojure.core/*loaded-libs*, so a later require does not load it again. */
public final class core$fn__781 extends AFunction
{
    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");

    // Runs inside the transaction that core__init.load() starts, as commute requires.
    public static Object invokeStatic() {
        return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.deref(), conjVar.getRawRoot(), core__init.coreNsSymbol);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
