/*
 * Builds a JGit Config from a repository blob, given either the blob id or a path inside a tree or
 * commit. The other constructors fetch the bytes through static helpers and pass them to the
 * byte-array constructor, which decodes and parses them over the base config.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.revwalk.ObjectWalk;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.util.RawParseUtils;

/**
 * A config whose text is read from a blob.
 */
public class TreeConfig extends Config {
    /**
     * Parses the blob contents as config text; a leading UTF-8 byte order
     * mark is skipped.
     */
    public TreeConfig(Config base, byte[] blobBytes)
            throws ConfigInvalidException {
        // The base must be set before parsing, since fromText runs inside the constructor.
        super(base);
        // When isUtf8 matches, decoding starts at offset 3 to drop the three-byte mark; otherwise
        // the whole array is decoded.
        fromText(isUtf8(blobBytes)
                ? RawParseUtils.decode(StandardCharsets.UTF_8, blobBytes, 3, blobBytes.length)
                : RawParseUtils.decode(blobBytes));
    }

    private static byte[] readBlobBytes(ObjectDatabaseReader r, AnyObjectId blobId)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        // The Integer.MAX_VALUE limit lets getCachedBytes load any blob that fits in a single
        // array.
        return r.open(blobId, Constants.OBJ_BLOB).getCachedBytes(Integer.MAX_VALUE);
    }

    private static byte[] readBlobFromRepo(GitRepository repo, AnyObjectId blobId)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        try (ObjectDatabaseReader r = repo.openReader()) {
            return readBlobBytes(r, blobId);
        }
    }

    private static byte[] readBlobAtPath(GitRepository repo, AnyObjectId treeish, String path)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        try (ObjectDatabaseReader r = repo.openReader()) {
            // The treeish is resolved to a tree first because TreeWalk.forPath needs a tree id.
            AnyObjectId treeId = findTreeOf(r, treeish);
            TreeWalk tw = TreeWalk.forPath(r, path, treeId);
            // forPath returns null when no entry exists at the path, and that case becomes a
            // FileNotFoundException naming the path.
            if (tw == null) {
                throw new FileNotFoundException(
                        MessageFormat.format(ProgressMessages.get().pathNotFound, path));
            }
            // Index 0 is the only tree in the walk, so this is the id of the entry at the path.
            return readBlobBytes(r, tw.getObjectId(0));
        }
    }

    /**
     * Reads the config from the blob with the given id.
     */
    public TreeConfig(Config base, GitRepository repo, AnyObjectId blobId)
            throws IOException, ConfigInvalidException {
        // The blob is read in a static helper because this(...) must be the first statement, so no
        // other code can run before it.
        this(base, readBlobFromRepo(repo, blobId));
    }

    /**
     * Reads the config from the file at the given path of a tree or commit.
     */
    public TreeConfig(Config base, GitRepository repo, AnyObjectId treeish, String path)
            throws FileNotFoundException, IOException, ConfigInvalidException {
        this(base, readBlobAtPath(repo, treeish, path));
    }

    private static AnyObjectId findTreeOf(ObjectDatabaseReader r, AnyObjectId objectRef)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        // Trees need no lookup, and a commit whose tree is already set reuses it; anything else
        // goes to ObjectWalk.parseTree, which peels commits and tags down to a tree.
        if (objectRef instanceof RevTree) {
            return objectRef;
        }

        if (objectRef instanceof RevCommit && ((RevCommit) objectRef).getTree() != null) {
            return ((RevCommit) objectRef).getTree();
        }

        try (ObjectWalk cw = new ObjectWalk(r)) {
            return cw.parseTree(objectRef).getId();
        }
    }

}
