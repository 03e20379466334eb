package co.zalsafen.linen;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;

/** -main [& argv]: linen PROGRAM [REPORT]; exits with run's status. */
public final class core$_main extends RestFn
{
    public static final Keyword programKeyword = RT.keyword(null, "program");
    public static final Keyword reportKeyword = RT.keyword(null, "report");

    // Without a PROGRAM, and on any error, die prints the usage or the error's message and exits 1.
    public static Object invokeStatic(ISeq argv) {
        IFn die = (IFn)core__init.dieVar.getRawRoot();
        if (argv == null)
            return die.invoke("usage: linen PROGRAM [REPORT]");
        Object status;
        try {
            status = ((IFn)core__init.runVar.getRawRoot()).invoke(RT.map(programKeyword, RT.first(argv), reportKeyword, RT.second(argv)));
        }
        catch (Throwable e) {
            return die.invoke(e.getMessage());
        }
        System.exit(RT.intCast(status));
        return null;
    }

    @Override
    public int getRequiredArity() {
        return 0;
    }

    @Override
    protected Object doInvoke(Object argv) {
        return invokeStatic((ISeq)argv);
    }
}
