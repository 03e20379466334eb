package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** run-program [config]: reads and parses the program file (:program config) and evaluates it with config. */
public final class core$run_program extends AFunction
{
    public static final Keyword programKeyword = RT.keyword(null, "program");
    public static final Var slurpVar = RT.var("clojure.core", "slurp");
    public static final Var parseStringVar = RT.var("cheshire.core", "parse-string");

    // The program's keys become keywords, as every function of the namespace reads them.
    public static Object invokeStatic(Object config) {
        Object text = ((IFn)slurpVar.getRawRoot()).invoke(RT.get(config, programKeyword));
        Object program = ((IFn)parseStringVar.getRawRoot()).invoke(text, Boolean.TRUE);
        return ((IFn)core__init.evaluateVar.getRawRoot()).invoke(program, config);
    }

    @Override
    public Object invoke(Object config) {
        return invokeStatic(config);
    }
}
