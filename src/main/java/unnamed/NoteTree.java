package unnamed;

import org.eclipse.jgit.notes.Note;

/**
 * A loaded bucket of a notes map, at a prefix length in hex digits, with the non-note entries of
 * its tree.
 */
public abstract class NoteTree extends NoteTreeNode {

    protected final int prefixLength;

    /**
     * Head of a linked chain of entries that are not notes; null when there are none.
     */
    protected NonNoteEntry nonNoteEntries;

    protected NoteTree(int prefixLength) {
        this.prefixLength = prefixLength;
    }

    /** Adds a note that sorts after every note already held; returns the node that takes this one's place. */
    public abstract NoteTree appendNote(Note note);
}
