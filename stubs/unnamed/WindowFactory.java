package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import org.eclipse.jgit.storage.file.WindowCacheConfig;

/**
 * Stand-in for JGit's package-private window cache entry points: the default stream threshold and
 * the 8 KiB window around a pack position.
 */
final class WindowFactory {

    private static final int WINDOW_SIZE = 8 * 1024;

    private WindowFactory() {
    }

    /** Objects below this size (JGit's default stream file threshold, 50 MiB) are read into memory. */
    static int getDefaultStreamFileThreshold() {
        return new WindowCacheConfig().getStreamFileThreshold();
    }

    static PackWindow createWindow(PackEntry pack, long position) throws IOException {
        long start = position - position % WINDOW_SIZE;
        byte[] data = new byte[(int) Math.min(WINDOW_SIZE, pack.length - start)];
        try (RandomAccessFile in = new RandomAccessFile(pack.file, "r")) {
            in.seek(start);
            in.readFully(data);
        }
        return new DeltaWindow(pack, start, data);
    }
}
