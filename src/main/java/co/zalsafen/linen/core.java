package co.zalsafen.linen;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The start of linen, as :gen-class makes it for namespace co.zalsafen.linen.core: main requires the
 * namespace, which loads core__init, then applies -main to the command-line arguments.
 */
public class core
{
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Var mainVar = RT.var("co.zalsafen.linen.core", "-main");

    public static void main(String[] args) {
        ((IFn)requireVar.getRawRoot()).invoke(Symbol.intern(null, "co.zalsafen.linen.core"));
        // No arguments give a nil seq, so -main sees argv as nil.
        ((IFn)mainVar.getRawRoot()).applyTo(RT.seq(args));
    }
}
