/*
 * Drives the linen namespace end to end through JUnit: each test writes JSON programs into a fresh
 * temporary folder, calls the namespace's run var with the program and report paths, and reads the
 * report back to check statuses, failures, output folders and returns. The helper run, together
 * with checkpoints and column, turns the report into per-checkpoint lists. Two tests instead call
 * single vars directly, get-with-string-maybe-index and upmap. The one test that changes the
 * shared parser-options atom puts it back before returning.
 */
package co.zalsafen.linen;

import clojure.java.api.Clojure;
import clojure.lang.Atom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Runs programs through the namespace's own vars, as -main does. */
@SuppressWarnings("unchecked")
public class coreTest
{
    static {
        // Loading the namespace once per class binds every var that the tests later fetch with
        // Clojure.var.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("co.zalsafen.linen.core"));
    }

    /**
     * Called without the keyword flag, so the report's keys stay strings, as in
     * report.get("status").
     */
    static final IFn parseString = Clojure.var("cheshire.core", "parse-string");

    /**
     * JUnit gives each test its own folder, so main.json and report.json never clash between
     * tests.
     */
    @TempDir
    Path dir;

    static IFn var(String name) {
        return Clojure.var("co.zalsafen.linen.core", name);
    }

    static Keyword keyword(String name) {
        return Keyword.intern(name);
    }

    // Writes main.json and any other files (name, text pairs) into dir, runs main.json, checks the exit status
    // and returns the report that run wrote.
    Map<String, Object> run(long exit, String program, String... files) throws IOException {
        Files.writeString(dir.resolve("main.json"), program);
        // Files come as name and text pairs, so an odd count throws when it reaches the missing
        // text.
        for (int i = 0; i < files.length; i += 2)
            Files.writeString(dir.resolve(files[i]), files[i + 1]);
        Path report = dir.resolve("report.json");
        // The long exit status is boxed to a Long, so run must return a Long equal to it for the
        // check to pass.
        assertEquals(exit, var("run").invoke(RT.map(keyword("program"), dir.resolve("main.json").toString(), keyword("report"), report.toString())));
        return (Map<String, Object>)parseString.invoke(Files.readString(report));
    }

    static List<Map<String, Object>> checkpoints(Map<String, Object> report) {
        return (List<Map<String, Object>>)report.get("checkpoints");
    }

    static List<Object> column(Map<String, Object> report, String key) {
        // A checkpoint without the key gives null in its place, so the list always has one entry
        // per checkpoint.
        return checkpoints(report).stream().map(entry -> entry.get(key)).collect(Collectors.toList());
    }

    @Test
    public void runReportsEveryCheckpointAndKeepsOnlyTheFailedNodesFolder() throws IOException {
        Map<String, Object> report = run(1, """
            {"continue": true, "checkpoints": [{"name": "ok", "node": "good", "command": "pwd"},
                                               {"name": "broken", "node": "bad", "command": "pwd; exit 2"}]}""");
        assertEquals("failed", report.get("status"));
        assertEquals(List.of("ok", "broken"), column(report, "name"));
        List<Object> folders = column(report, "out");
        // The passing checkpoint's folder is gone after the run, while the failing one's folder is
        // still on disk.
        assertFalse(Files.exists(Path.of((String)folders.get(0))));
        assertTrue(Files.isDirectory(Path.of((String)folders.get(1))));
    }

    @Test
    public void checkpointsShareTheirNodesFolderAndSeeTheEnv() throws IOException {
        Map<String, Object> report = run(1, """
            {"continue": true, "env": {"greeting": "hi", "file": "note"}, "checkpoints": [
              {"name": "a", "node": "n1", "env": {"who": "there"}, "command": "echo $greeting $who > ~{file}"},
              {"name": "b", "node": "n1", "command": "cat ~{file}", "expect": {"out": "^hi there$"}},
              {"name": "c", "node": "n2", "command": "cat ~{file}"}]}""");
        assertEquals(List.of("passed", "passed", "failed"), column(report, "status"));
        Map<String, Object> b = checkpoints(report).get(1);
        // The command is shown after ~{file} became note, and out is the echoed text without its
        // trailing newline.
        assertEquals(List.of("cat note", "n1", 0, "hi there", "", List.of()), List.of(b.get("command"), b.get("node"), b.get("exit"), b.get("out"), b.get("err"), b.get("failures")));
        // Node n2 has a folder of its own, so note is missing there and cat names it in its error.
        assertTrue(((String)checkpoints(report).get(2).get("err")).contains("note"));
    }

    @Test
    public void failuresOfExitOutputAndBlankCommand() throws IOException {
        Map<String, Object> report = run(1, """
            {"continue": true, "checkpoints": [
              {"name": "expected", "command": "exit 3", "expect": {"exit": 3}},
              {"name": "unexpected", "command": "exit 3"},
              {"name": "output", "command": "echo hello", "expect": {"out": "^bye"}},
              {"name": "blank", "command": " "}]}""");
        assertEquals(List.of(List.of(), List.of("exit 3, expected 0"), List.of("output does not match ^bye"), List.of("no command")), column(report, "failures"));
        // A blank command never runs, so the checkpoint has no exit status.
        assertNull(checkpoints(report).get(3).get("exit"));
    }

