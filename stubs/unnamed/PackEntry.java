package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.DataFormatException;
import org.eclipse.jgit.errors.StoredObjectRepresentationNotAvailableException;
import org.eclipse.jgit.internal.storage.file.PackBitmapIndex;
import org.eclipse.jgit.internal.storage.file.PackIndex;
import org.eclipse.jgit.internal.storage.file.PackReverseIndex;
import org.eclipse.jgit.internal.storage.file.PackReverseIndexFactory;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import org.eclipse.jgit.internal.storage.pack.StoredObjectRepresentation;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Stand-in for JGit's package-private pack file class: one .pack file, with its index, reverse
 * index and bitmap index each loaded once, and the stored copies of its objects.
 */
public final class PackEntry {

    final File file;
    final long length;
    private PackIndex index;
    private PackReverseIndex reverseIndex;
    private PackBitmapIndex bitmapIndex;
    /** Offsets of stored copies that failed their check; they are not offered again. */
    final Set<Long> failedOffsets = new HashSet<>();

    PackEntry(File file) {
        this.file = file;
        this.length = file.length();
    }

    private File sibling(String extension) {
        return new File(file.getPath().substring(0, file.getPath().length() - ".pack".length()) + extension);
    }

    /** The pack's .idx. */
    PackIndex packIndex() throws IOException {
        if (index == null) {
            index = PackIndex.open(sibling(".idx"));
        }
        return index;
    }

    private PackReverseIndex reverseIndex() throws IOException {
        if (reverseIndex == null) {
            reverseIndex = PackReverseIndexFactory.computeFromIndex(packIndex());
        }
        return reverseIndex;
    }

    /** The pack's bitmap index, or null when it has none. */
    PackBitmapIndex getIndex() throws IOException {
        File bitmap = sibling(".bitmap");
        if (bitmapIndex == null && bitmap.isFile()) {
            bitmapIndex = PackBitmapIndex.open(bitmap, packIndex(), reverseIndex());
        }
        return bitmapIndex;
    }

    /** The object count from the pack header. */
    long getObjectCount() throws IOException {
        // JGit's pack takes this count from its .idx; this stub reopens the .pack and reads the
        // unsigned big-endian count at byte 8 on every call.
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(8);
            return in.readInt() & 0xFFFFFFFFL;
        }
    }

    /** The stored copy at offset, read from its header. */
    StoredCopy readCopy(PackObjectReader reader, long offset) throws IOException {
        byte[] header = new byte[32];
        reader.readPackBytes(this, offset, header, 0, header.length);
        int c = header[0] & 0xFF;
        int type = (c >> 4) & 7;
        long size = c & 15;
        int shift = 4;
        int p = 1;
        while ((c & 0x80) != 0) {
            c = header[p++] & 0xFF;
            size += (long) (c & 0x7F) << shift;
            shift += 7;
        }
        ObjectId deltaBase = null;
        if (type == Constants.OBJ_OFS_DELTA) {
            c = header[p++] & 0xFF;
            long distance = c & 0x7F;
            while ((c & 0x80) != 0) {
                c = header[p++] & 0xFF;
                distance = ((distance + 1) << 7) + (c & 0x7F);
            }
            deltaBase = reverseIndex().findObject(offset - distance);
        } else if (type == Constants.OBJ_REF_DELTA) {
            deltaBase = ObjectId.fromRaw(header, p);
            p += Constants.OBJECT_ID_LENGTH;
        }
        long end = reverseIndex().findNextOffset(offset, length - Constants.OBJECT_ID_LENGTH);
        return new StoredCopy(this, offset, size, offset + p, (int) (end - offset), deltaBase);
    }

    void writeRepresentation(PackOutputStream out, LocalObjectToPack object, boolean validate, PackObjectReader reader)
            throws IOException, StoredObjectRepresentationNotAvailableException {
        StoredCopy copy = object.copy;
        if (validate) {
            // JGit checks a stored copy against the CRC32 of a version 2 index when it has one;
            // this stub only inflates the copy and compares the byte count with the header's size,
            // so bytes that still inflate to that size pass.
            try {
                if (reader.inflatePackData(this, copy.dataStart, new byte[(int) copy.size + 1], true) != copy.size) {
                    throw new DataFormatException("stored copy does not inflate to " + copy.size + " bytes");
                }
            } catch (DataFormatException e) {
                failedOffsets.add(copy.offset);
                throw new StoredObjectRepresentationNotAvailableException(e);
            }
        }
        out.writeHeader(object, copy.size);
        byte[] buffer = new byte[8192];
        long end = copy.offset + copy.weight;
        for (long position = copy.dataStart; position < end;) {
            int n = reader.readPackBytes(this, position, buffer, 0, (int) Math.min(buffer.length, end - position));
            out.write(buffer, 0, n);
            position += n;
        }
    }

    /** One stored copy of an object: whole, or a delta on deltaBase. */
    static final class StoredCopy extends StoredObjectRepresentation {

        final PackEntry pack;
        final long offset;
        final long size;
        final long dataStart;
        final int weight;
        final ObjectId deltaBase;

        StoredCopy(PackEntry pack, long offset, long size, long dataStart, int weight, ObjectId deltaBase) {
            this.pack = pack;
            this.offset = offset;
            this.size = size;
            this.dataStart = dataStart;
            this.weight = weight;
            this.deltaBase = deltaBase;
        }

        @Override
        public int getFormat() {
            return deltaBase == null ? PACK_WHOLE : PACK_DELTA;
        }

        @Override
        public int getWeight() {
            return weight;
        }

        @Override
        public ObjectId getDeltaBase() {
            return deltaBase;
        }
    }
}
