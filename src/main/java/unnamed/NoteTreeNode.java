package unnamed;

import java.io.IOException;
import java.util.Iterator;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.notes.Note;

/**
 * A node of a git notes map: a loaded bucket or a subtree still to be loaded.
 */
public abstract class NoteTreeNode {

    /** The number of notes under this node (a bucket may stop counting once past its limit). */
    public abstract int countEntries(AnyObjectId objectId, ObjectDatabaseReader reader) throws IOException;

    /** The note of the object, or null. */
    public abstract Note findNote(AnyObjectId objectId, ObjectDatabaseReader reader) throws IOException;

    /** The notes under this node in object id order. */
    public abstract Iterator<Note> iterateNotes(AnyObjectId objectId, ObjectDatabaseReader reader) throws IOException;

    /**
     * Sets the note of objectId to noteId, or removes it when noteId is null. Returns the node that
     * takes this one's place, or null once it is empty.
     */
    public abstract NoteTree insertNote(AnyObjectId objectId, AnyObjectId noteId, ObjectDatabaseReader reader)
            throws IOException;

    /** Writes this node's tree and returns its id. */
    public abstract ObjectId writeAndGetId(ObjectInserter inserter) throws IOException;

    /** The id that writeAndGetId would return, computed without writing. */
    public abstract ObjectId computeId();
}