    @Test
    public void modulesHandValuesDownThroughTemplatesAndUpThroughReturns() throws IOException {
        Map<String, Object> report = run(0, """
            {"env": {"user": "linen"}, "returns": {"host": "first"}, "modules": [
              {"env": {"hosts": ["alpha", "beta"]}, "returns": {"first": "hosts.0"}},
              {"env": {"greeting": "hello ~{user}"}, "checkpoints": [
                {"name": "build", "command": "echo ~{greeting} ~{first}"},
                {"name": "show", "command": "echo got ~{build.out}", "expect": {"out": "^got hello linen alpha$"}}]},
              {"program": "other.json", "env": {"greeting": "hi ~{first}"}}]}""",
            "other.json", """
            {"checkpoints": [{"name": "included", "command": "echo ~{greeting}", "expect": {"out": "^hi alpha$"}}]}""");
        assertEquals(List.of("build", "show", "included"), column(report, "name"));
        // hosts.0 gives alpha to the first module's return first, and the top-level return maps
        // host to first, which gives alpha.
        assertEquals(Map.of("host", "alpha"), report.get("returns"));

        Atom parserOptions = (Atom)((IDeref)var("parser-options")).deref();
        Object tags = parserOptions.deref();
        // With tags switched to << and >>, only <<user>> is filled in, and ~{user} stays as plain
        // text.
        parserOptions.reset(RT.map(keyword("tag-open"), "<<", keyword("tag-close"), ">>"));
        try {
            Object env = var("extract-env").invoke(RT.map(keyword("env"), RT.map(keyword("x"), "<<user>> ~{user}")), RT.map(keyword("user"), "linen"));
            assertEquals("linen ~{user}", RT.get(env, keyword("x")));
        }
        finally {
            // The atom is shared by the whole namespace, so the default tags are restored even
            // when the check fails.
            parserOptions.reset(tags);
        }
    }

    @Test
    public void getWithStringMaybeIndexWalksKeysAndIndexes() {
        IFn get = var("get-with-string-maybe-index");
        Object env = RT.map(keyword("a"), "x", keyword("build"), RT.map(keyword("out"), "done"), keyword("hosts"), RT.vector("h0", "h1"));
        assertEquals("x", get.invoke("a", env));
        assertEquals("done", get.invoke("build.out", env));
        assertEquals("h1", get.invoke("hosts.1", env));
        // An index past the end of the vector gives nil rather than throwing.
        assertNull(get.invoke("hosts.2", env));
    }

    @Test
    public void aFailureStopsItsModuleUnlessContinueIsSetAboveIt() throws IOException {
        Map<String, Object> report = run(1, """
            {"modules": [
              {"continue": true, "checkpoints": [{"name": "fail1", "command": "exit 1"}, {"name": "after1", "command": "true"}],
               "modules": [{"checkpoints": [{"name": "fail2", "command": "exit 1"}, {"name": "after2", "command": "true"}]}]},
              {"checkpoints": [{"name": "never", "command": "true"}]}]}""");
        // The top-level program has no continue, so after the first module fails, the second
        // module never runs. Continue on the first module lets after1 run and also reaches its
        // inner module, so after2 runs too.
        assertEquals(List.of("fail1", "after1", "fail2", "after2"), column(report, "name"));
    }

    @Test
    public void groupsRunAtOnceAndReturnOneValueEach() throws IOException {
        // Each group waits up to five seconds (50 polls of 0.1 s) for the other group's file. Run
        // one after the other, the first group would give up and exit 1, so passing shows that
        // both groups ran at once.
        Map<String, Object> report = run(0, """
            {"returns": {"hosts": "hosts"}, "modules": [
              {"env": {"shared": "%s"}, "returns": {"hosts": "host"},
               "groups": [{"host": "a", "other": "b"}, {"host": "b", "other": "a"}],
               "checkpoints": [{"name": "meet", "node": "~{host}", "command":
                 "touch ~{shared}/~{host}; for i in $(seq 50); do [ -e ~{shared}/~{other} ] && exit 0; sleep 0.1; done; exit 1"}]}]}"""
            .formatted(dir));
        assertEquals(List.of("a", "b"), column(report, "node"));
        // The module gives one host per group, in group order, and the top-level return passes
        // that list up as hosts.
        assertEquals(Map.of("hosts", List.of("a", "b")), report.get("returns"));
    }

    @Test
    public void upmapKeepsTheOrderOfItsInput() {
        IFn slow = (IFn)Clojure.var("clojure.core", "eval").invoke(Clojure.read("(fn [x] (Thread/sleep (* 100 x)) (* 10 x))"));
        // Item 3 sleeps 300 ms and finishes last, yet its result 30 still comes first.
        assertEquals(List.of(30L, 10L, 20L), var("upmap").invoke(slow, RT.vector(3L, 1L, 2L)));
    }
}
