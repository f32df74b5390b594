package unnamed;

import java.io.IOException;
import java.util.zip.Inflater;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;

/**
 * Stand-in for JGit's package-private heap window: a pack window over a byte array.
 */
final class DeltaWindow extends PackWindow {

    private final byte[] data;

    DeltaWindow(PackEntry pack, long start, byte[] data) {
        super(pack, start);
        this.data = data;
    }

    @Override
    int length() {
        return data.length;
    }

    @Override
    int read(long position, byte[] destination, int offset, int count) {
        int pointer = (int) (position - start);
        int n = Math.min(data.length - pointer, count);
        System.arraycopy(data, pointer, destination, offset, n);
        return n;
    }

    @Override
    void write(PackOutputStream out, long position, int count) throws IOException {
        out.write(data, (int) (position - start), count);
    }

    @Override
    int inflateInto(long position, Inflater inflater) {
        int pointer = (int) (position - start);
        inflater.setInput(data, pointer, data.length - pointer);
        return data.length - pointer;
    }
}
