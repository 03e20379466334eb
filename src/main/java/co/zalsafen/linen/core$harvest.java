package co.zalsafen.linen;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** harvest [m hkey & [reports]]: every value under hkey in a result tree, appended to reports. */
public final class core$harvest extends RestFn
{
    public static final Keyword modulesKeyword = RT.keyword(null, "modules");
    public static final Keyword groupsKeyword = RT.keyword(null, "groups");
    public static final Var intoVar = RT.var("clojure.core", "into");

    // Depth first: m's own values, then those of its modules, then those of its groups. (harvest result
    // :checkpoints) is so every checkpoint entry in the order they ran.
    public static Object invokeStatic(Object m, Object hkey, ISeq rest) {
        Object reports = RT.first(rest) == null ? PersistentVector.EMPTY : RT.first(rest);
        reports = ((IFn)intoVar.getRawRoot()).invoke(reports, RT.get(m, hkey));
        for (Object children : new Object[] { RT.get(m, modulesKeyword), RT.get(m, groupsKeyword) })
            for (ISeq s = RT.seq(children); s != null; s = s.next())
                reports = ((IFn)core__init.harvestVar.getRawRoot()).invoke(s.first(), hkey, reports);
        return reports;
    }

    @Override
    public int getRequiredArity() {
        return 2;
    }

    @Override
    protected Object doInvoke(Object m, Object hkey, Object rest) {
        return invokeStatic(m, hkey, (ISeq)rest);
    }
}
