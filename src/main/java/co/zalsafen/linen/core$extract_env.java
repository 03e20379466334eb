package co.zalsafen.linen;

import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import java.util.Map;

/** extract-env [m & [env]]: env with m's own env over it, every string of which is rendered against env. */
public final class core$extract_env extends RestFn
{
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final Var renderVar = RT.var("stencil.core", "render");
    public static final Var parseVar = RT.var("stencil.parser", "parse");

    public static Object invokeStatic(Object m, ISeq rest) {
        Object env = RT.first(rest);
        return ((IFn)mergeVar.getRawRoot()).invoke(env, render(RT.get(m, envKeyword), env));
    }

    // Renders every string in x, at any depth of its maps and vectors, as a template against env. The tags
    // are read from parser-options at each call, so resetting that atom changes every later render.
    public static Object render(Object x, Object env) {
        if (x instanceof String) {
            Object template = ((IFn)parseVar.getRawRoot()).invoke(x, ((IDeref)core__init.parserOptionsVar.getRawRoot()).deref());
            return ((IFn)renderVar.getRawRoot()).invoke(template, env);
        }
        if (x instanceof IPersistentMap) {
            Object rendered = x;
            for (ISeq s = RT.seq(x); s != null; s = s.next()) {
                Map.Entry entry = (Map.Entry)s.first();
                rendered = RT.assoc(rendered, entry.getKey(), render(entry.getValue(), env));
            }
            return rendered;
        }
        if (x instanceof IPersistentVector) {
            IPersistentVector rendered = (IPersistentVector)x;
            for (int i = 0; i < rendered.count(); i++)
                rendered = rendered.assocN(i, render(rendered.nth(i), env));
            return rendered;
        }
        return x;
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
