/*
 * Stores one bucket of a notes tree as an array of notes sorted by annotated object id, with count
 * marking the slots in use. binarySearch drives lookup and insertNote, while appendNote and
 * addNote add at the end and rely on ascending input. Once shouldSplitToFanout holds, insertNote
 * and appendNote move every entry into a NoteFanoutNode and return that node, so callers must keep
 * the returned node. serializeTree merges the notes with the inherited non-note entries into tree
 * bytes for computeId and writeAndGetId.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.notes.Note;

public class NoteLeafNode extends NoteTree {
    /**
     * Number of slots in notes that hold entries. notes[0] to notes[count-1] stay in ascending
     * object-id order, and later slots are unused.
     */
    private int count;

    private Note[] notes;

    public NoteLeafNode(int prefixLen) {
        super(prefixLen);
        notes = new Note[4];
    }

    public static int getCount(NoteLeafNode noteLeafNode) {
        return noteLeafNode.count;
    }

    public static Note[] getNotes(NoteLeafNode noteLeafNode) {
        return noteLeafNode.notes;
    }

    private TreeFormatter serializeTree() {
        byte[] noteName = new byte[Constants.OBJECT_ID_STRING_LENGTH];
        // Entry names drop the first prefixLength hex characters of the 40-character id, so
        // prefixLength 2 leaves 38.
        int nameLen = Constants.OBJECT_ID_STRING_LENGTH - prefixLength;
        TreeFormatter b = new TreeFormatter(treeSize(nameLen));
        NonNoteEntry non = nonNoteEntries;
        for (int i = 0; i < count; i++) {
            Note note = notes[i];

            note.copyTo(noteName, 0);

            // Non-note entries that sort before this note's name are written first, so the merged
            // output stays in tree-entry order.
            while (non != null && non.pathCompare(noteName, prefixLength, nameLen, FileMode.REGULAR_FILE) < 0) {
                non.format(b);
                non = non.next;
            }
            b.append(noteName, //
                    prefixLength, //
                    nameLen, //
                    FileMode.REGULAR_FILE, //
                    note.getData());
        }
        while (non != null) {
            non.format(b);
            non = non.next;
        }
        return b;
    }

    private void growNotes() {
        if (notes.length == count) {
            // Capacity doubles only when every slot is used, so 4 becomes 8 and then 16, and
            // copying stays amortised constant per addition.
            Note[] n = new Note[notes.length * 2];
            System.arraycopy(notes, 0, n, 0, count);
            notes = n;
        }
    }

    /**
     * Search for a note by name, within this bucket.
     *
     * @return position of the item given objectId if found. If not found, -(position + 1) to
     *         indicate where it should be inserted.
     */
    private int binarySearch(AnyObjectId objectId) {
        // Example with ids A, B, D and target C: mid 1 gives cmp>0 so low becomes 2, then mid 2
        // gives cmp<0 so high becomes 2. Low now equals high, so -3 is returned, meaning insert at
        // index 2.
        for (int high = count, low = 0;;) {
            if (low == high) {
                return -(low + 1);
            }

            int mid = (low + high) >>> 1;
            int cmp = objectId.compareTo(notes[mid]);
            if (cmp < 0) {
                high = mid;
            } else if (cmp == 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
    }

    private boolean shouldSplitToFanout() {
        // With LEAF_LIMIT 256, a leaf at prefixLength 36 splits once it holds 256 notes, since 38
        // is below 40. At prefixLength 38 the sum is 40, so the leaf keeps growing.
        return (LEAF_LIMIT <= count) && (prefixLength + 2 < Constants.OBJECT_ID_STRING_LENGTH);
    }

    private int treeSize(int nameLen) {
        int sz = (count * TreeFormatter.entrySize(FileMode.REGULAR_FILE, nameLen));
        NonNoteEntry non = nonNoteEntries;
        while (non != null) {
            sz += non.treeEntrySize();
            non = non.next;
        }
        return sz;
    }

    @Override
    public int countEntries(AnyObjectId objectId, ObjectDatabaseReader reader) throws IOException {
        return count;
    }

    @Override
    public Note findNote(AnyObjectId objectId, ObjectDatabaseReader reader) {
        int ptr = binarySearch(objectId);
        return ptr >= 0 ? notes[ptr] : null;
    }

    @Override
    public ObjectId computeId() {
        try (ObjectInserter.Formatter formatter = new ObjectInserter.Formatter()) {
            return formatter.idFor(serializeTree());
        }
    }

    @Override
    public Iterator<Note> iterateNotes(final AnyObjectId objectId, final ObjectDatabaseReader reader) {
        return new Iterator<>() {
            private int ptr;

            @Override
            public Note next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return notes[ptr++];
            }

            @Override
            public boolean hasNext() {
                return ptr < count;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public NoteTree insertNote(AnyObjectId objectId, AnyObjectId noteBlobId,
            ObjectDatabaseReader reader) throws IOException {
        int ptr = binarySearch(objectId);
        if (ptr >= 0) {
            if (noteBlobId != null) {
                notes[ptr] = new Note(objectId, noteBlobId.copy());
                return this;
            }
            // A null blob removes the match by shifting later entries left one slot. Null is
            // returned once the last note goes, for example when count 1 drops to 0.
            System.arraycopy(notes, ptr + 1, notes, ptr, count - ptr - 1);
            return --count > 0 ? this : null;
        }
        if (noteBlobId != null) {
            NoteTree nt = this;
            // The note goes into the new fanout node, and that node, not this leaf, is returned to
            // replace it in the caller.
            if (shouldSplitToFanout()) {
                nt = toFanout().insertNote(objectId, noteBlobId, reader);
            } else {
                growNotes();
                // Decodes the insertion point: a search result of -3 becomes index 2, and entries
                // from index 2 up move right by one.
                ptr = -(ptr + 1);
                if (ptr < count) {
                    System.arraycopy(notes, ptr, notes, ptr + 1, count - ptr);
                }
                notes[ptr] = new Note(objectId, noteBlobId.copy());
                count++;
            }
            return nt;
        }
        return this;
    }

    @Override
    public ObjectId writeAndGetId(ObjectInserter inserter) throws IOException {
        return inserter.insert(serializeTree());
    }

    @Override
    public NoteTree appendNote(Note note) {
        if (shouldSplitToFanout()) {
            return toFanout().appendNote(note);
        }
        growNotes();
        // No search is done here, so appended notes must arrive in ascending id order for findNote
        // and serialization to stay correct.
        notes[count++] = note;
        return this;
    }

    public Note getNoteAt(int i) {
        return notes[i];
    }

    public void addNote(AnyObjectId objectId, AnyObjectId noteBlobId) {
        growNotes();
        notes[count++] = new Note(objectId, noteBlobId.copy());
    }

    public int size() {
        return count;
    }

    public NoteFanoutNode toFanout() {
        NoteFanoutNode fanout = new NoteFanoutNode(prefixLength);
        for (int i = 0; i < count; i++) {
            fanout.appendNote(notes[i]);
        }
        // The non-note list is shared by reference, not copied, so the fanout takes over this
        // leaf's list.
        fanout.nonNoteEntries = nonNoteEntries;
        return fanout;
    }
    public static final int LEAF_LIMIT = 1 << 8;
}
