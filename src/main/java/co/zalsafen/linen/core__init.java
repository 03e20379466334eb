/*
 * Sets up the Clojure namespace co.zalsafen.linen.core when the class is first initialized. The
 * static initializer runs __init0, pushes thread bindings for the namespace and class loader,
 * calls load, and pops the bindings in a finally block. The two methods share state only through
 * the static fields, and load reads them all, so __init0 must finish first. Besides attaching
 * metadata and roots, load registers cheshire's encode-str as the JSON encoder for
 * java.lang.Runnable. It also makes the root of parser-options an atom holding the template tag
 * delimiters, while the other roots are new instances of the core$ function classes.
 */
package co.zalsafen.linen;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.List;

/**
 * Loading this class defines namespace co.zalsafen.linen.core. __init0 interns the vars and builds
 * their metadata, then load() enters the namespace and binds each root. Everything is static, and
 * the whole sequence runs once per class loader.
 */
public class core__init
{
    /**
     * clojure.core/in-ns, resolved in __init0 and called first in load to make the new namespace
     * current.
     */
    public static Var inNsVar;
    /**
     * Unqualified symbol for the namespace this class defines; it is the argument to in-ns and one
     * side of the comparison in load.
     */
    public static AFn coreNsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var addEncoderVar;
    /**
     * Class object for java.lang.Runnable, held as Object because it is only passed on to
     * add-encoder as the type to match.
     */
    public static Object runnableClass;
    public static Var encodeStrVar;
    public static Var parserOptionsVar;
    public static Keyword lineKeyword;
    /**
     * Each Line field holds a source line boxed as an Integer and is used only in its own var's
     * metadata map.
     */
    public static Object parserOptionsLine;
    public static Keyword columnKeyword;
    /**
     * One shared column value of 1, used in every metadata map because each definition recorded
     * here starts at the beginning of its line.
     */
    public static Object columnValue;
    public static Keyword fileKeyword;
    public static AFn parserOptionsMeta;
    public static Var atomVar;
    public static Keyword tagOpenKeyword;
    public static Keyword tagCloseKeyword;
    /**
     * Starting contents of the parser-options atom, built in __init0 and wrapped by atom in load.
     */
    public static AFn tagsMap;
    public static Var upmapVar;
    public static Keyword arglistsKeyword;
    /**
     * Each Arglists field is a list of argument vectors, the shape stored under :arglists.
     */
    public static Object upmapArglists;
    public static Object upmapLine;
    public static AFn upmapMeta;
    public static Var boolQVar;
    public static Object boolQArglists;
    public static Object boolQLine;
    public static AFn boolQMeta;
    public static Var dieVar;
    public static Object dieArglists;
    public static Object dieLine;
    public static AFn dieMeta;
    public static Var getWithStringMaybeIndexVar;
    public static Object getWithStringMaybeIndexArglists;
    public static Object getWithStringMaybeIndexLine;
    public static AFn getWithStringMaybeIndexMeta;
    public static Var evaluateVar;
    /**
     * Key marking a forward declaration. It appears only in the first metadata maps of evaluate
     * and run-program.
     */
    public static Keyword declaredKeyword;
    public static Object evaluateDeclaredLine;
    public static AFn evaluateDeclaredMeta;
    public static Var assocFlagsVar;
    public static Object assocFlagsArglists;
    public static Object assocFlagsLine;
    public static AFn assocFlagsMeta;
    public static Var doGroupsVar;
    public static Object doGroupsArglists;
    public static Object doGroupsLine;
    public static AFn doGroupsMeta;
    public static Var assertCheckpointVar;
    public static Object assertCheckpointArglists;
    public static Object assertCheckpointLine;
    public static AFn assertCheckpointMeta;
    public static Var runCheckpointVar;
    public static Object runCheckpointArglists;
    public static Object runCheckpointLine;
    public static AFn runCheckpointMeta;
    public static Var checkpointEnvVar;
    public static Object checkpointEnvArglists;
    public static Object checkpointEnvLine;
    public static AFn checkpointEnvMeta;
    public static Var runModuleVar;
    public static Object runModuleArglists;
    public static Object runModuleLine;
    public static AFn runModuleMeta;
    public static Var extractEnvVar;
    public static Object extractEnvArglists;
    public static Object extractEnvLine;
    public static AFn extractEnvMeta;
    public static Var harvestVar;
    public static Object harvestArglists;
    public static Object harvestLine;
    public static AFn harvestMeta;
    public static Var returnsVar;
    public static Object returnsArglists;
    public static Object returnsLine;
    public static AFn returnsMeta;
    public static Var runProgramVar;
    /**
     * run-program has two metadata maps: this declared one, applied early in load, and the full
     * one in the fields further down, applied at the end.
     */
    public static Object runProgramDeclaredLine;
    public static AFn runProgramDeclaredMeta;
    /**
     * evaluate's real arglists and position, kept apart from its declared map because load
     * attaches them later.
     */
    public static Object evaluateArglists;
    public static Object evaluateLine;
    public static AFn evaluateMeta;
    public static Var cleanUpVar;
    public static Object cleanUpArglists;
    public static Object cleanUpLine;
    public static AFn cleanUpMeta;
    public static Object runProgramArglists;
    public static Object runProgramLine;
    public static AFn runProgramMeta;
    public static Var runVar;
    public static Object runArglists;
    public static Object runLine;
    public static AFn runMeta;
    public static Var mainVar;
    public static Object mainArglists;
    public static Object mainLine;
    public static AFn mainMeta;

