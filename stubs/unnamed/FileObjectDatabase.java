package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.file.ObjectDirectory;
import org.eclipse.jgit.internal.storage.file.Pack;
import org.eclipse.jgit.internal.storage.file.PackIndex;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.util.FS;

/**
 * Stand-in for JGit's package-private FileObjectDatabase: a git objects directory. Loose objects
 * are read through PackedObjectReader; packed objects through JGit's public ObjectDirectory.
 */
public final class FileObjectDatabase {

    private final File objectsDir;
    private final ObjectDirectory packed;
    private final Map<String, PackEntry> packEntries = new LinkedHashMap<>();

    public FileObjectDatabase(File objectsDir) throws IOException {
        this.objectsDir = objectsDir;
        this.packed = new ObjectDirectory(new Config(), objectsDir, null, FS.DETECTED, null);
    }

    private File looseFile(AnyObjectId id) {
        String name = id.name();
        return new File(new File(objectsDir, name.substring(0, 2)), name.substring(2));
    }

    /** Opens the object, or returns null when it is missing. */
    ObjectLoader openObject(PackObjectReader reader, AnyObjectId id) throws IOException {
        File loose = looseFile(id);
        if (loose.isFile()) {
            try (InputStream in = new FileInputStream(loose)) {
                return PackedObjectReader.readLoader(in, loose, id, reader);
            }
        }
        try (ObjectReader packedReader = packed.newReader()) {
            return packedReader.open(id);
        } catch (MissingObjectException missing) {
            return null;
        }
    }

    /** The object's size, or -1 when it is missing. */
    long getObjectSize(PackObjectReader reader, AnyObjectId id) throws IOException {
        File loose = looseFile(id);
        if (loose.isFile()) {
            try (InputStream in = new FileInputStream(loose)) {
                return PackedObjectReader.readInflatedSize(in, id, reader);
            }
        }
        try (ObjectReader packedReader = packed.newReader()) {
            return packedReader.getObjectSize(id, ObjectReader.OBJ_ANY);
        } catch (MissingObjectException missing) {
            return -1;
        }
    }

    boolean has(AnyObjectId id) {
        return looseFile(id).isFile() || packed.has(id);
    }

    /** Adds every id that the abbreviation matches. */
    void resolve(Set<ObjectId> matches, AbbreviatedObjectId id) throws IOException {
        // JGit's object directory lists only the fan-out folder that the prefix names and stops
        // collecting past a fixed number of matches; this stub walks every loose and packed id and
        // keeps every match, so its cost grows with the whole store.
        for (ObjectId candidate : getAllObjectIds()) {
            if (id.prefixCompare(candidate) == 0) {
                matches.add(candidate);
            }
        }
    }

    /** Every loose and packed object id. */
    Set<ObjectId> getAllObjectIds() throws IOException {
        Set<ObjectId> ids = new HashSet<>();
        File[] fanout = objectsDir.listFiles((dir, name) -> name.length() == 2);
        for (File dir : fanout == null ? new File[0] : fanout) {
            String[] names = dir.list();
            for (String name : names == null ? new String[0] : names) {
                if (ObjectId.isId(dir.getName() + name)) {
                    ids.add(ObjectId.fromString(dir.getName() + name));
                }
            }
        }
        for (Pack pack : packed.getPacks()) {
            for (PackIndex.MutableEntry entry : pack) {
                ids.add(entry.toObjectId());
            }
        }
        return ids;
    }

    /** One PackEntry per pack file, reused across calls. */
    Collection<PackEntry> getPacks() {
        File[] packs = new File(objectsDir, "pack").listFiles((dir, name) -> name.endsWith(".pack"));
        Collection<PackEntry> entries = new ArrayList<>();
        for (File pack : packs == null ? new File[0] : packs) {
            entries.add(packEntries.computeIfAbsent(pack.getName(), name -> new PackEntry(pack)));
        }
        return entries;
    }

    ObjectLoader open(ObjectId id, int type) throws IOException {
        try (PackObjectReader reader = new PackObjectReader(this)) {
            return reader.open(id, type);
        }
    }

    /** Offers the writer each stored copy of the object, but none that failed its check before. */
    void selectObjectRepresentation(PackWriter writer, ObjectToPack object, PackObjectReader reader) throws IOException {
        for (PackEntry pack : getPacks()) {
            long offset = pack.packIndex().findOffset(object);
            if (offset != -1 && !pack.failedOffsets.contains(offset)) {
                writer.select(object, pack.readCopy(reader, offset));
            }
        }
    }
}
