package co.zalsafen.linen;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;

/** upmap [fn coll & [delay]]: (fn x) for every item of coll, all at once, each in a future. */
public final class core$upmap extends RestFn
{
    public static final Var futureCallVar = RT.var("clojure.core", "future-call");
    public static final Var derefVar = RT.var("clojure.core", "deref");

    // Starts every call before waiting on any, sleeping delay ms between starts when delay is given. The
    // results come back as a vector in coll's order, whichever call ends first.
    public static Object invokeStatic(Object fn, Object coll, ISeq rest) throws InterruptedException {
        Object delay = RT.first(rest);
        ArrayList<Object> futures = new ArrayList<>();
        for (ISeq s = RT.seq(coll); s != null; s = s.next()) {
            if (delay != null && !futures.isEmpty())
                Thread.sleep(RT.longCast(delay));
            Object x = s.first();
            futures.add(((IFn)futureCallVar.getRawRoot()).invoke(new AFn() {
                public Object invoke() {
                    return ((IFn)fn).invoke(x);
                }
            }));
        }
        ArrayList<Object> results = new ArrayList<>();
        for (Object future : futures)
            results.add(((IFn)derefVar.getRawRoot()).invoke(future));
        return LazilyPersistentVector.create(results);
    }

    @Override
    public int getRequiredArity() {
        return 2;
    }

    @Override
    protected Object doInvoke(Object fn, Object coll, Object rest) {
        try {
            return invokeStatic(fn, coll, (ISeq)rest);
        }
        catch (InterruptedException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
