/*
 * Tests a note tree stored as git objects. NoteLeafNode holds notes until their count passes
 * NoteLeafNode.LEAF_LIMIT, after which insertNote returns a NoteFanoutNode. Inserting null data
 * removes a note, collapses the fan-out back to a leaf and finally gives null. Trees are written
 * to an in-memory JGit repository through one ObjectInserter. They are then read back with JGit's
 * NoteMap and with NoteLeaf.createLeaf, which reaches objects through the RepoReader adapter and
 * fills fan-out slots only on lookup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription;
import org.eclipse.jgit.internal.storage.dfs.InMemoryRepository;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NoteMap;
import org.junit.Test;

public class NotesMapTest {

    /** Reads an in-memory repository's objects. */
    static class RepoReader extends ObjectDatabaseReader {
        /**
         * The adapter owns this JGit reader; close() closes it.
         */
        final ObjectReader delegate;

        RepoReader(InMemoryRepository repo) {
            delegate = repo.newObjectReader();
        }

        @Override
        public ObjectDatabaseReader newReader() {
            // Hands back this same adapter instead of opening another JGit reader, so every read
            // goes through the one delegate.
            return this;
        }

        @Override
        public ObjectLoader open(AnyObjectId id, int typeHint) throws IOException {
            return delegate.open(id, typeHint);
        }

        @Override
        public Collection<ObjectId> resolve(AbbreviatedObjectId id) throws IOException {
            return delegate.resolve(id);
        }

        @Override
        public Set<ObjectId> getAllObjectIds() {
            // Throws, so these tests pass only if none of the paths they drive ask for every
            // object id.
            throw new UnsupportedOperationException();
        }

        @Override
        public void close() {
            delegate.close();
        }
    }

    /**
     * JUnit makes a fresh instance per test, so each test gets its own empty repository. Readers
     * are opened only after the inserter is flushed.
     */
    private final InMemoryRepository repo = new InMemoryRepository(new DfsRepositoryDescription("notes"));
    private final ObjectInserter inserter = repo.newObjectInserter();

    private ObjectId blob(String text) throws IOException {
        return inserter.insert(Constants.OBJ_BLOB, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Objects 0..n-1 mapped to their note blobs, in id order. */
    private TreeMap<ObjectId, ObjectId> notes(int n) throws IOException {
        // Keys are ids computed by Formatter for "object i" blobs that are never stored; values
        // are stored note blobs. TreeMap keeps the keys in ObjectId order, which the iteration
        // checks compare against.
        TreeMap<ObjectId, ObjectId> notes = new TreeMap<>();
        for (int i = 0; i < n; i++) {
            notes.put(new ObjectInserter.Formatter().idFor(Constants.OBJ_BLOB, ("object " + i).getBytes(StandardCharsets.UTF_8)),
                    blob("note " + i));
        }
        return notes;
    }

    private static List<ObjectId> iterated(NoteTree tree, ObjectDatabaseReader reader) throws IOException {
        List<ObjectId> ids = new ArrayList<>();
        // Starts iteration at the zero id and collects the id each note annotates, in the order
        // the tree yields them.
        for (Iterator<Note> it = tree.iterateNotes(ObjectId.zeroId(), reader); it.hasNext(); ) {
            ids.add(it.next().copy());
        }
        return ids;
    }

    @Test
    public void notesMapInsertsFindsWritesAndReloads() throws Exception {
        TreeMap<ObjectId, ObjectId> notes = notes(300);
        // The root is reassigned after every insert because insertNote can return a different
        // node.
        NoteTree root = new NoteLeafNode(0);
        int added = 0;
        for (var note : notes.entrySet()) {
            root = root.insertNote(note.getKey(), note.getValue(), null);
            added++;
            // While added is at most LEAF_LIMIT the root must stay a leaf; from the first insert
            // past it, the root must be a NoteFanoutNode.
            assertEquals(added + " notes", added > NoteLeafNode.LEAF_LIMIT, root instanceof NoteFanoutNode);
        }
        ObjectId updated = notes.firstKey();
        notes.put(updated, blob("updated"));
        // Changing the data of an existing note is expected to keep the same root object.
        assertSame(root, root.insertNote(updated, notes.get(updated), null));
        for (var note : notes.entrySet()) {
            assertEquals(note.getValue(), root.findNote(note.getKey(), null).getData());
        }
        assertEquals(new ArrayList<>(notes.keySet()), iterated(root, null));

        // writeAndGetId stores the tree objects; computeId must hash to the same id without
        // writing anything.
        ObjectId tree = root.writeAndGetId(inserter);
        inserter.flush();
        assertEquals(tree, root.computeId());
        try (RepoReader reader = new RepoReader(repo)) {
            // JGit's own NoteMap reads the written tree, so the layout must match JGit's notes
            // format.
            NoteMap map = NoteMap.readTree(reader, tree);
            for (var note : notes.entrySet()) {
                assertEquals(note.getValue(), map.get(note.getKey()));
            }

            // An empty prefix names the root; 300 notes gave a fan-out there, hence the cast.
            NoteFanoutNode reloaded = (NoteFanoutNode) NoteLeaf.createLeaf(AbbreviatedObjectId.fromString(""), tree, reader);
            int slot = NoteFanoutNode.slotOf(reloaded, updated);
            // Before any lookup the slot holds a LazySubtree placeholder; findNote is expected to
            // load it and leave a NoteLeafNode in its place.
            assertTrue(reloaded.getChild(slot) instanceof NoteFanoutNode.LazySubtree);
            assertEquals(notes.get(updated), reloaded.findNote(updated, reader).getData());
            assertTrue(reloaded.getChild(slot) instanceof NoteLeafNode);
            assertEquals(new ArrayList<>(notes.keySet()), iterated(reloaded, reader));
            assertEquals(tree, reloaded.computeId());
        }
    }

    @Test
    public void removalsCompactTheFanOutAndEmptyTheMap() throws Exception {
        TreeMap<ObjectId, ObjectId> notes = notes(300);
        NoteTree root = new NoteLeafNode(0);
        for (var note : notes.entrySet()) {
            root = root.insertNote(note.getKey(), note.getValue(), null);
        }
        List<ObjectId> ids = new ArrayList<>(notes.keySet());
        int removed = 0;
        while (root instanceof NoteFanoutNode) {
            // Removes notes in id order until the root stops being a fan-out.
            root = root.insertNote(ids.get(removed++), null, null);
        }
        assertTrue(root instanceof NoteLeafNode);
        // Since 300 minus removed is what remains, the collapse must come only once fewer than
        // LEAF_LIMIT notes are left.
        assertTrue(removed > 300 - NoteLeafNode.LEAF_LIMIT);
        assertEquals(ids.subList(removed, ids.size()), iterated(root, null));
        assertNull(root.findNote(ids.get(0), null));
        while (removed < ids.size() - 1) {
            root = root.insertNote(ids.get(removed++), null, null);
        }
        // Removing the last note must give null, not an empty leaf.
        assertNull(root.insertNote(ids.get(removed), null, null));
    }

    @Test
    public void reloadedLeafKeepsNonNoteEntriesInPathOrder() throws Exception {
        // A TreeMap on names feeds the formatter in name order, as a git tree needs. No name here
        // is a prefix of another, so String order matches git's.
        TreeMap<String, Object[]> entries = new TreeMap<>();
        for (var note : notes(3).entrySet()) {
            entries.put(note.getKey().name(), new Object[] {FileMode.REGULAR_FILE, note.getValue()});
        }
        entries.put("README", new Object[] {FileMode.REGULAR_FILE, blob("notes live here")});
        entries.put("docs", new Object[] {FileMode.TREE, inserter.insert(new TreeFormatter())});
        TreeFormatter formatter = new TreeFormatter();
        for (var entry : entries.entrySet()) {
            formatter.append(entry.getKey(), (FileMode) entry.getValue()[0], (ObjectId) entry.getValue()[1]);
        }
        ObjectId tree = inserter.insert(formatter);
        inserter.flush();

        try (RepoReader reader = new RepoReader(repo)) {
            // Three of the five entries are notes. The leaf is expected to count only those, yet
            // compute the original tree id, so README and the empty docs subtree are kept and
            // written in place.
            NoteTree leaf = NoteLeaf.createLeaf(AbbreviatedObjectId.fromString(""), tree, reader);
            assertTrue(leaf instanceof NoteLeafNode);
            assertEquals(3, NoteLeafNode.getCount((NoteLeafNode) leaf));
            assertEquals(tree, leaf.computeId());
        }
    }
}
