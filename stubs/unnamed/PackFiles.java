package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.internal.storage.dfs.DfsPackDescription;
import org.eclipse.jgit.internal.storage.dfs.ReadableChannel;
import org.eclipse.jgit.internal.storage.pack.PackExt;

/**
 * Stand-in for the protected DfsObjDatabase.openFile, which no public JGit member hands on: opens
 * one file of a pack by reflection.
 */
final class PackFiles {

    private PackFiles() {
    }

    static ReadableChannel open(DfsObjDatabase database, DfsPackDescription pack, PackExt ext) throws IOException {
        try {
            Method openFile = DfsObjDatabase.class.getDeclaredMethod("openFile", DfsPackDescription.class, PackExt.class);
            openFile.setAccessible(true);
            // A RuntimeException thrown inside openFile comes out wrapped in
            // IllegalStateException, unlike a direct call, which would throw it as is.
            return (ReadableChannel) openFile.invoke(database, pack, ext);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
