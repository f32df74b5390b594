package unnamed;

import java.io.IOException;
import java.util.zip.Inflater;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;

/**
 * Stand-in for JGit's package-private byte window: a range of a pack file held in memory.
 */
abstract class PackWindow {

    final PackEntry pack;
    final long start;

    PackWindow(PackEntry pack, long start) {
        this.pack = pack;
        this.start = start;
    }

    abstract int length();

    boolean contains(PackEntry other, long position) {
        return pack == other && start <= position && position < start + length();
    }

    /** Copies up to count bytes from position; returns how many were copied. */
    abstract int read(long position, byte[] destination, int offset, int count);

    abstract void write(PackOutputStream out, long position, int count) throws IOException;

    /** Hands the bytes from position to the end of the window to the inflater; returns their count. */
    abstract int inflateInto(long position, Inflater inflater);
}
