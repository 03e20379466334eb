package co.zalsafen.linen;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** die [& args]: prints args, space separated, on stderr and ends the program with status 1. */
public final class core$die extends RestFn
{
    public static final Var printStrVar = RT.var("clojure.core", "print-str");

    public static Object invokeStatic(ISeq args) {
        System.err.println(((IFn)printStrVar.getRawRoot()).applyTo(args));
        System.exit(1);
        return null;
    }

    @Override
    public int getRequiredArity() {
        return 0;
    }

    @Override
    protected Object doInvoke(Object args) {
        return invokeStatic((ISeq)args);
    }
}
