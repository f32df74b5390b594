package unnamed;

import java.io.IOException;
import java.util.List;
import org.eclipse.jgit.internal.storage.pack.CachedPack;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import org.eclipse.jgit.internal.storage.pack.StoredObjectRepresentation;

/**
 * Stand-in for JGit's package-private local cached pack: packs that a pack writer copies whole.
 */
final class PackBitmapEntry extends CachedPack {

    private final List<PackEntry> packs;

    PackBitmapEntry(List<PackEntry> packs) {
        this.packs = packs;
    }

    @Override
    public long getObjectCount() throws IOException {
        long count = 0;
        for (PackEntry pack : packs) {
            count += pack.getObjectCount();
        }
        return count;
    }

    @Override
    public boolean hasObject(ObjectToPack object, StoredObjectRepresentation representation) {
        return representation instanceof PackEntry.StoredCopy copy && packs.contains(copy.pack);
    }

    void writeTo(PackOutputStream out, PackObjectReader reader) throws IOException {
        for (PackEntry pack : packs) {
            reader.copyToStream(pack, pack.length, out);
        }
    }
}
