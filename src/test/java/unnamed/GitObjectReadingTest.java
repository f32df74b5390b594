/*
 * Tests for reading git objects. They cover a base reader's abbreviation, queued size and load
 * lookups and presence checks; a decoder for loose object bytes in two header styles; a reader
 * over an objects directory before and after garbage collection packs it; a configuration read
 * from a blob; and pack writing that reuses stored data. MapReader is a minimal reader over an
 * in-memory map, so the base class logic runs on its own. Fixture builds a small on-disk
 * repository that several tests read through PackObjectReader. writePack sends everything
 * reachable from master through a PackWriter into a fresh in-memory repository and checks that
 * nothing is lost.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.DeflaterOutputStream;
import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription;
import org.eclipse.jgit.internal.storage.dfs.InMemoryRepository;
import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.internal.storage.file.GC;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.AsyncObjectLoaderQueue;
import org.eclipse.jgit.lib.AsyncObjectSizeQueue;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.NullProgressMonitor;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.storage.pack.PackConfig;
import org.eclipse.jgit.storage.pack.PackStatistics;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.junit.Test;

public class GitObjectReadingTest {

    /** A reader over a map, counting resolve calls. */
    static class MapReader extends ObjectDatabaseReader {
        /**
         * Insertion-ordered, so getAllObjectIds and iteration follow the order in which the test
         * added the ids.
         */
        final Map<ObjectId, byte[]> blobs = new LinkedHashMap<>();
        int resolveCalls;

        @Override
        public ObjectDatabaseReader newReader() {
            // Returns itself, so work the base class does on a new reader still goes through this
            // map and counter.
            return this;
        }

        @Override
        public ObjectLoader open(org.eclipse.jgit.lib.AnyObjectId id, int typeHint) throws IOException {
            byte[] data = blobs.get(id.toObjectId());
            if (data == null) {
                throw new MissingObjectException(id.copy(), Constants.OBJ_BLOB);
            }
            return new ObjectLoader.SmallObject(Constants.OBJ_BLOB, data);
        }

        @Override
        public Collection<ObjectId> resolve(AbbreviatedObjectId id) {
            resolveCalls++;
            List<ObjectId> matches = new ArrayList<>();
            for (ObjectId candidate : blobs.keySet()) {
                // prefixCompare returns zero when the candidate starts with the abbreviated
                // prefix.
                if (id.prefixCompare(candidate) == 0) {
                    matches.add(candidate);
                }
            }
            return matches;
        }

        @Override
        public Set<ObjectId> getAllObjectIds() {
            return blobs.keySet();
        }

        /**
         * Nothing to release; the map lives as long as the reader does.
         */
        @Override
        public void close() {
        }
    }

    @Test
    public void baseReaderAbbreviatesQueuesAndChecksPresence() throws Exception {
        MapReader reader = new MapReader();
        // Three ids share the first nine hex digits abcdef012 and differ at the tenth, so no
        // shorter prefix is unique.
        ObjectId first = ObjectId.fromString("abcdef0123" + "0".repeat(30));
        reader.blobs.put(first, new byte[3]);
        reader.blobs.put(ObjectId.fromString("abcdef0124" + "0".repeat(30)), new byte[5]);
        reader.blobs.put(ObjectId.fromString("abcdef0125" + "0".repeat(30)), new byte[7]);
        ObjectId unique = ObjectId.fromString("1234567" + "0".repeat(33));
        reader.blobs.put(unique, new byte[1]);

        // Asked for 7 digits, abbreviate must lengthen to 10 before the prefix names one object,
        // and it gets there with two resolve calls. The unique id stays at 7.
        assertEquals("abcdef0123", reader.abbreviate(first, 7).name());
        assertEquals(2, reader.resolveCalls);
        assertEquals("1234567", reader.abbreviate(unique, 7).name());

        List<ObjectId> ids = new ArrayList<>(reader.blobs.keySet());
        // Sizes come back in request order: 3, 5, 7 and 1, as stored.
        AsyncObjectSizeQueue<ObjectId> sizes = reader.getObjectSize(ids, true);
        List<Long> seen = new ArrayList<>();
        while (sizes.next()) {
            seen.add(sizes.getSize());
        }
        assertEquals(List.of(3L, 5L, 7L, 1L), seen);
        AsyncObjectLoaderQueue<ObjectId> loads = reader.open(ids, true);
        List<ObjectId> opened = new ArrayList<>();
        while (loads.next()) {
            // Each queued load opens the object named by getCurrent, so its size matches the
            // stored array length.
            assertEquals(reader.blobs.get(loads.getCurrent()).length, loads.open().getSize());
            opened.add(loads.getCurrent());
        }
        assertEquals(ids, opened);

        assertTrue(reader.has(unique));
        // has is true for a stored id and false for the zero id, which was never added.
        assertFalse(reader.has(ObjectId.zeroId()));
    }

    /**
     * Compresses data with the default deflater into zlib format, the form git uses for loose
     * objects.
     */
    private static byte[] zlib(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(data);
        }
        return out.toByteArray();
    }

    /**
     * Returns a followed by b in a new array.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] all = new byte[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    @Test
    public void looseObjectsDecodeWithBothHeaders() throws Exception {
        byte[] content = "hello world\n".getBytes(StandardCharsets.UTF_8);
        ObjectId id = ObjectId.zeroId();
        // The text style compresses the header (type, space, decimal length, NUL byte) together
        // with the content.
        byte[] text = zlib(concat("blob 12\0".getBytes(StandardCharsets.US_ASCII), content));
        ObjectLoader loader = PackedObjectReader.fromBytes(text, id);
        assertEquals(Constants.OBJ_BLOB, loader.getType());
        assertArrayEquals(content, loader.getCachedBytes());

        // The binary style is one uncompressed header byte followed by the compressed content
        // alone. The decoder must reach the same type and bytes.
        byte[] binary = concat(new byte[] {(byte) 0x3C}, zlib(content));
        loader = PackedObjectReader.fromBytes(binary, id);
        assertEquals(Constants.OBJ_BLOB, loader.getType());
        assertArrayEquals(content, loader.getCachedBytes());

        // Both styles report a 12-byte inflated size. The helper reader here is built with no
        // database.
        try (PackObjectReader reader = new PackObjectReader(null)) {
            assertEquals(12, PackedObjectReader.readInflatedSize(new ByteArrayInputStream(text), id, reader));
            assertEquals(12, PackedObjectReader.readInflatedSize(new ByteArrayInputStream(binary), id, reader));
        }
    }

    @Test
    public void corruptLooseObjectsAreRejected() throws Exception {
        byte[] content = "hello world\n".getBytes(StandardCharsets.UTF_8);
        byte[] good = zlib(concat("blob 12\0".getBytes(StandardCharsets.US_ASCII), content));
        // Each of these must be refused: badStream, a valid object followed by extra bytes, a
        // header with a negative length, and a two-byte input.
        byte[] badStream = {0x78, (byte) 0x9C, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        List<byte[]> corrupt = List.of(
                badStream,
                concat(good, new byte[] {1, 2, 3}),
                zlib("blob -1\0".getBytes(StandardCharsets.US_ASCII)),
                new byte[] {(byte) 0xBC, (byte) 0x80});
        for (byte[] data : corrupt) {
            assertThrows(CorruptObjectException.class, () -> PackedObjectReader.fromBytes(data, ObjectId.zeroId()));
        }
    }

    /** A file repository with one commit: a.txt and cfg/app.config. */
    static class Fixture {
        final FileRepository repo;
        final ObjectId blob;
        final ObjectId configBlob;
        final ObjectId bomBlob;
        final ObjectId tree;
        final ObjectId commit;

        Fixture() throws Exception {
            // A fresh temporary directory for each fixture, so tests never share repository state.
            File dir = Files.createTempDirectory("por").toFile();
            repo = new FileRepository(new File(dir, ".git"));
            repo.create();
            try (ObjectInserter inserter = repo.newObjectInserter()) {
                blob = inserter.insert(Constants.OBJ_BLOB, "hello".getBytes(StandardCharsets.UTF_8));
                configBlob = inserter.insert(Constants.OBJ_BLOB, "[user]\n\tname = Alice\n".getBytes(StandardCharsets.UTF_8));
                // Config text like configBlob's, prefixed with the UTF-8 byte order mark.
                bomBlob = inserter.insert(Constants.OBJ_BLOB,
                        concat(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, "[user]\n\tname = Bob\n".getBytes(StandardCharsets.UTF_8)));
                TreeFormatter cfg = new TreeFormatter();
                cfg.append("app.config", FileMode.REGULAR_FILE, configBlob);
                TreeFormatter root = new TreeFormatter();
                root.append("a.txt", FileMode.REGULAR_FILE, blob);
                root.append("cfg", FileMode.TREE, inserter.insert(cfg));
                tree = inserter.insert(root);
                CommitBuilder builder = new CommitBuilder();
                builder.setTreeId(tree);
                PersonIdent ident = new PersonIdent("A U Thor", "author@example.com");
                builder.setAuthor(ident);
                builder.setCommitter(ident);
                builder.setMessage("first");
                commit = inserter.insert(builder);
                // Writes the objects as loose files before the ref is pointed at the commit.
                inserter.flush();
            }
            RefUpdate update = repo.updateRef("refs/heads/master");
            update.setNewObjectId(commit);
            update.update();
        }

        PackObjectReader reader() throws IOException {
            // Reads straight from the repository's objects directory rather than through the
            // repository object.
            return new PackObjectReader(new FileObjectDatabase(repo.getObjectDatabase().getDirectory()));
        }
    }

    /**
     * The same reads must succeed whichever form the objects are stored in.
     */
    private static void checkReads(Fixture fixture) throws Exception {
        try (PackObjectReader reader = fixture.reader()) {
            assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), reader.open(fixture.blob).getCachedBytes());
            // OBJ_ANY lets the size lookup accept any type; "hello" is five bytes.
            assertEquals(5, reader.getObjectSize(fixture.blob, ObjectDatabaseReader.OBJ_ANY));
            // A 10-digit prefix resolves to the blob alone.
            assertEquals(List.of(fixture.blob), new ArrayList<>(reader.resolve(fixture.blob.abbreviate(10))));
            assertTrue(reader.has(fixture.commit));
            assertFalse(reader.has(ObjectId.zeroId()));
            assertThrows(MissingObjectException.class, () -> reader.open(ObjectId.zeroId()));
            assertTrue(reader.getAllObjectIds().contains(fixture.tree));
            // Looks up a path through two trees, resolving each tree with this reader.
            TreeWalk walk = TreeWalk.forPath(reader, "cfg/app.config", fixture.tree);
            assertEquals(fixture.configBlob, walk.getObjectId(0));
        }
    }

    @Test
    public void packObjectReaderReadsLooseAndPackedObjects() throws Exception {
        Fixture fixture = new Fixture();
        // Before gc the blob sits in a loose fan-out directory named by its first two hex digits.
        assertTrue(new File(fixture.repo.getObjectDatabase().getDirectory(), fixture.blob.name().substring(0, 2)).isDirectory());
        checkReads(fixture);
        new GC(fixture.repo).gc().get();
        // After gc the loose directory is gone, so the second checkReads reads from the pack.
        assertFalse(new File(fixture.repo.getObjectDatabase().getDirectory(), fixture.blob.name().substring(0, 2)).exists());
        checkReads(fixture);
    }

    @Test
    public void treeConfigReadsBlobsByIdAndByPath() throws Exception {
        Fixture fixture = new Fixture();
        // fixture.reader() throws IOException, which the lambda rethrows wrapped in a
        // RuntimeException.
        GitRepository repo = () -> {
            try {
                return fixture.reader();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        };
        // Given a commit and a path, the config is read from the blob at that path in the commit's
        // tree.
        assertEquals("Alice", new TreeConfig(null, repo, fixture.commit, "cfg/app.config").getString("user", null, "name"));

        Config base = new Config();
        base.setString("core", null, "editor", "vi");
        // Given a blob id, the blob itself is parsed. The leading byte order mark is skipped, and
        // keys the blob lacks fall back to the base config.
        TreeConfig bom = new TreeConfig(base, repo, fixture.bomBlob);
        assertEquals("Bob", bom.getString("user", null, "name"));
        assertEquals("vi", bom.getString("core", null, "editor"));

        FileNotFoundException missing = assertThrows(FileNotFoundException.class,
                () -> new TreeConfig(null, repo, fixture.tree, "nope"));
        assertEquals("Entry not found by path: nope", missing.getMessage());
    }

    /** Writes a pack of everything reachable from master and checks that a new repository takes every object. */
    private static PackWriter writePack(FileRepository repo, PackObjectReader reader, boolean bitmaps) throws Exception {
        // Reuse is enabled so the writer can copy stored objects and deltas instead of
        // recompressing them.
        PackConfig config = new PackConfig();
        config.setReuseObjects(true);
        config.setReuseDeltas(true);
        PackWriter writer = new PackWriter(config, reader);
        writer.setUseBitmaps(bitmaps);
        writer.setUseCachedPacks(bitmaps);
        // One flag drives all three settings. With bitmaps on, bitmaps and cached packs are used
        // and reused objects are not validated; with bitmaps off, reused objects are validated.
        writer.setReuseValidatingObjects(!bitmaps);
        // Everything reachable from master, with nothing excluded.
        writer.preparePack(NullProgressMonitor.INSTANCE, Set.of(repo.resolve("master")), Set.of());
        ByteArrayOutputStream pack = new ByteArrayOutputStream();
        writer.writePack(NullProgressMonitor.INSTANCE, NullProgressMonitor.INSTANCE, pack);
        InMemoryRepository copy = new InMemoryRepository(new DfsRepositoryDescription("copy"));
        try (ObjectInserter inserter = copy.newObjectInserter()) {
            inserter.newPackParser(new ByteArrayInputStream(pack.toByteArray())).parse(NullProgressMonitor.INSTANCE);
            inserter.flush();
        }
        // Every id the reader knows about must have arrived in the copy.
        for (ObjectId id : reader.getAllObjectIds()) {
            assertTrue(copy.getObjectDatabase().has(id));
        }
        return writer;
    }

    /**
     * Capped at 30 seconds, so a stalled pack write fails the test instead of hanging.
     */
    @Test(timeout = 30000)
    public void packWriterReusesStoredObjectsAndCachedPacks() throws Exception {
        File dir = Files.createTempDirectory("reuse").toFile();
        FileRepository repo = new FileRepository(new File(dir, ".git"));
        repo.create();
        ObjectId parent = null;
        ObjectId blob = null;
        byte[] content = null;
        try (ObjectInserter inserter = repo.newObjectInserter()) {
            StringBuilder text = new StringBuilder();
            // Each version appends 100 lines to the same text, so version k has 100 times (k plus
            // one) lines. Consecutive blobs are near copies, which lets the packed result contain
            // deltas.
            for (int version = 0; version < 6; version++) {
                for (int line = 0; line < 100; line++) {
                    text.append("version ").append(version).append(" line ").append(line).append('\n');
                }
                content = text.toString().getBytes(StandardCharsets.UTF_8);
                blob = inserter.insert(Constants.OBJ_BLOB, content);
                TreeFormatter tree = new TreeFormatter();
                tree.append("file.txt", FileMode.REGULAR_FILE, blob);
                CommitBuilder commit = new CommitBuilder();
                commit.setTreeId(inserter.insert(tree));
                if (parent != null) {
                    commit.setParentId(parent);
                }
                PersonIdent ident = new PersonIdent("A U Thor", "author@example.com");
                commit.setAuthor(ident);
                commit.setCommitter(ident);
                commit.setMessage("version " + version);
                parent = inserter.insert(commit);
            }
            inserter.flush();
        }
        RefUpdate update = repo.updateRef("refs/heads/master");
        update.setNewObjectId(parent);
        update.update();
        // gc packs every object, giving the pack and index that the readers below work from.
        new GC(repo).gc().get();
        FileObjectDatabase database = new FileObjectDatabase(repo.getObjectDatabase().getDirectory());

        try (PackObjectReader reader = new PackObjectReader(database)) {
            PackStatistics statistics = writePack(repo, reader, false).getStatistics();
            // Without bitmaps, stored objects and deltas are copied rather than rebuilt.
            assertTrue(statistics.getReusedObjects() > 0);
            assertTrue(statistics.getReusedDeltas() > 0);
        }
        try (PackObjectReader reader = new PackObjectReader(database)) {
            // With bitmaps, the whole gc pack is sent as one cached pack.
            assertEquals(1, writePack(repo, reader, true).getStatistics().getReusedPacks().size());
        }

        // A stored copy that fails its check is compressed afresh from a loose copy, and not offered again.
        PackEntry pack = database.getPacks().iterator().next();
        // Finds where the last version's blob begins in the pack.
        long offset = pack.packIndex().findOffset(blob);
        byte[] packBytes = Files.readAllBytes(pack.file.toPath());
        try (PackObjectReader reader = new PackObjectReader(database)) {
            // XOR with 0x55 changes the byte at the copy's offset plus its weight less one, so the
            // stored copy no longer passes its check.
            packBytes[(int) (offset + pack.readCopy(reader, offset).getWeight() - 1)] ^= 0x55;
        }
        Files.write(pack.file.toPath(), packBytes);
        // A loose copy at the usual fan-out path gives the writer somewhere else to read the blob
        // from.
        File loose = new File(repo.getObjectDatabase().getDirectory(), blob.name().substring(0, 2) + "/" + blob.name().substring(2));
        loose.getParentFile().mkdirs();
        Files.write(loose.toPath(), zlib(concat(("blob " + content.length + "\0").getBytes(StandardCharsets.US_ASCII), content)));
        try (PackObjectReader reader = new PackObjectReader(new FileObjectDatabase(repo.getObjectDatabase().getDirectory()))) {
            // Every object except the damaged blob is reused, so the reused count is the object
            // count less one.
            assertEquals(reader.getAllObjectIds().size() - 1, writePack(repo, reader, false).getStatistics().getReusedObjects());
        }
    }
}
