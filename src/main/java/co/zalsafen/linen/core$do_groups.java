package co.zalsafen.linen;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** do-groups [fun m config]: (fun m config), or with :groups, one call of fun per group, all at once. */
public final class core$do_groups extends AFunction
{
    public static final Keyword groupsKeyword = RT.keyword(null, "groups");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword delayKeyword = RT.keyword(null, "delay");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword returnsKeyword = RT.keyword(null, "returns");
    public static final Var updateVar = RT.var("clojure.core", "update");
    public static final Var mergeVar = RT.var("clojure.core", "merge");

    // Each group is merged over m's own env. The module fails when any of its groups failed, and returns, for
    // each name, the vector of the groups' values.
    public static Object invokeStatic(Object fun, Object m, Object config) {
        Object groups = RT.get(m, groupsKeyword);
        if (groups == null)
            return ((IFn)fun).invoke(m, config);
        Object module = RT.dissoc(m, groupsKeyword);
        Object results = ((IFn)core__init.upmapVar.getRawRoot()).invoke(new AFn() {
            public Object invoke(Object group) {
                return ((IFn)fun).invoke(((IFn)updateVar.getRawRoot()).invoke(module, envKeyword, mergeVar.getRawRoot(), group), config);
            }
        }, groups, RT.get(m, delayKeyword));
        boolean failed = false;
        for (ISeq s = RT.seq(results); s != null; s = s.next())
            failed |= "failed".equals(RT.get(s.first(), statusKeyword));
        return RT.map(nameKeyword, RT.get(m, nameKeyword), statusKeyword, failed ? "failed" : "passed", groupsKeyword, results, returnsKeyword, ((IFn)core__init.returnsVar.getRawRoot()).invoke(m, results));
    }

    @Override
    public Object invoke(Object fun, Object m, Object config) {
        return invokeStatic(fun, m, config);
    }
}
