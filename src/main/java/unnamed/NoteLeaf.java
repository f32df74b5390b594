package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;

/**
 * Reads a stored notes tree back into a bucket.
 */
public final class NoteLeaf {

    private NoteLeaf() {
    }

    /**
     * Loads the tree treeId whose entries name objects under prefix. A file named by the remaining
     * hex digits is a note; a tree named by two hex digits is a fan-out slot, loaded on first use.
     * The first of the two kinds found decides between a leaf and a fan-out; any other entry is
     * kept as a non-note entry, in path order.
     */
    public static NoteTree createLeaf(AbbreviatedObjectId prefix, ObjectId treeId, ObjectDatabaseReader reader)
            throws IOException {
        int prefixLength = prefix.length();
        String prefixHex = prefix.name();
        NoteTree bucket = null;
        NonNoteEntry firstNonNote = null;
        NonNoteEntry lastNonNote = null;
        CanonicalTreeParser parser = new CanonicalTreeParser();
        parser.reset(reader.open(treeId, Constants.OBJ_TREE).getCachedBytes());
        for (; !parser.eof(); parser.next()) {
            String name = parser.getEntryPathString();
            FileMode mode = parser.getEntryFileMode();
            // A note's file name is the id minus the prefix: with a 2-digit prefix, a 38-digit
            // name.
            if (FileMode.REGULAR_FILE.equals(mode) && name.length() == Constants.OBJECT_ID_STRING_LENGTH - prefixLength
                    && ObjectId.isId(prefixHex + name) && !(bucket instanceof NoteFanoutNode)) {
                if (bucket == null) {
                    bucket = new NoteLeafNode(prefixLength);
                }
                ((NoteLeafNode) bucket).addNote(ObjectId.fromString(prefixHex + name), parser.getEntryObjectId());
            } else if (FileMode.TREE.equals(mode) && name.length() == 2 && isHex(name)
                    && !(bucket instanceof NoteLeafNode)) {
                if (bucket == null) {
                    bucket = new NoteFanoutNode(prefixLength);
                }
                ((NoteFanoutNode) bucket).setChildId(Integer.parseInt(name, 16), parser.getEntryObjectId());
            } else {
                NonNoteEntry entry = new NonNoteEntry(name.getBytes(StandardCharsets.UTF_8), mode, parser.getEntryObjectId());
                // Appended at the tail, so the chain keeps the tree's path order.
                if (lastNonNote == null) {
                    firstNonNote = entry;
                } else {
                    lastNonNote.next = entry;
                }
                lastNonNote = entry;
            }
        }
        // A tree with neither notes nor fan-out slots becomes an empty leaf that keeps only its
        // non-note entries.
        if (bucket == null) {
            bucket = new NoteLeafNode(prefixLength);
        }
        bucket.nonNoteEntries = firstNonNote;
        return bucket;
    }

    private static boolean isHex(String name) {
        for (int i = 0; i < name.length(); i++) {
            // Uppercase is rejected, so a tree named "A3" is kept as a non-note entry, not slot
            // 163.
            if (Character.digit(name.charAt(i), 16) < 0 || Character.isUpperCase(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
