package co.zalsafen.linen;

import clojure.lang.AFunction;

/** bool? [tester]: true when tester is a Boolean. */
public final class core$bool_QMARK_ extends AFunction
{
    public static Object invokeStatic(Object tester) {
        return tester instanceof Boolean ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public Object invoke(Object tester) {
        return invokeStatic(tester);
    }
}