    // Enters the namespace, then attaches metadata and binds the root of every var it defines.
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(coreNsSymbol);
        // Invoked with no arguments right after entering the namespace and before any var of this
        // namespace gets metadata or a root.
        new core$loading__5340__auto____779().invoke();
        // Both symbols come from __init0 with different names, so this test is always true and the
        // transaction always runs.
        if (!coreNsSymbol.equals(clojureCoreSymbol)) {
            try {
                // runInTransaction runs core$fn__781 inside a ref transaction, so any ref changes
                // it makes commit together or the body is retried.
                LockingTransaction.runInTransaction(new core$fn__781());
            }
            catch (Exception e) {
                // runInTransaction declares a checked Exception; sneakyThrow rethrows the same
                // exception without wrapping it, and the throw keyword only satisfies the
                // compiler's flow analysis.
                throw Util.sneakyThrow(e);
            }
        }
        ((IFn)addEncoderVar.getRawRoot()).invoke(runnableClass, encodeStrVar.getRawRoot());
        // Each var gets its metadata before its root. The map supplies :arglists and the :line,
        // :column and :file of the definition.
        parserOptionsVar.setMeta((IPersistentMap)parserOptionsMeta);
        // The root is an atom rather than the map itself, so code can swap in other tag delimiters
        // without rebinding the var. It starts as {:tag-open "~{", :tag-close "}"}.
        parserOptionsVar.bindRoot(((IFn)atomVar.getRawRoot()).invoke(tagsMap));
        upmapVar.setMeta((IPersistentMap)upmapMeta);
        upmapVar.bindRoot(new core$upmap());
        boolQVar.setMeta((IPersistentMap)boolQMeta);
        boolQVar.bindRoot(new core$bool_QMARK_());
        dieVar.setMeta((IPersistentMap)dieMeta);
        dieVar.bindRoot(new core$die());
        getWithStringMaybeIndexVar.setMeta((IPersistentMap)getWithStringMaybeIndexMeta);
        getWithStringMaybeIndexVar.bindRoot(new core$get_with_string_maybe_index());
        // evaluate gets only its :declared map here and is not bound at this point. Its root is
        // set further down, after assoc-flags through returns are bound.
        evaluateVar.setMeta((IPersistentMap)evaluateDeclaredMeta);
        assocFlagsVar.setMeta((IPersistentMap)assocFlagsMeta);
        assocFlagsVar.bindRoot(new core$assoc_flags());
        doGroupsVar.setMeta((IPersistentMap)doGroupsMeta);
        doGroupsVar.bindRoot(new core$do_groups());
        assertCheckpointVar.setMeta((IPersistentMap)assertCheckpointMeta);
        assertCheckpointVar.bindRoot(new core$assert_checkpoint());
        runCheckpointVar.setMeta((IPersistentMap)runCheckpointMeta);
        runCheckpointVar.bindRoot(new core$run_checkpoint());
        checkpointEnvVar.setMeta((IPersistentMap)checkpointEnvMeta);
        checkpointEnvVar.bindRoot(new core$checkpoint_env());
        runModuleVar.setMeta((IPersistentMap)runModuleMeta);
        runModuleVar.bindRoot(new core$run_module());
        extractEnvVar.setMeta((IPersistentMap)extractEnvMeta);
        extractEnvVar.bindRoot(new core$extract_env());
        harvestVar.setMeta((IPersistentMap)harvestMeta);
        harvestVar.bindRoot(new core$harvest());
        returnsVar.setMeta((IPersistentMap)returnsMeta);
        returnsVar.bindRoot(new core$returns());
        // Same pattern as evaluate: run-program is marked declared now and bound only after
        // evaluate and clean-up.
        runProgramVar.setMeta((IPersistentMap)runProgramDeclaredMeta);
        evaluateVar.setMeta((IPersistentMap)evaluateMeta);
        evaluateVar.bindRoot(new core$evaluate());
        cleanUpVar.setMeta((IPersistentMap)cleanUpMeta);
        cleanUpVar.bindRoot(new core$clean_up());
        runProgramVar.setMeta((IPersistentMap)runProgramMeta);
        runProgramVar.bindRoot(new core$run_program());
        runVar.setMeta((IPersistentMap)runMeta);
        runVar.bindRoot(new core$run());
        mainVar.setMeta((IPersistentMap)mainMeta);
        // The -main var, whose arglists record [& argv], any number of arguments, is bound last.
        mainVar.bindRoot(new core$_main());
    }
    
    /**
     * Statements must stay in this order: each metadata map reads lineKeyword, columnKeyword,
     * fileKeyword and, where used, arglistsKeyword or declaredKeyword, which are assigned earlier
     * in this method.
     */
    public static void __init0() {
        // RT.var finds or interns the var in its namespace, so every var this class touches exists
        // before load attaches metadata and roots.
        core__init.inNsVar = (Var)RT.var("clojure.core", "in-ns");
        // Symbol.intern with a null namespace yields an unqualified symbol, the form in-ns expects
        // for a namespace name.
        core__init.coreNsSymbol = (AFn)Symbol.intern((String)null, "co.zalsafen.linen.core");
        core__init.clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        core__init.addEncoderVar = (Var)RT.var("cheshire.generate", "add-encoder");
        // Resolves the class during initialization; a failure here aborts class initialization
        // before load runs.
        core__init.runnableClass = RT.classForName("java.lang.Runnable");
        core__init.encodeStrVar = (Var)RT.var("cheshire.generate", "encode-str");
        core__init.parserOptionsVar = (Var)RT.var("co.zalsafen.linen.core", "parser-options");
        // RT.keyword with a null namespace yields plain :line. These keyword objects are built
        // once and reused by every metadata map below.
        core__init.lineKeyword = (Keyword)RT.keyword((String)null, "line");
        core__init.parserOptionsLine = 19;
        core__init.columnKeyword = (Keyword)RT.keyword((String)null, "column");
        core__init.columnValue = 1;
        core__init.fileKeyword = (Keyword)RT.keyword((String)null, "file");
        // Records where parser-options is defined: line 19, column 1 of co/zalsafen/linen/core.clj.
        // The other metadata maps follow the same layout with their own positions.
        core__init.parserOptionsMeta = (AFn)RT.map(lineKeyword, parserOptionsLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.atomVar = (Var)RT.var("clojure.core", "atom");
        core__init.tagOpenKeyword = (Keyword)RT.keyword((String)null, "tag-open");
        core__init.tagCloseKeyword = (Keyword)RT.keyword((String)null, "tag-close");
        // Builds {:tag-open "~{", :tag-close "}"}, which load passes to atom as its initial value.
        core__init.tagsMap = (AFn)RT.map(tagOpenKeyword, "~{", tagCloseKeyword, "}");
        core__init.upmapVar = (Var)RT.var("co.zalsafen.linen.core", "upmap");
        core__init.arglistsKeyword = (Keyword)RT.keyword((String)null, "arglists");
        // Builds ([fn coll & [delay]]): one vector whose last element is itself a vector. upmap
        // takes fn and coll plus one optional trailing value bound to delay.
        core__init.upmapArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Object[] { Symbol.intern((String)null, "fn"), Symbol.intern((String)null, "coll"), Symbol.intern((String)null, "&"), RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "delay") }) }) }));
        core__init.upmapLine = 21;
        core__init.upmapMeta = (AFn)RT.map(arglistsKeyword, upmapArglists, lineKeyword, upmapLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.boolQVar = (Var)RT.var("co.zalsafen.linen.core", "bool?");
        // bool? has the single arglist [tester].
        core__init.boolQArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "tester") }) }));
        core__init.boolQLine = 33;
        core__init.boolQMeta = (AFn)RT.map(arglistsKeyword, boolQArglists, lineKeyword, boolQLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.dieVar = (Var)RT.var("co.zalsafen.linen.core", "die");
        // die takes any number of arguments: ([& args]).
        core__init.dieArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "&"), Symbol.intern((String)null, "args") }) }));
        core__init.dieLine = 38;
        core__init.dieMeta = (AFn)RT.map(arglistsKeyword, dieArglists, lineKeyword, dieLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.getWithStringMaybeIndexVar = (Var)RT.var("co.zalsafen.linen.core", "get-with-string-maybe-index");
        // The symbol key* is kept exactly as named, followed by env, giving ([key* env]).
        core__init.getWithStringMaybeIndexArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "key*"), Symbol.intern((String)null, "env") }) }));
        core__init.getWithStringMaybeIndexLine = 44;
        core__init.getWithStringMaybeIndexMeta = (AFn)RT.map(arglistsKeyword, getWithStringMaybeIndexArglists, lineKeyword, getWithStringMaybeIndexLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.evaluateVar = (Var)RT.var("co.zalsafen.linen.core", "evaluate");
        core__init.declaredKeyword = (Keyword)RT.keyword((String)null, "declared");
        core__init.evaluateDeclaredLine = 55;
        core__init.evaluateDeclaredMeta = (AFn)RT.map(declaredKeyword, Boolean.TRUE, lineKeyword, evaluateDeclaredLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.assocFlagsVar = (Var)RT.var("co.zalsafen.linen.core", "assoc-flags");
        core__init.assocFlagsArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "c"), Symbol.intern((String)null, "m") }) }));
        core__init.assocFlagsLine = 58;
        core__init.assocFlagsMeta = (AFn)RT.map(arglistsKeyword, assocFlagsArglists, lineKeyword, assocFlagsLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.doGroupsVar = (Var)RT.var("co.zalsafen.linen.core", "do-groups");
        // do-groups takes three arguments: ([fun m config]).
        core__init.doGroupsArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "fun"), Symbol.intern((String)null, "m"), Symbol.intern((String)null, "config") }) }));
        core__init.doGroupsLine = 65;
        core__init.doGroupsMeta = (AFn)RT.map(arglistsKeyword, doGroupsArglists, lineKeyword, doGroupsLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.assertCheckpointVar = (Var)RT.var("co.zalsafen.linen.core", "assert-checkpoint");
        core__init.assertCheckpointArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "resolved"), Symbol.intern((String)null, "config"), Symbol.intern((String)null, "node") }) }));
        core__init.assertCheckpointLine = 82;
        core__init.assertCheckpointMeta = (AFn)RT.map(arglistsKeyword, assertCheckpointArglists, lineKeyword, assertCheckpointLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.runCheckpointVar = (Var)RT.var("co.zalsafen.linen.core", "run-checkpoint");
        core__init.runCheckpointArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "checkpoint"), Symbol.intern((String)null, "config") }) }));
        core__init.runCheckpointLine = 105;
        core__init.runCheckpointMeta = (AFn)RT.map(arglistsKeyword, runCheckpointArglists, lineKeyword, runCheckpointLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.checkpointEnvVar = (Var)RT.var("co.zalsafen.linen.core", "checkpoint-env");
        core__init.checkpointEnvArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "env"), Symbol.intern((String)null, "checkpoint") }) }));
        core__init.checkpointEnvLine = 150;
        core__init.checkpointEnvMeta = (AFn)RT.map(arglistsKeyword, checkpointEnvArglists, lineKeyword, checkpointEnvLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.runModuleVar = (Var)RT.var("co.zalsafen.linen.core", "run-module");
        core__init.runModuleArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "m"), Symbol.intern((String)null, "c") }) }));
        core__init.runModuleLine = 173;
        core__init.runModuleMeta = (AFn)RT.map(arglistsKeyword, runModuleArglists, lineKeyword, runModuleLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.extractEnvVar = (Var)RT.var("co.zalsafen.linen.core", "extract-env");
        // Gives ([m & [env]]): m is required and env is an optional second argument.
        core__init.extractEnvArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Object[] { Symbol.intern((String)null, "m"), Symbol.intern((String)null, "&"), RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "env") }) }) }));
        core__init.extractEnvLine = 232;
        core__init.extractEnvMeta = (AFn)RT.map(arglistsKeyword, extractEnvArglists, lineKeyword, extractEnvLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.harvestVar = (Var)RT.var("co.zalsafen.linen.core", "harvest");
        // harvest requires m and hkey, and takes an optional third argument destructured as
        // reports.
        core__init.harvestArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Object[] { Symbol.intern((String)null, "m"), Symbol.intern((String)null, "hkey"), Symbol.intern((String)null, "&"), RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "reports") }) }) }));
        core__init.harvestLine = 256;
        core__init.harvestMeta = (AFn)RT.map(arglistsKeyword, harvestArglists, lineKeyword, harvestLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.returnsVar = (Var)RT.var("co.zalsafen.linen.core", "returns");
        // returns takes m plus an optional value destructured as rets.
        core__init.returnsArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Object[] { Symbol.intern((String)null, "m"), Symbol.intern((String)null, "&"), RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "rets") }) }) }));
        core__init.returnsLine = 276;
        core__init.returnsMeta = (AFn)RT.map(arglistsKeyword, returnsArglists, lineKeyword, returnsLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.runProgramVar = (Var)RT.var("co.zalsafen.linen.core", "run-program");
        core__init.runProgramDeclaredLine = 298;
        core__init.runProgramDeclaredMeta = (AFn)RT.map(declaredKeyword, Boolean.TRUE, lineKeyword, runProgramDeclaredLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.evaluateArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "m"), Symbol.intern((String)null, "config") }) }));
        core__init.evaluateLine = 301;
        core__init.evaluateMeta = (AFn)RT.map(arglistsKeyword, evaluateArglists, lineKeyword, evaluateLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.cleanUpVar = (Var)RT.var("co.zalsafen.linen.core", "clean-up");
        // clean-up takes node-manager and an optional value destructured as failed.
        core__init.cleanUpArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Object[] { Symbol.intern((String)null, "node-manager"), Symbol.intern((String)null, "&"), RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "failed") }) }) }));
        core__init.cleanUpLine = 367;
        core__init.cleanUpMeta = (AFn)RT.map(arglistsKeyword, cleanUpArglists, lineKeyword, cleanUpLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.runProgramArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "config") }) }));
        core__init.runProgramLine = 380;
        core__init.runProgramMeta = (AFn)RT.map(arglistsKeyword, runProgramArglists, lineKeyword, runProgramLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        core__init.runVar = (Var)RT.var("co.zalsafen.linen.core", "run");
        core__init.runArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "config") }) }));
        core__init.runLine = 418;
        core__init.runMeta = (AFn)RT.map(arglistsKeyword, runArglists, lineKeyword, runLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
        // The leading dash is part of the var's name, so the lookup string is "-main".
        core__init.mainVar = (Var)RT.var("co.zalsafen.linen.core", "-main");
        core__init.mainArglists = PersistentList.create((List)Arrays.asList((Object[])new IPersistentVector[] { RT.vector((Object[])new Symbol[] { Symbol.intern((String)null, "&"), Symbol.intern((String)null, "argv") }) }));
        core__init.mainLine = 459;
        core__init.mainMeta = (AFn)RT.map(arglistsKeyword, mainArglists, lineKeyword, mainLine, columnKeyword, columnValue, fileKeyword, "co/zalsafen/linen/core.clj");
    }
    
    static {
        // Must come first: load reads only these fields, and an unset field would make its very
        // first call fail.
        __init0();
        // Pushes thread bindings that include the current namespace and a class loader derived
        // from this class's own loader. This lets in-ns change *ns* for this thread only.
        Compiler.pushNSandLoader(RT.classForName("co.zalsafen.linen.core__init").getClassLoader());
        try {
            load();
        }
        finally {
            // Runs even when load throws, popping the frame pushed above so the thread's namespace
            // binding is restored.
            Var.popThreadBindings();
        }
    }
}
