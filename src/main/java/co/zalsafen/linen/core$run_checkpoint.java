package co.zalsafen.linen;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

/** run-checkpoint [checkpoint config]: runs one checkpoint on its node, asserts it and prints its line. */
public final class core$run_checkpoint extends AFunction
{
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword nodeKeyword = RT.keyword(null, "node");
    public static final Keyword nodeManagerKeyword = RT.keyword(null, "node-manager");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword dirKeyword = RT.keyword(null, "dir");
    public static final Keyword commandKeyword = RT.keyword(null, "command");
    public static final Keyword exitKeyword = RT.keyword(null, "exit");
    public static final Keyword outKeyword = RT.keyword(null, "out");
    public static final Keyword errKeyword = RT.keyword(null, "err");
    public static final Keyword statusKeyword = RT.keyword(null, "status");
    public static final Keyword failuresKeyword = RT.keyword(null, "failures");
    public static final Var assocVar = RT.var("clojure.core", "assoc");

    // Every string of the checkpoint is rendered against the env first. The command runs with sh -c in the
    // node's folder, with checkpoint-env added to the process environment; a blank command is not run.
    public static Object invokeStatic(Object checkpoint, Object config) throws Exception {
        Object env = RT.get(config, envKeyword);
        Object rendered = core$extract_env.render(checkpoint, env);
        Object name = RT.get(rendered, nodeKeyword, "local");
        Atom nodeManager = (Atom)RT.get(config, nodeManagerKeyword);
        Object node;
        // Groups run at once: the lock makes a node's folder only once, for the first checkpoint that names it.
        synchronized (nodeManager) {
            node = RT.get(nodeManager.deref(), name);
            if (node == null) {
                node = RT.map(nameKeyword, name, dirKeyword, Files.createTempDirectory("linen-" + name + "-").toString());
                nodeManager.swap((IFn)assocVar.getRawRoot(), name, node);
            }
        }
        Object resolved = PersistentArrayMap.EMPTY;
        Object command = RT.get(rendered, commandKeyword);
        if (!core$assert_checkpoint.blank(command)) {
            ProcessBuilder builder = new ProcessBuilder("sh", "-c", command.toString()).directory(new File((String)RT.get(node, dirKeyword)));
            builder.environment().putAll((Map<String, String>)((IFn)core__init.checkpointEnvVar.getRawRoot()).invoke(env, checkpoint));
            Process process = builder.start();
            process.getOutputStream().close();
            // stderr is read on a thread of its own, so neither pipe can fill up and stall the command.
            FutureTask<byte[]> err = new FutureTask<>(process.getErrorStream()::readAllBytes);
            new Thread(err).start();
            String out = new String(process.getInputStream().readAllBytes()).trim();
            resolved = RT.map(exitKeyword, process.waitFor(), outKeyword, out, errKeyword, new String(err.get()).trim());
        }
        Object report = ((IFn)core__init.assertCheckpointVar.getRawRoot()).invoke(resolved, rendered, node);
        String line = RT.get(rendered, nameKeyword) + " on " + name;
        if ("passed".equals(RT.get(report, statusKeyword)))
            System.out.println("PASSED " + line);
        else
            System.out.println("FAILED " + line + ": " + String.join("; ", (List<String>)RT.get(report, failuresKeyword)));
        return report;
    }

    @Override
    public Object invoke(Object checkpoint, Object config) {
        try {
            return invokeStatic(checkpoint, config);
        }
        catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
