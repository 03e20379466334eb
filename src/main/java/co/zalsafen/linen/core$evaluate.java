package co.zalsafen.linen;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.nio.file.Path;

/** evaluate [m config]: runs module m, once or once per group, with the flags it sets on config. */
public final class core$evaluate extends AFunction
{
    public static final Keyword envKeyword = RT.keyword(null, "env");
    public static final Keyword programKeyword = RT.keyword(null, "program");

    // The module's env is rendered over the one it is given. A module that names a program is that program,
    // found beside the file that names it; any other runs its own checkpoints and modules.
    public static Object invokeStatic(Object m, Object config) {
        return ((IFn)core__init.doGroupsVar.getRawRoot()).invoke(new AFn() {
            public Object invoke(Object module, Object c) {
                Object run = RT.assoc(c, envKeyword, ((IFn)core__init.extractEnvVar.getRawRoot()).invoke(module, RT.get(c, envKeyword)));
                Object program = RT.get(module, programKeyword);
                if (program == null)
                    return ((IFn)core__init.runModuleVar.getRawRoot()).invoke(module, run);
                String path = Path.of((String)RT.get(c, programKeyword)).resolveSibling((String)program).toString();
                return ((IFn)core__init.runProgramVar.getRawRoot()).invoke(RT.assoc(run, programKeyword, path));
            }
        }, m, ((IFn)core__init.assocFlagsVar.getRawRoot()).invoke(config, m));
    }

    @Override
    public Object invoke(Object m, Object config) {
        return invokeStatic(m, config);
    }
}
