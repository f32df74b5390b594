package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import org.eclipse.jgit.errors.StoredObjectRepresentationNotAvailableException;
import org.eclipse.jgit.internal.storage.file.PackBitmapIndex;
import org.eclipse.jgit.internal.storage.file.PackIndex;
import org.eclipse.jgit.internal.storage.file.PackReverseIndexFactory;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;

/**
 * Stand-in for JGit's package-private pack file class: one .pack file, with its bitmap index
 * loaded once when the pack has one.
 */
public final class PackEntry {

    final File file;
    final long length;
    private PackBitmapIndex bitmapIndex;

    PackEntry(File file) {
        this.file = file;
        this.length = file.length();
    }

    /** The pack's bitmap index, or null when it has none. */
    PackBitmapIndex getIndex() throws IOException {
        String base = file.getPath().substring(0, file.getPath().length() - ".pack".length());
        File bitmap = new File(base + ".bitmap");
        if (bitmapIndex == null && bitmap.isFile()) {
            PackIndex index = PackIndex.open(new File(base + ".idx"));
            bitmapIndex = PackBitmapIndex.open(bitmap, index, PackReverseIndexFactory.computeFromIndex(index));
        }
        return bitmapIndex;
    }

    /** The object count from the pack header. */
    long getObjectCount() throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(8);
            return in.readInt() & 0xFFFFFFFFL;
        }
    }

    void writeRepresentation(PackOutputStream out, LocalObjectToPack object, boolean validate, PackObjectReader reader)
            throws StoredObjectRepresentationNotAvailableException {
        throw new StoredObjectRepresentationNotAvailableException(null);
    }
}
