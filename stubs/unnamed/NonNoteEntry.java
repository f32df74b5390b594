package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.util.Paths;

/**
 * Stand-in for JGit's package-private NonNoteEntry: a tree entry of a notes tree that is not a
 * note (a README, say), kept in a path-ordered list.
 */
final class NonNoteEntry {

    private final byte[] name;
    private final FileMode mode;
    private final ObjectId id;

    /** The next entry in path order, or null. */
    NonNoteEntry next;

    NonNoteEntry(byte[] name, FileMode mode, AnyObjectId id) {
        this.name = name;
        this.mode = mode;
        this.id = id.copy();
    }

    void format(TreeFormatter formatter) {
        formatter.append(name, mode, id);
    }

    int treeEntrySize() {
        return TreeFormatter.entrySize(mode, name.length);
    }

    /** Compares this entry's path with the given one, in git's tree order. */
    int pathCompare(byte[] path, int position, int length, FileMode pathMode) {
        return Paths.compare(name, 0, name.length, mode.getBits(), path, position, position + length, pathMode.getBits());
    }
}
