package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/** checkpoint-env [env checkpoint]: what a checkpoint's command gets as extra process environment. */
public final class core$checkpoint_env extends AFunction
{
    public static final Var nameVar = RT.var("clojure.core", "name");

    // The env with the checkpoint's own env over it, keeping the strings, numbers and booleans, as name -> text.
    public static Object invokeStatic(Object env, Object checkpoint) {
        Object exported = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(((IFn)core__init.extractEnvVar.getRawRoot()).invoke(checkpoint, env)); s != null; s = s.next()) {
            Map.Entry entry = (Map.Entry)s.first();
            Object value = entry.getValue();
            if (value instanceof String || value instanceof Number || RT.booleanCast(((IFn)core__init.boolQVar.getRawRoot()).invoke(value)))
                exported = RT.assoc(exported, ((IFn)nameVar.getRawRoot()).invoke(entry.getKey()), value.toString());
        }
        return exported;
    }

    @Override
    public Object invoke(Object env, Object checkpoint) {
        return invokeStatic(env, checkpoint);
    }
}
