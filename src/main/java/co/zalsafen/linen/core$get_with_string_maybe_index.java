package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** get-with-string-maybe-index [key* env]: the value at a dotted path such as "hosts.1" in env. */
public final class core$get_with_string_maybe_index extends AFunction
{
    // A segment of digits indexes a vector, giving nil past its end; any other segment is a keyword key.
    public static Object invokeStatic(Object key, Object env) {
        Object found = env;
        for (String segment : ((String)key).split("\\."))
            found = RT.get(found, segment.matches("\\d+") ? (Object)Long.valueOf(segment) : Keyword.intern(segment));
        return found;
    }

    @Override
    public Object invoke(Object key, Object env) {
        return invokeStatic(key, env);
    }
}
