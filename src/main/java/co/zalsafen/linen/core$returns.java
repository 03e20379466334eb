package co.zalsafen.linen;

import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;

import java.util.Map;

/** returns [m & [rets]]: what module m hands to its parent's env, one value for each of its :returns. */
public final class core$returns extends RestFn
{
    public static final Keyword returnsKeyword = RT.keyword(null, "returns");
    public static final Keyword envKeyword = RT.keyword(null, "env");

    // Without rets, name -> the value at its path in m's env. With rets, the results of m's groups, name -> the
    // vector of each group's own return of that name, in group order.
    public static Object invokeStatic(Object m, ISeq rest) {
        Object rets = RT.first(rest);
        Object values = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(RT.get(m, returnsKeyword)); s != null; s = s.next()) {
            Map.Entry entry = (Map.Entry)s.first();
            Object value;
            if (rets == null) {
                value = ((IFn)core__init.getWithStringMaybeIndexVar.getRawRoot()).invoke(entry.getValue(), RT.get(m, envKeyword));
            }
            else {
                IPersistentVector each = PersistentVector.EMPTY;
                for (ISeq r = RT.seq(rets); r != null; r = r.next())
                    each = each.cons(RT.get(RT.get(r.first(), returnsKeyword), entry.getKey()));
                value = each;
            }
            values = RT.assoc(values, entry.getKey(), value);
        }
        return values;
    }

    @Override
    public int getRequiredArity() {
        return 1;
    }

    @Override
    protected Object doInvoke(Object m, Object rest) {
        return invokeStatic(m, (ISeq)rest);
    }
}
