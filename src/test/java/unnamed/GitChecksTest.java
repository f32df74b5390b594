/*
 * Tests for git-level checks built on JGit: a repository consistency check, a push connectivity
 * check, a rename and copy detector, a mask of matching tree filters, a union iterator over
 * compressed bitmaps, and a leader election that writes a term commit. The Objects helper writes
 * blobs, trees, commits and refs into an in-memory repository. Each test builds its repository
 * through it and then runs the code under test against those ids. Push adds a source repository
 * and a check method that sends a chosen set of objects as a pack to a fresh target.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.googlecode.javaewah.BufferedIterator;
import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.IteratingRLW;
import com.googlecode.javaewah.IteratorUtil;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.eclipse.jgit.diff.ContentSource;
import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.internal.fsck.FsckError;
import org.eclipse.jgit.internal.ketch.KetchLeader;
import org.eclipse.jgit.internal.ketch.LogIndex;
import org.eclipse.jgit.internal.ketch.TimeIsUncertainException;
import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription;
import org.eclipse.jgit.internal.storage.dfs.InMemoryRepository;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.NullProgressMonitor;
import org.eclipse.jgit.lib.ObjectChecker;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.revwalk.ObjectWalk;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.transport.PackParser;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.filter.PathFilter;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.util.time.MonotonicSystemClock;
import org.junit.Test;

public class GitChecksTest {

    /**
     * One fixed identity, timestamp included, so commits built from the same tree, message and
     * parents get the same id in separate repositories. Push.check relies on this to recreate c1
     * in its target.
     */
    private static final PersonIdent IDENT = new PersonIdent("A U Thor", "author@example.com");

    /** Writes objects into a repository. */
    static class Objects {
        final InMemoryRepository repo = new InMemoryRepository(new DfsRepositoryDescription("test"));
        /**
         * Objects inserted here become readable by other readers only after a flush, which ref()
         * and the tests perform before reading.
         */
        final ObjectInserter inserter = repo.newObjectInserter();

        ObjectId blob(String text) throws IOException {
            return inserter.insert(Constants.OBJ_BLOB, text.getBytes(StandardCharsets.UTF_8));
        }

        /** A tree of name, mode, id triples, given in git's order. */
        ObjectId tree(Object... entries) throws IOException {
            TreeFormatter tree = new TreeFormatter();
            // Entries are read three at a time and written in the order given, so callers must
            // list names already sorted the way git sorts them. A length that is not a multiple of
            // three runs past the array, and a wrong type fails a cast.
            for (int i = 0; i < entries.length; i += 3) {
                tree.append((String) entries[i], (FileMode) entries[i + 1], (ObjectId) entries[i + 2]);
            }
            return inserter.insert(tree);
        }

        ObjectId commit(ObjectId tree, String message, ObjectId... parents) throws IOException {
            CommitBuilder commit = new CommitBuilder();
            commit.setTreeId(tree);
            commit.setParentIds(parents);
            commit.setAuthor(IDENT);
            commit.setCommitter(IDENT);
            commit.setMessage(message);
            return inserter.insert(commit);
        }

        void ref(String name, ObjectId id) throws IOException {
            // Flushes first, so the object the ref names is stored before the update.
            inserter.flush();
            RefUpdate update = repo.updateRef(name);
            update.setNewObjectId(id);
            // Forced, so a ref can move to any object, including a blob or an unrelated commit,
            // with no fast-forward check.
            update.forceUpdate();
        }
    }

    @Test
    public void fsckReportsEachKindOfProblem() throws Exception {
        Objects clean = new Objects();
        ObjectId blob = clean.blob("hello\n");
        clean.ref("refs/heads/master", clean.commit(clean.tree("a.txt", FileMode.REGULAR_FILE, blob), "first"));
        // A null progress monitor is accepted. A repository with one well-formed commit yields an
        // empty report in all four categories.
        FsckError report = new RepoFsck(clean.repo).fsck(null);
        assertTrue(report.getMissingObjects().isEmpty() && report.getCorruptObjects().isEmpty()
                && report.getNonCommitHeads().isEmpty() && report.getCorruptIndices().isEmpty());

        Objects broken = new Objects();
        ObjectId blob2 = broken.blob("hello\n");
        // This id is never inserted, so the commit below points at a tree the repository lacks.
        ObjectId missingTree = ObjectId.fromString("0123456789012345678901234567890123456789");
        broken.ref("refs/heads/master", broken.commit(missingTree, "tree is missing"));
        // A branch pointing at a blob, which the check reports as a non-commit head.
        broken.ref("refs/heads/blob", blob2);
        // Inserted as raw bytes because the author line has no email, which CommitBuilder would
        // not produce. No ref names this commit, so it is found only by scanning stored objects,
        // and its zero tree id is not reported as missing.
        ObjectId noEmail = broken.inserter.insert(Constants.OBJ_COMMIT, ("tree " + ObjectId.zeroId().name()
                + "\nauthor A U Thor 1234567890 +0000\ncommitter A U Thor <a@example.com> 1234567890 +0000\n\nbad\n")
                .getBytes(StandardCharsets.UTF_8));
        // A .gitmodules whose url starts with a dash; the check reports GITMODULES_URL against
        // this blob.
        ObjectId modules = broken.blob("[submodule \"x\"]\n\tpath = x\n\turl = -bad\n");
        broken.ref("refs/heads/modules", broken.commit(broken.tree(".gitmodules", FileMode.REGULAR_FILE, modules), "modules"));

        report = new RepoFsck(broken.repo).fsck(NullProgressMonitor.INSTANCE);
        assertEquals(Set.of(missingTree), report.getMissingObjects());
        assertEquals(Set.of("refs/heads/blob"), report.getNonCommitHeads());
        Set<String> corrupt = report.getCorruptObjects().stream()
                .map(c -> c.getId().name() + " " + c.getErrorType()).collect(Collectors.toSet());
        assertEquals(Set.of(noEmail.name() + " " + ObjectChecker.ErrorType.MISSING_EMAIL,
                modules.name() + " " + ObjectChecker.ErrorType.GITMODULES_URL), corrupt);

        RepoFsck refsOnly = new RepoFsck(broken.repo);
        // With packs skipped, stored objects are not checked, so no corrupt object is reported.
        // The branch that points at a blob is still listed.
        refsOnly.setSkipPacks(true);
        report = refsOnly.fsck(null);
        assertTrue(report.getCorruptObjects().isEmpty());
        assertEquals(Set.of("refs/heads/blob"), report.getNonCommitHeads());
    }

    /** A repository holding c1 (a.txt), and a source that also has c2 (a.txt plus b.txt). */
    static class Push {
        final Objects source = new Objects();
        final ObjectId a;
        final ObjectId b;
        final ObjectId c1;
        final ObjectId tree2;
        final ObjectId c2;

        /**
         * tree2 reuses blob a, so only c2, tree2 and b are new relative to c1.
         */
        Push() throws IOException {
            a = source.blob("a\n");
            c1 = source.commit(source.tree("a.txt", FileMode.REGULAR_FILE, a), "one");
            b = source.blob("b\n");
            tree2 = source.tree("a.txt", FileMode.REGULAR_FILE, a, "b.txt", FileMode.REGULAR_FILE, b);
            c2 = source.commit(tree2, "two", c1);
            source.inserter.flush();
        }

        /** A fresh target with c1 and whatever extra objects, receiving a pack of the given objects. */
        void check(boolean deep, List<ObjectId> extra, ObjectId... packed) throws IOException {
            Objects target = new Objects();
            // Rebuilds c1 in the target. With the shared identity, tree and message it gets the
            // same id as the source's c1.
            target.blob("a\n");
            target.commit(target.tree("a.txt", FileMode.REGULAR_FILE, a), "one");
            // Copies each extra object verbatim from the source, so the target already holds it
            // before the pack arrives.
            for (ObjectId id : extra) {
                try (ObjectReader reader = source.repo.newObjectReader()) {
                    target.inserter.insert(reader.open(id).getType(), reader.open(id).getCachedBytes());
                }
            }
            target.ref("refs/heads/master", c1);

            ByteArrayOutputStream pack = new ByteArrayOutputStream();
            // The pack holds exactly the listed objects, not everything they reach, so a test can
            // leave one out.
            try (RevWalk walk = new RevWalk(source.repo); PackWriter writer = new PackWriter(source.repo)) {
                List<RevObject> objects = new ArrayList<>();
                for (ObjectId id : packed) {
                    objects.add(walk.parseAny(id));
                }
                writer.preparePack(objects.iterator());
                writer.writePack(NullProgressMonitor.INSTANCE, NullProgressMonitor.INSTANCE, pack);
            }
            try (ObjectInserter inserter = target.repo.newObjectInserter(); ObjectWalk walk = new ObjectWalk(target.repo)) {
                PackParser parser = inserter.newPackParser(new ByteArrayInputStream(pack.toByteArray()));
                // Makes the parser record the ids it received and the delta bases it needed; the
                // checker is handed this parser.
                parser.setNeedNewObjectIds(true);
                parser.setNeedBaseObjectIds(true);
                parser.parse(NullProgressMonitor.INSTANCE);
                inserter.flush();

                org.eclipse.jgit.transport.ConnectivityChecker.ConnectivityCheckInfo info =
                        new org.eclipse.jgit.transport.ConnectivityChecker.ConnectivityCheckInfo();
                info.setRepository(target.repo);
                info.setParser(parser);
                // deep is passed as the check-objects flag; a missing blob is expected to be
                // caught with either value.
                info.setCheckObjects(deep);
                info.setWalk(walk);
                // The command moves master from c1 to c2, and the set passed alongside holds c1,
                // the tip the target already has.
                info.setCommands(List.of(new ReceiveCommand(c1, c2, "refs/heads/master")));
                new ConnectivityChecker().checkConnectivity(info, new HashSet<>(Set.of(c1)), NullProgressMonitor.INSTANCE);
            }
        }
    }

    @Test
    public void connectivityCheckFindsMissingObjects() throws Exception {
        Push push = new Push();
        // A complete pack passes both the deep and the shallow check.
        push.check(true, List.of(), push.c2, push.tree2, push.b);
        push.check(false, List.of(), push.c2, push.tree2, push.b);

        // Leaving out blob b fails in both modes, and the exception names b.
        MissingObjectException blob = assertThrows(MissingObjectException.class,
                () -> push.check(true, List.of(), push.c2, push.tree2));
        assertEquals(push.b, blob.getObjectId());
        blob = assertThrows(MissingObjectException.class, () -> push.check(false, List.of(), push.c2, push.tree2));
        assertEquals(push.b, blob.getObjectId());
        // Here c2 is already stored in the target but absent from the pack. The deep check still
        // fails, naming c2.
        MissingObjectException commit = assertThrows(MissingObjectException.class,
                () -> push.check(true, List.of(push.c2), push.tree2, push.b));
        assertEquals(push.c2, commit.getObjectId());
    }

    @Test
    public void renameDetectorPairsDeletesWithAdds() throws Exception {
        Objects objects = new Objects();
        String readme = "This project reads notes.\nIt has several lines.\nSo that the index can match them.\n";
        String foo = "class Foo {\n  int bar() {\n    return 42;\n  }\n}\n";
        // Entries are listed in git's order. In the new tree README.txt precedes lib because
        // upper-case letters sort before lower-case.
        ObjectId oldTree = objects.tree(
                "gone.txt", FileMode.REGULAR_FILE, objects.blob("something else entirely\n"),
                "readme.txt", FileMode.REGULAR_FILE, objects.blob(readme),
                "src", FileMode.TREE, objects.tree("Foo.java", FileMode.REGULAR_FILE, objects.blob(foo)));
        // The same content gives the same id, so fooId equals the blob under src/Foo.java.
        ObjectId fooId = objects.blob(foo);
        ObjectId newTree = objects.tree(
                "README.txt", FileMode.REGULAR_FILE, objects.blob(readme),
                "lib", FileMode.TREE, objects.tree("Foo.java", FileMode.REGULAR_FILE, fooId, "FooCopy.java", FileMode.REGULAR_FILE, fooId),
                "new.txt", FileMode.REGULAR_FILE, objects.blob("0123456789\n9876543210\n"));
        objects.inserter.flush();

        try (ObjectReader reader = objects.repo.newObjectReader(); TreeWalk walk = new TreeWalk(reader)) {
            walk.setRecursive(true);
            walk.addTree(oldTree);
            walk.addTree(newTree);
            List<DiffEntry> deletes = new ArrayList<>();
            List<DiffEntry> adds = new ArrayList<>();
            // No path exists in both trees, so scan yields only adds and deletes. Everything that
            // is not a delete goes to adds.
            for (DiffEntry entry : DiffEntry.scan(walk)) {
                (entry.getChangeType() == DiffEntry.ChangeType.DELETE ? deletes : adds).add(entry);
            }
            ContentSource source = ContentSource.create(reader);
            // Both sides read from the same repository, so one content source serves old and new.
            RenameDetector detector = new RenameDetector(new ContentSource.Pair(source, source), deletes, adds);
            detector.detect(null);
            // Each score is only compared against 99; all three pairs below have identical
            // content.
            Set<String> renames = detector.getRenames().stream()
                    .map(e -> e.getChangeType() + " " + e.getOldPath() + " " + e.getNewPath() + " " + (e.getScore() >= 99))
                    .collect(Collectors.toSet());
            // One delete can feed two adds: src/Foo.java pairs as a rename with lib/Foo.java and
            // as a copy with lib/FooCopy.java. readme.txt to README.txt counts as a rename despite
            // the case change.
            assertEquals(Set.of("RENAME readme.txt README.txt true", "RENAME src/Foo.java lib/Foo.java true",
                    "COPY src/Foo.java lib/FooCopy.java true"), renames);
            // Entries that found no partner stay in the source and destination lists.
            assertEquals(List.of("gone.txt"), detector.getSourceEntries().stream().map(DiffEntry::getOldPath).collect(Collectors.toList()));
            assertEquals(List.of("new.txt"), detector.getDestEntries().stream().map(DiffEntry::getNewPath).collect(Collectors.toList()));
        }
        // Two paths that share only the file name score 62. A pair packed together with the first
        // argument 55 still unpacks to source 3 and destination 7.
        assertEquals(62, RenameDetector.pathSimilarity("a/foo.c", "b/foo.c"));
        long packed = RenameDetector.packPair(55, 3, 7);
        assertEquals(3, RenameDetector.unpackSource(packed));
        assertEquals(7, RenameDetector.unpackDest(packed));
    }

    /** Throws StopWalkException on its first call, and would match every entry afterwards. */
    static class StopsOnce extends TreeFilter {
        /**
         * Set on the first call, so every later call returns true.
         */
        boolean thrown;

        @Override
        public boolean include(TreeWalk walker) {
            if (!thrown) {
                thrown = true;
                throw StopWalkException.INSTANCE;
            }
            return true;
        }

        @Override
        public boolean shouldBeRecursive() {
            return false;
        }

        /**
         * Returns itself, so any clone shares the thrown flag.
         */
        @Override
        public TreeFilter clone() {
            return this;
        }
    }

    @Test
    public void multiFilterMaskSetsABitPerMatchingFilter() throws Exception {
        Objects objects = new Objects();
        ObjectId blob = objects.blob("x\n");
        ObjectId tree = objects.tree("a", FileMode.REGULAR_FILE, blob, "b", FileMode.REGULAR_FILE, blob);
        objects.inserter.flush();
        // Filter i sets bit i of the mask.
        MultiFilterMask mask = new MultiFilterMask(new TreeFilter[] {
                PathFilter.create("a"), PathFilter.create("b"), new StopsOnce(), TreeFilter.ALL});
        List<Integer> masks = new ArrayList<>();
        try (TreeWalk walk = new TreeWalk(objects.repo)) {
            walk.addTree(tree);
            while (walk.next()) {
                masks.add(mask.matchMask(walk));
            }
        }
        // For a, filters 0 and 3 match (0b1001) while the third throws on its first call. For b,
        // filters 1 and 3 match (0b1010), and the third is left unset even though it would now
        // return true, so a filter that stopped the walk stays off.
        assertEquals(List.of(0b1001, 0b1010), masks);

        // An int mask has 32 bits, so 33 filters are refused with this message; the array holds
        // only nulls, and they are never examined.
        IllegalArgumentException tooMany = assertThrows(IllegalArgumentException.class,
                () -> new MultiFilterMask(new TreeFilter[33]));
        assertEquals("Too many filters: at most 32 are allowed, got 33", tooMany.getMessage());
    }

    @Test
    public void bitmapUnionIteratorYieldsTheOr() throws Exception {
        EWAHCompressedBitmap a = EWAHCompressedBitmap.bitmapOf(1, 5, 64, 700, 5000);
        EWAHCompressedBitmap b = new EWAHCompressedBitmap();
        // b is a dense run from 100 to 1999 plus an isolated 9000, so the union mixes long runs of
        // set bits with scattered ones.
        for (int i = 100; i < 2000; i++) {
            b.set(i);
        }
        b.set(9000);
        LinkedList<IteratingRLW> sources = new LinkedList<>(List.of(a.getIteratingRLW(), b.getIteratingRLW()));
        // BufferedIterator adapts the union iterator for materialize, and the result must equal
        // the plain OR of both bitmaps.
        EWAHCompressedBitmap union = IteratorUtil.materialize(new BufferedIterator(new BitmapUnionIterator(sources, 4)));
        assertEquals(a.or(b), union);
    }

    /**
     * Reads the commit the accepted ref points at. If the ref is absent, exactRef gives null and
     * this throws a NullPointerException.
     */
    private static RevCommit accepted(Repository repo) throws IOException {
        try (RevWalk walk = new RevWalk(repo)) {
            return walk.parseCommit(repo.exactRef(ElectionBase.ACCEPTED).getObjectId());
        }
    }

    @Test
    public void leaderElectionWritesTheNextTerm() throws Exception {
        Objects objects = new Objects();
        KetchLeader leader = new KetchLeader(objects.repo,
                new ElectionConfig(IDENT, new MonotonicSystemClock(), Duration.ofSeconds(5), true, "t"));
        // With the zero id as the log index, the election writes a commit with no parent.
        new LeaderElection(leader, new LogIndex(ObjectId.zeroId())).runElection();
        RevCommit first = accepted(objects.repo);
        // The first term commit carries this fixed tree and no parent. Its message is the term
        // number followed by the configured suffix t.
        assertEquals("4b825dc642cb6eb9a060e54bf8d69288fbee4904", first.getTree().name());
        assertEquals(0, first.getParentCount());
        assertEquals("Term: 1 t", first.getFullMessage());

        ObjectId tree = objects.tree("log", FileMode.REGULAR_FILE, objects.blob("entry\n"));
        // A log entry whose message ends with a Term: 7 line, so the next election should take
        // term 8.
        ObjectId previous = objects.commit(tree, "log entry\n\nTerm: 7\n");
        objects.ref(ElectionBase.ACCEPTED, previous);
        LeaderElection election = new LeaderElection(leader, new LogIndex(previous));
        election.runElection();
        RevCommit next = accepted(objects.repo);
        assertEquals(8, election.getElectionTerm());
        // The new commit keeps the previous tree and takes the previous commit as its parent.
        assertEquals(tree, next.getTree());
        assertEquals(previous, next.getParent(0));
        assertEquals("Term: 8 t", next.getFullMessage());

        // A previous commit dated an hour after IDENT's time is expected to make the election
        // throw TimeIsUncertainException instead of writing a new term.
        PersonIdent later = new PersonIdent(IDENT, IDENT.getWhenAsInstant().plusSeconds(3600));
        CommitBuilder future = new CommitBuilder();
        future.setTreeId(tree);
        future.setAuthor(later);
        future.setCommitter(later);
        future.setMessage("Term: 9\n");
        ObjectId futureId = objects.inserter.insert(future);
        // The forced update lets the accepted ref jump to this unrelated commit.
        objects.ref(ElectionBase.ACCEPTED, futureId);
        assertThrows(TimeIsUncertainException.class,
                () -> new LeaderElection(leader, new LogIndex(futureId)).runElection());
    }
}
