/*
 * Keeps one level of a notes tree as a 256-slot table indexed by the object-id byte at position
 * prefixLength/2, so each child covers one two-hex-digit subpath. A child is either a realized
 * NoteTree or a LazySubtree placeholder that holds only a stored tree id and loads a leaf into its
 * own slot on first access. insertNote and appendNote route a note to its slot and create a
 * NoteLeafNode two digits deeper when the slot is empty. Removals clear slots and may collapse the
 * node into one leaf through compactIfSmall. writeTree serializes the table and the non-note
 * entries into a tree, either storing children through an inserter or only computing ids.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.MutableObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.notes.Note;

/** Fan-out node that spreads notes over 256 child slots by the next byte of the object id. */
public class NoteFanoutNode extends NoteTree {
	/**
	 * Lowercase hex characters that name each subtree entry after its slot number.
	 */
	private static final byte[] HEX_DIGITS = {
			'0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

	/**
	 * Slot i holds the child for ids whose byte at prefixLength/2 equals i; null means that slot
	 * has no child.
	 */
	private final NoteTreeNode[] table;

	/** Number of occupied slots in the table. */
	private int entryCount;

	public NoteFanoutNode(int prefixLen) {
		super(prefixLen);
		table = new NoteTreeNode[256];
	}

	public static NoteTreeNode[] getTable(NoteFanoutNode node) {
		return node.table;
	}

	public static int slotOf(NoteFanoutNode node, AnyObjectId objectId) {
		return node.slotIndex(objectId);
	}

	private int slotIndex(AnyObjectId objectId) {
		// prefixLength counts hex digits and each byte holds two, so prefixLength 4 selects byte
		// 2. getByte yields 0 to 255, which matches the 256 table slots.
		int p = prefixLength >> 1;
		return objectId.getByte(p);
	}

	/**
	 * Null stays null and a realized NoteTree is returned as is. Anything else must be a
	 * LazySubtree, which is loaded and written back into its parent's table.
	 */
	public static NoteTree resolve(NoteTreeNode ref, AnyObjectId objectId, ObjectDatabaseReader objectDatabaseReader)
			throws IOException {
		if (ref == null) {
			return null;
		}
		if (ref instanceof NoteTree) {
			return (NoteTree) ref;
		}
		return LazySubtree.resolveSubtree((LazySubtree) ref, objectId, objectDatabaseReader);
	}

	private TreeFormatter writeTree(boolean save, ObjectInserter inserter) throws IOException {
		byte[] tmpName = new byte[2];

		TreeFormatter b = new TreeFormatter(treeSize());
		// Non-note entries, merged in path order with the subtrees
		NonNoteEntry lastNonNote = nonNoteEntries;

		// 同一个NoteFanoutNode下的所有note-subtree
		for (int i = 0; i < table.length; i++) {
			if (table[i] == null) {
				continue;
			}

			// Slot 0xa7 becomes the name a7: the high nibble 10 picks 'a' and the low nibble 7
			// picks '7'.
			tmpName[0] = HEX_DIGITS[(i >>> 4) & 0xf];
			tmpName[1] = HEX_DIGITS[(i >>> 0) & 0xf];

			// Flush possible entry(ies) which sort before this entry.
			for (; lastNonNote != null; lastNonNote = lastNonNote.next) {
				// Tree entries must come out in sorted path order, so every non-note entry that
				// sorts before this two-character name is written first; the walk picks up from
				// lastNonNote at the next slot.
				if (lastNonNote.pathCompare(tmpName, 0, 2, FileMode.TREE) >= 0) {
					break;
				}
				lastNonNote.format(b);
			}

			final ObjectId entryId;
			// With save true, each child is written through the inserter and its stored id is
			// used. Otherwise only the id is computed, which lets computeId pass a null inserter.
			if (save) {
				entryId = table[i].writeAndGetId(inserter);
			} else {
				entryId = table[i].computeId();
			}
			b.append(tmpName, 0, 2, FileMode.TREE, entryId);
		}

		// Writes the non-note entries that sort after the last occupied slot.
		while (lastNonNote != null) {
			lastNonNote.format(b);
			lastNonNote = lastNonNote.next;
		}

		return b;
	}

	private int treeSize() {
		// Each occupied slot adds one tree entry with a two-byte name; the total is the starting
		// size handed to the TreeFormatter.
		int sz = entryCount * TreeFormatter.entrySize(FileMode.TREE, 2);
		for (NonNoteEntry e = nonNoteEntries; e != null; e = e.next) {
			sz += e.treeEntrySize();
		}
		return sz;
	}

	@Override
	public int countEntries(AnyObjectId objectId, ObjectDatabaseReader objectDatabaseReader) throws IOException {
		// Report a count above the limit without walking the subtrees.
		if (192 <= entryCount) {
			return 257;
		}

		MutableObjectId entryWalker = new MutableObjectId();
		entryWalker.fromObjectId(objectId);

		int cnt = 0;
		// The id handed to each child is objectId with byte prefixLength/2 set to the slot number,
		// which places it in that child's range.
		int subtreePrefixLen = prefixLength >> 1;

		for (int i = 0; i < table.length; i++) {
			if (table[i] == null) {
				continue;
			}

			entryWalker.setByte(subtreePrefixLen, i);
			cnt += table[i].countEntries(entryWalker, objectDatabaseReader);
			// 如果超过这个数就直接返回
			if (NoteLeafNode.LEAF_LIMIT < cnt) {
				return cnt;
			}
		}

		return cnt;
	}

	@Override
	public Note findNote(AnyObjectId objectId, ObjectDatabaseReader objectDatabaseReader) throws IOException {
		int v = slotIndex(objectId);
		NoteTreeNode ref = table[v];
		return ref != null ? ref.findNote(objectId, objectDatabaseReader) : null;
	}

	@Override
	public ObjectId computeId() {
		// ObjectInserter.Formatter only computes the id and stores nothing; its IOException is
		// wrapped because computeId declares none.
		try (ObjectInserter.Formatter ins = new ObjectInserter.Formatter()) {
			return ins.idFor(writeTree(false, null));
		} catch (IOException badCannotHappen) {
			throw new RuntimeException(badCannotHappen);
		}
	}

	@Override
	public Iterator<Note> iterateNotes(AnyObjectId objectId, ObjectDatabaseReader objectDatabaseReader)
			throws IOException {
		MutableObjectId entryWalker = new MutableObjectId();
		entryWalker.fromObjectId(objectId);
		// The returned iterator walks slots in ascending order and opens each child's iterator
		// only after the previous one is used up.
		return new Iterator<Note>() {
			private int index;

			private Iterator<Note> current;

			@Override
			public Note next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				return current.next();
			}

			@Override
			public boolean hasNext() {
				if (current != null && current.hasNext()) {
					return true;
				}

				for (; index < table.length; index++) {
					if (table[index] == null) {
						continue;
					}
					try {
						// entryWalker is a single object reused for every slot and reset to the
						// current slot before each child iterator is requested.
						int subtreePrefixLen = prefixLength >> 1;
						entryWalker.setByte(subtreePrefixLen, index);
						current = table[index].iterateNotes(entryWalker, objectDatabaseReader);
					} catch (IOException e) {
						// Iterator.hasNext cannot throw a checked exception, so a failure while
						// loading a child surfaces as a RuntimeException.
						throw new RuntimeException(e);
					}
					if (current.hasNext()) {
						// index moves past the slot just opened, so the next search starts at the
						// following slot. A child whose iterator is empty is passed over by the
						// loop.
						index = index + 1;
						return true;
					}
				}
				return false;
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public NoteTree insertNote(AnyObjectId objectId, AnyObjectId noteId, ObjectDatabaseReader objectDatabaseReader)
			throws IOException {
		// When the slot is empty and noteId is null, the node is returned unchanged and no child
		// is created.
		int v = slotIndex(objectId);
		NoteTreeNode ref = table[v];
		if (ref == null) {
			if (noteId == null)
				return this;

			// The new child covers two more hex digits than this node.
			NoteLeafNode subtree = new NoteLeafNode(prefixLength + 2);
			table[v] = subtree.insertNote(objectId, noteId, objectDatabaseReader);
			entryCount++;
		} else {
			NoteTree subtree = ref.insertNote(objectId, noteId, objectDatabaseReader);
			if (subtree == null) {
				table[v] = null;
				// Callers must store the returned tree in place of this node, because a removal
				// can return null or a compacted leaf.
				if (--entryCount == 0)
					return null; // Last child removed, this node is empty now.
				return compactIfSmall(objectId, objectDatabaseReader);
			}
			if (subtree != ref) {
				table[v] = subtree;
			}
		}
		return this;
	}

	@Override
	public ObjectId writeAndGetId(ObjectInserter inserter) throws IOException {
		return inserter.insert(writeTree(true, inserter));
	}

	@Override
	public NoteTree appendNote(Note note) {
		// Takes no reader, so it only creates or extends children and never clears a slot or
		// compacts.
		int v = slotIndex(note);
		NoteTree subtree = (NoteTree) table[v];
		if (subtree == null) {
			subtree = new NoteLeafNode(prefixLength + 2);
			table[v] = subtree.appendNote(note);
			entryCount++;
		} else {
			NoteTree newSubtree = subtree.appendNote(note);
			if (newSubtree != subtree)
				table[v] = newSubtree;
		}
		return this;
	}

	public NoteTree compactIfSmall(AnyObjectId objectId, ObjectDatabaseReader objectDatabaseReader)
			throws IOException {
		// countEntries stops early once the count passes LEAF_LIMIT, so the count is exact only
		// when it is small.
		int numEntry = countEntries(objectId, objectDatabaseReader);
		if (numEntry < NoteLeafNode.LEAF_LIMIT) {
			NoteTree subLeaf = new NoteLeafNode(this.prefixLength);

			Iterator<Note> entryIt = iterateNotes(objectId, objectDatabaseReader);

			while (entryIt.hasNext()) {
				Note note = entryIt.next();
				subLeaf = subLeaf.appendNote(note);
			}

			// The new leaf keeps this node's prefix length and takes over its non-note entries, so
			// writing it keeps those extra tree entries.
			subLeaf.nonNoteEntries = this.nonNoteEntries;
			return subLeaf;
		} else {
			return this;
		}
	}

	public NoteTreeNode getChild(int childIndex) {
		return table[childIndex];
	}

	/**
	 * Adds one to entryCount on every call, whether or not the slot was empty; setChild does the
	 * same.
	 */
	public void setChildId(int childIndex, ObjectId lazyNode) {
		table[childIndex] = new LazySubtree(lazyNode);
		entryCount++;
	}

	public void setChild(int childIndex, NoteTree newNode) {
		table[childIndex] = newNode;
		entryCount++;
	}

	/**
	 * This is to resolve a {@link NoteTree} at the base {@link NoteFanoutNode}.
	 */
	public class LazySubtree extends NoteTreeNode {

		/**
		 * Id of the stored tree whose contents are loaded on first use.
		 */
		private final ObjectId objectId;

		public LazySubtree(ObjectId objectId) {
			this.objectId = objectId;
		}

		public static NoteTree resolveSubtree(LazySubtree ls, AnyObjectId objectId,
				ObjectDatabaseReader objectDatabaseReader) throws IOException {

			return ls.loadSubtree(objectId, objectDatabaseReader);
		}

		private NoteTree loadSubtree(AnyObjectId objectId, ObjectDatabaseReader objectDatabaseReader)
				throws IOException {

			// The loaded leaf covers the parent's prefix plus two hex digits, so objectId is
			// abbreviated to that length to give the leaf's prefix.
			int subtreePrefixLen = NoteFanoutNode.this.prefixLength + 2;

			NoteTree subtree = NoteLeaf.createLeaf(objectId.abbreviate(subtreePrefixLen), this.objectId,
					objectDatabaseReader);
			// The loaded leaf replaces this placeholder in the parent's slot, so later calls reach
			// it directly. Each access method below loads first and then delegates to the loaded
			// tree.
			NoteFanoutNode.getTable(NoteFanoutNode.this)[slotOf(NoteFanoutNode.this, objectId)] = subtree;
			return subtree;
		}

		@Override
		public int countEntries(AnyObjectId objectId, ObjectDatabaseReader objectDatabaseReader) throws IOException {
			NoteTree realizedTree = loadSubtree(objectId, objectDatabaseReader);
			return realizedTree.countEntries(objectId, objectDatabaseReader);
		}

		@Override
		public Note findNote(AnyObjectId objectId, ObjectDatabaseReader objectDatabaseReader) throws IOException {
			NoteTree realizedTree = loadSubtree(objectId, objectDatabaseReader);
			return realizedTree.findNote(objectId, objectDatabaseReader);
		}

		@Override
		public ObjectId computeId() {
			// computeId and writeAndGetId return the stored id without loading, so writing a
			// parent tree does not read its lazy children.
			return objectId;
		}

		@Override
		public Iterator<Note> iterateNotes(AnyObjectId objectId, ObjectDatabaseReader objectDatabaseReader)
				throws IOException {
			NoteTree realizedTree = loadSubtree(objectId, objectDatabaseReader);
			return realizedTree.iterateNotes(objectId, objectDatabaseReader);
		}

		@Override
		public NoteTree insertNote(AnyObjectId objectId, AnyObjectId noteId, ObjectDatabaseReader objectDatabaseReader)
				throws IOException {
			NoteTree realizedTree = loadSubtree(objectId, objectDatabaseReader);
			return realizedTree.insertNote(objectId, noteId, objectDatabaseReader);
		}

		@Override
		public ObjectId writeAndGetId(ObjectInserter inserter) {
			return this.objectId;
		}
	}

}
