/*
 * Sits between -main and run-program. It makes a fresh node-manager atom and an env that defaults
 * to an empty map, runs the program, then gathers every checkpoint entry from the result tree with
 * harvest. The node names of the failed checkpoints go to clean-up, which runs in a finally block,
 * so temp folders are removed even when an exception is thrown. The report map is turned into
 * pretty JSON by cheshire and written to a file or to stdout. The numeric status is returned for
 * -main to pass to System.exit.
 */
package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/** run [config]: runs the program (:program config), writes its report and gives the exit status. */
public final class core$run extends AFunction
{
    public static final Keyword programKeyword = RT.keyword(null, "program");
    public static final Keyword reportKeyword = RT.keyword(null, "report");
    public static final Keyword nodeManagerKeyword = RT.keyword(null, "node-manager");
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword checkpointsKeyword = RT.keyword(null, "checkpoints");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword returnsKeyword = RT.keyword(null, "returns");
    public static final Keyword prettyKeyword = RT.keyword(null, "pretty");
    public static final Var atomVar = RT.var("clojure.core", "atom");
    public static final Var generateStringVar = RT.var("cheshire.core", "generate-string");

    // The report goes to (:report config), or to stdout when there is none. The status is 0 when the program
    // passed, else 1. Node folders are cleaned up even when the program throws, keeping the failed ones.
    public static Object invokeStatic(Object config) throws IOException {
        // Every checkpoint of the run shares this atom, including groups that run at once;
        // run-checkpoint locks on it so that each node folder is made only once.
        Object nodeManager = ((IFn)atomVar.getRawRoot()).invoke(PersistentArrayMap.EMPTY);
        // A config without :env still gives run-program an empty map to merge over.
        Object env = RT.get(config, envKeyword, PersistentArrayMap.EMPTY);
        // The list is filled only after run-program returns. If run-program throws, the list stays
        // empty and clean-up deletes every folder.
        ArrayList<Object> failed = new ArrayList<>();
        Object result, checkpoints;
        try {
            result = ((IFn)core__init.runProgramVar.getRawRoot()).invoke(RT.assoc(RT.assoc(config, nodeManagerKeyword, nodeManager), envKeyword, env));
            // The checkpoints come back in the order they ran, depth first through modules and
            // groups.
            checkpoints = ((IFn)core__init.harvestVar.getRawRoot()).invoke(result, checkpointsKeyword);
            for (ISeq s = RT.seq(checkpoints); s != null; s = s.next())
                if ("failed".equals(RT.get(s.first(), statusKeyword)))
                    failed.add(RT.get(s.first(), nodeKeyword));
        }
        finally {
            ((IFn)core__init.cleanUpVar.getRawRoot()).invoke(nodeManager, PersistentVector.create(failed));
        }
        // This point is reached only when the try block finished; an exception thrown above has
        // already passed up after clean-up.
        Object status = RT.get(result, statusKeyword);
        Object report = RT.map(programKeyword, RT.get(config, programKeyword), statusKeyword, status, checkpointsKeyword, checkpoints, returnsKeyword, RT.get(result, returnsKeyword));
        String json = (String)((IFn)generateStringVar.getRawRoot()).invoke(report, RT.map(prettyKeyword, Boolean.TRUE));
        Object path = RT.get(config, reportKeyword);
        if (path == null)
            System.out.println(json);
        else
            Files.writeString(Path.of((String)path), json);
        // Only the exact string "passed" gives 0L. For example, a status of "failed" or nil gives
        // 1L, which -main turns into an int with RT.intCast.
        return "passed".equals(status) ? 0L : 1L;
    }

    @Override
    public Object invoke(Object config) {
        try {
            return invokeStatic(config);
        }
        catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
