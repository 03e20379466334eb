/*
 * Runs a module's checkpoints one by one through run-checkpoint, then its child modules through
 * evaluate. One env is threaded through both loops, so later steps see the outcomes and returns of
 * earlier ones. A single failed flag, shared by both loops, stops them unless :continue is set.
 * The result map holds the checkpoint reports and the child results, which harvest walks, along
 * with the final env and the module's own returns, read from that env.
 */
package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/** run-module [m c]: runs a module's checkpoints, then its child modules, with the env c holds. */
public final class core$run_module extends AFunction
{
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword continueKeyword = RT.keyword(null, "continue");
    public static final Keyword checkpointsKeyword = RT.keyword(null, "checkpoints");
    public static final Keyword modulesKeyword = RT.keyword(null, "modules");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword returnsKeyword = RT.keyword(null, "returns");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Keyword outKeyword = RT.keyword(null, "out");
    public static final Keyword errKeyword = RT.keyword(null, "err");
    public static final Var keywordVar = RT.var("clojure.core", "keyword");
    public static final Var selectKeysVar = RT.var("clojure.core", "select-keys");
    public static final Var mergeVar = RT.var("clojure.core", "merge");

    // Each checkpoint's outcome goes into the env under its name, and each child's returns are merged into
    // the env the next one sees. The first failure stops the rest of the module, unless (:continue c).
    public static Object invokeStatic(Object m, Object c) {
        Object env = RT.get(c, envKeyword);
        // Any truthy :continue lets both loops run to the end. A boolean :continue on a module
        // reaches c through assoc-flags in evaluate.
        boolean keepGoing = RT.booleanCast(RT.get(c, continueKeyword));
        boolean failed = false;
        IPersistentVector reports = PersistentVector.EMPTY;
        // The condition is checked before each checkpoint, so the checkpoint that fails is still
        // run and reported, and only the ones after it are skipped.
        for (ISeq s = RT.seq(RT.get(m, checkpointsKeyword)); s != null && (keepGoing || !failed); s = s.next()) {
            Object report = ((IFn)core__init.runCheckpointVar.getRawRoot()).invoke(s.first(), RT.assoc(c, envKeyword, env));
            reports = reports.cons(report);
            // Only :exit, :out and :err are kept, stored under the checkpoint's name as a keyword.
            // For example, a checkpoint named "build" can then be read by a :returns path such as
            // "build.exit".
            Object outcome = ((IFn)selectKeysVar.getRawRoot()).invoke(report, RT.vector(exitKeyword, outKeyword, errKeyword));
            env = RT.assoc(env, ((IFn)keywordVar.getRawRoot()).invoke(RT.get(report, nameKeyword)), outcome);
            failed |= "failed".equals(RT.get(report, statusKeyword));
        }
        IPersistentVector results = PersistentVector.EMPTY;
        // A failed checkpoint also skips every child module, because failed carries over from the
        // first loop.
        for (ISeq s = RT.seq(RT.get(m, modulesKeyword)); s != null && (keepGoing || !failed); s = s.next()) {
            Object result = ((IFn)core__init.evaluateVar.getRawRoot()).invoke(s.first(), RT.assoc(c, envKeyword, env));
            results = results.cons(result);
            // A child's returns override keys of the same name, so a later sibling sees the newest
            // value; a nil returns leaves the env as it was.
            env = ((IFn)mergeVar.getRawRoot()).invoke(env, RT.get(result, returnsKeyword));
            failed |= "failed".equals(RT.get(result, statusKeyword));
        }
        // returns is called without rets, so each :returns path is looked up in the final env,
        // which holds both the checkpoint outcomes and the children's returns.
        Object returns = ((IFn)core__init.returnsVar.getRawRoot()).invoke(RT.assoc(m, envKeyword, env));
        // A module in which nothing ran, with no checkpoints and no modules, reports "passed".
        return RT.map(nameKeyword, RT.get(m, nameKeyword), statusKeyword, failed ? "failed" : "passed", checkpointsKeyword, reports, modulesKeyword, results, envKeyword, env, returnsKeyword, returns);
    }

    @Override
    public Object invoke(Object m, Object c) {
        return invokeStatic(m, c);
    }
}
