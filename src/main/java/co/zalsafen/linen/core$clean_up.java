/*
 * Walks the node-manager atom that run-checkpoint fills with name -> {:name :dir} entries and
 * deletes each node's temp folder tree, unless the node's name is among the failed names. It then
 * resets the atom to an empty map. run calls it in a finally block, with the node names of its
 * failed checkpoints.
 */
package co.zalsafen.linen;

import clojure.lang.Atom;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

/** clean-up [node-manager & [failed]]: deletes the nodes' folders, keeping those of the failed nodes. */
public final class core$clean_up extends RestFn
{
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword dirKeyword = RT.keyword(null, "dir");

    // A kept folder is named, so its files can be looked at; the node-manager is emptied after.
    public static Object invokeStatic(Object nodeManager, ISeq rest) throws IOException {
        // The optional second argument is a seq of node names. When it is nil or absent, the set
        // is empty and every folder is deleted.
        IPersistentSet failed = PersistentHashSet.create(RT.seq(RT.first(rest)));
        for (ISeq s = RT.seq(((Atom)nodeManager).deref()); s != null; s = s.next()) {
            Object node = ((Map.Entry)s.first()).getValue();
            Object name = RT.get(node, nameKeyword);
            String dir = (String)RT.get(node, dirKeyword);
            if (failed.contains(name)) {
                System.out.println("kept node " + name + " at " + dir);
                continue;
            }
            try (Stream<Path> paths = Files.walk(Path.of(dir))) {
                // Reverse order puts each file and subfolder before the folder holding it, so
                // every folder is already empty when it is deleted.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // The empty map that reset returns is what clean-up gives back.
        return ((Atom)nodeManager).reset(PersistentArrayMap.EMPTY);
    }

    @Override
    public int getRequiredArity() {
        return 1;
    }

    @Override
    protected Object doInvoke(Object nodeManager, Object rest) {
        try {
            return invokeStatic(nodeManager, (ISeq)rest);
        }
        catch (IOException e) {
            // sneakyThrow rethrows the checked IOException unchanged, since doInvoke cannot
            // declare it.
            throw Util.sneakyThrow(e);
        }
    }
}
