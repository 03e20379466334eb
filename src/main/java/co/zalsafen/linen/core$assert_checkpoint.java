package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * assert-checkpoint [resolved config node]: checks the outcome of a command (:exit :out :err) against what
 * the rendered checkpoint config expects, and gives the checkpoint's report entry.
 */
public final class core$assert_checkpoint extends AFunction
{
    public static final Keyword commandKeyword = RT.keyword(null, "command");
    public static final Keyword expectKeyword = RT.keyword(null, "expect");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Keyword outKeyword = RT.keyword(null, "out");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword failuresKeyword = RT.keyword(null, "failures");
    public static final Var mergeVar = RT.var("clojure.core", "merge");

    // A blank command fails on that alone. Otherwise the exit must be the expected one (0 by default), and
    // stdout must contain the expected regex, when there is one.
    public static Object invokeStatic(Object resolved, Object config, Object node) {
        ArrayList<Object> failures = new ArrayList<>();
        Object command = RT.get(config, commandKeyword);
        Object expect = RT.get(config, expectKeyword);
        if (blank(command)) {
            failures.add("no command");
        }
        else {
            Object exit = RT.get(resolved, exitKeyword);
            Object expected = RT.get(expect, exitKeyword, 0L);
            if (!Util.equiv(exit, expected))
                failures.add("exit " + exit + ", expected " + expected);
            Object out = RT.get(expect, outKeyword);
            if (out != null && !Pattern.compile(out.toString()).matcher(RT.get(resolved, outKeyword).toString()).find())
                failures.add("output does not match " + out);
        }
        return ((IFn)mergeVar.getRawRoot()).invoke(config, resolved, RT.map(nodeKeyword, RT.get(node, nameKeyword), statusKeyword, failures.isEmpty() ? "passed" : "failed", failuresKeyword, PersistentVector.create(failures)));
    }

    // The one rule for a blank command, which run-checkpoint also reads: such a command is not run.
    public static boolean blank(Object command) {
        return command == null || command.toString().isBlank();
    }

    @Override
    public Object invoke(Object resolved, Object config, Object node) {
        return invokeStatic(resolved, config, node);
    }
}
