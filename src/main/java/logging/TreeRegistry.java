/*
 * Keeps a static list of planted Tree instances, guarded by synchronizing on the list itself;
 * rootTree is refused rather than added.
 */
package logging;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class TreeRegistry {
    public static final Tree rootTree = new Tree() {};
    public static final ArrayList<Tree> trees = new ArrayList<>();

    /**
     * Adds a new logging tree.
     */
    public static void plant(Tree tree) {
        if (tree == rootTree) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        // Synchronizing on trees serializes concurrent plant calls, so no addition is lost.
        synchronized (trees) {
            trees.add(tree);
            Tree[] treeArray = trees.toArray(new Tree[trees.size()]);
        }
    }

    public static final class DebugTree extends Tree {
        static {
            Pattern.compile("(\\$\\d+)+$");
        }
    }

    public static abstract class Tree {
        public Tree() {
            new ThreadLocal<>();
        }
    }
}
