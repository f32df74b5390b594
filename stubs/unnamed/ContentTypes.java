package unnamed;

import org.eclipse.jgit.lib.FileMode;

/**
 * Stand-in for JGit's package-private same-type check of the rename detector.
 */
final class ContentTypes {

    private ContentTypes() {
    }

    /** True when both modes have the same object type bits (file, link, tree, gitlink). */
    static boolean sameType(FileMode a, FileMode b) {
        return (a.getBits() & FileMode.TYPE_MASK) == (b.getBits() & FileMode.TYPE_MASK);
    }
}
