package unnamed;

import org.eclipse.jgit.diff.DiffEntry;

/**
 * Stand-in for JGit's package-private DiffEntry.pair: a diff entry whose old side comes from one
 * entry and whose new side comes from another, as a rename or copy.
 */
final class PairedEntry extends DiffEntry {

    private int treeFilterMarks;

    private PairedEntry() {
    }

    static DiffEntry pair(ChangeType changeType, DiffEntry src, DiffEntry dst, int score) {
        PairedEntry r = new PairedEntry();
        r.oldId = src.getOldId();
        r.oldMode = src.getOldMode();
        r.oldPath = src.getOldPath();
        r.newId = dst.getNewId();
        r.newMode = dst.getNewMode();
        r.newPath = dst.getNewPath();
        r.diffAttribute = dst.getDiffAttribute();
        r.changeType = changeType;
        r.score = score;
        r.treeFilterMarks = src.getTreeFilterMarks() | dst.getTreeFilterMarks();
        return r;
    }

    @Override
    public int getTreeFilterMarks() {
        return treeFilterMarks;
    }

    @Override
    public boolean isMarked(int index) {
        return (treeFilterMarks & (1L << index)) != 0;
    }
}
