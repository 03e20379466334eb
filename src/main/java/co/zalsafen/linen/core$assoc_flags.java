package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.util.Map;

/** assoc-flags [c m]: the config c with every boolean entry of module m, so the flags hold below m. */
public final class core$assoc_flags extends AFunction
{
    public static Object invokeStatic(Object c, Object m) {
        Object flagged = c;
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            Map.Entry entry = (Map.Entry)s.first();
            if (RT.booleanCast(((IFn)core__init.boolQVar.getRawRoot()).invoke(entry.getValue())))
                flagged = RT.assoc(flagged, entry.getKey(), entry.getValue());
        }
        return flagged;
    }

    @Override
    public Object invoke(Object c, Object m) {
        return invokeStatic(c, m);
    }
}
