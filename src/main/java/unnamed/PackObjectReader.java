/*
 * Reads objects from the packs of a FileObjectDatabase and streams pack bytes back out for pack
 * writing. Lookups such as open, resolve, getObjectSize and has go to objectDb. Byte access goes
 * through one current PackWindow, which seekWindow replaces when a position falls outside it.
 * Inflation reuses one Inflater taken from InflaterCache and reset before each use. readPackBytes,
 * copyToStream, inflatePackData and getDeltaWindow all call seekWindow and then read the window
 * field, so they share that unsynchronized state. close releases the inflater and drops window and
 * cache, and newReader gives a separate reader over the same objectDb.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StoredObjectRepresentationNotAvailableException;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.internal.storage.file.BitmapIndexImpl;
import org.eclipse.jgit.internal.storage.file.PackBitmapIndex;
import org.eclipse.jgit.internal.storage.pack.CachedPack;
import org.eclipse.jgit.internal.storage.pack.ObjectReuseAsIs;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.lib.InflaterCache;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ProgressMonitor;

public final class PackObjectReader extends ObjectDatabaseReader implements ObjectReuseAsIs {
  /** Temporary buffer large enough for at least one raw object id. */
  public final byte[] rawIdBuffer = new byte[20];

  /** Object database this reader reads from. */
  public final FileObjectDatabase objectDb;

  /** Inserter that created this reader; {@code null} if none. */
  @Nullable private final ObjectInserter createdFromInserter;

  /** Reusable inflater instance. */
  private Inflater inflater;

  /** Active window */
  private PackWindow window;

  /** Lazily created cache. */
  private WindowCache cache;

  /**
   * Builds a reader tied to no inserter, so getCreatedFromInserter returns null;
   * streamFileThreshold takes the WindowFactory default.
   */
  public PackObjectReader(FileObjectDatabase objectDb) {
    this.createdFromInserter = null;
    this.objectDb = objectDb;
    this.streamFileThreshold = WindowFactory.getDefaultStreamFileThreshold();
  }

  public PackObjectReader(FileObjectDatabase objectDb, @Nullable ObjectInserter createdFromInserter) {
    this.createdFromInserter = createdFromInserter;
    this.objectDb = objectDb;
    this.streamFileThreshold = WindowFactory.getDefaultStreamFileThreshold();
  }

  /**
   * Takes an inflater from InflaterCache only on first use and resets the held one after that, so
   * each inflation starts a fresh stream on the same instance.
   */
  private void resetInflater() {
    if (inflater == null) inflater = InflaterCache.get();
    else inflater.reset();
  }

  @Override
  public ObjectLoader open(AnyObjectId objId, int typeHint)
      throws MissingObjectException, IncorrectObjectTypeException, IOException {
    // openObject returns null when the object is not found, and that null becomes a
    // MissingObjectException.
    ObjectLoader ldr = objectDb.openObject(this, objId);
    if (ldr == null) {
      // OBJ_ANY means any type is accepted. Any other value is also named as the expected type in
      // the exception.
      if (typeHint == OBJ_ANY) {
        throw new MissingObjectException(objId.copy(), JGitText.get().unknownObjectType2);
      }
      throw new MissingObjectException(objId.copy(), typeHint);
    }

    // The type is checked only when a specific type was asked for; asking for a blob and finding a
    // commit throws IncorrectObjectTypeException.
    if (typeHint != OBJ_ANY && ldr.getType() != typeHint) {
      throw new IncorrectObjectTypeException(objId.copy(), typeHint);
    }

    return ldr;
  }

  @Override
  public Collection<ObjectId> resolve(AbbreviatedObjectId id)
      throws IOException {
    // A complete id is returned as-is with no lookup, so the result does not show whether the
    // object exists.
    if (id.isComplete()) {
      return Collections.singleton(id.toObjectId());
    }
    // objectDb.resolve adds each match to the set; an empty set means no object has this prefix,
    // and several entries mean it is ambiguous.
    Set<ObjectId> matches = new HashSet<>(4);
    objectDb.resolve(matches, id);
    return matches;
  }

  /**
   * Copies up to length bytes and moves the window whenever a read reaches its edge; it stops at
   * entry.length. With position 40 bytes before the end and length 100, it returns 40.
   */
  public int readPackBytes(PackEntry entry, long position, byte[] destination, int destinationOffset, int length)
      throws IOException {
    long end = entry.length;
    int need = length;
    while (need > 0 && position < end) {
      seekWindow(entry, position);
      int n = window.read(position, destination, destinationOffset, need);
      position += n;
      destinationOffset += n;
      need -= n;
    }
    return length - need;
  }

  public void copyToStream(PackEntry pEntry, long length, PackOutputStream stream)
      throws IOException {
    // copies the bytes from offset 12 up to 20 bytes before the end
    long position = 12;
    // Skips the first 12 bytes and the last 20 (12 + 20 = 32); for length 1000 it copies positions
    // 12 through 979, 968 bytes, and for length 32 or less it copies nothing.
    long remaining = length - 32;
    while (0 < remaining) {
      seekWindow(pEntry, position);
      int offset = (int) (position - window.start);
      // Each write is capped at the bytes left in the current window after offset, so a copy that
      // crosses windows takes several passes.
      int n = (int) Math.min(window.length() - offset, remaining);
      window.write(stream, position, n);
      position += n;
      remaining -= n;
    }
  }

  public WindowCache getCache() {
    if (null == cache) cache = new WindowCache();
    return cache;
  }

  /**
   * Inflates the compressed data at position into destination, feeding the inflater one window at
   * a time, and returns the number of bytes written.
   */
  public int inflatePackData(PackEntry entry, long position, byte[] destination, boolean stopWhenFull)
      throws IOException, DataFormatException {
    resetInflater();
    seekWindow(entry, position);
    // Advances position by the count inflateInto returns, so the next feed continues right after
    // the input already given.
    position += window.inflateInto(position, inflater);
    int written = 0;
    for (; ; ) {
      int n = inflater.inflate(destination, written, destination.length - written);
      written += n;
      // With stopWhenFull, stopping once destination is full lets a caller read only a prefix of
      // the stream.
      if (inflater.finished() || (stopWhenFull && written == destination.length)) {
        break;
      } else if (inflater.needsInput()) {
        seekWindow(entry, position);
        position += window.inflateInto(position, inflater);
      } else if (n == 0) {
        throw new DataFormatException();
      }
    }
    return written;
  }

  /**
   * Returns the same shared instance that inflatePackData uses, so the next inflatePackData or
   * getInflater call resets it under the caller.
   */
  public Inflater getInflater() {
    resetInflater();
    return inflater;
  }

  @Override
  public LocalObjectToPack newObjectToPack(AnyObjectId objId, int otyp) {
    return new LocalObjectToPack(objId, otyp);
  }

  public void seekWindow(PackEntry pEntry, long position) throws IOException {
    PackWindow w = window;
    // The current window is kept when it covers this entry and position; otherwise a new one is
    // created, and if createWindow throws, window is left null rather than stale.
    if (w == null || !w.contains(pEntry, position)) {
      this.window = null;
      this.window = WindowFactory.createWindow(pEntry, position);
    }
  }

  public DeltaWindow getDeltaWindow(PackEntry pEntry, long position, long deltaOffset)
      throws IOException {
    seekWindow(pEntry, position);
    if (window instanceof DeltaWindow) {
      PackWindow w = window;
      // The window must also cover the last delta byte; for position 100 and deltaOffset 50 it
      // must contain 149, or null is returned.
      if (w.contains(pEntry, position + (deltaOffset - 1))) {
        return (DeltaWindow) window;
      }
    }
    return null;
  }

  @Override
  public void selectObjectRepresentation(PackWriter writer, ProgressMonitor monitor, Iterable<ObjectToPack> ops)
      throws IOException, MissingObjectException {
    for (ObjectToPack o : ops) {
      objectDb.selectObjectRepresentation(writer, o, this);
      // The monitor advances by one per object, after its representation is chosen.
      monitor.update(1);
    }
  }

  @Override
  public Collection<CachedPack> getCachedPacksAndUpdate(BitmapIndex.BitmapBuilder skipEntry) throws IOException {
    for (PackEntry e : objectDb.getPacks()) {
      // Only the first pack whose index removeAllOrNone accepts is returned, wrapped as a one-pack
      // list; otherwise the list is empty.
      if (skipEntry.removeAllOrNone(e.getIndex())) {
        PackBitmapEntry bitmapEntry = new PackBitmapEntry(Collections.singletonList(e));
        return Collections.singletonList(bitmapEntry);
      }
    }

    return Collections.<CachedPack>emptyList();
  }

  @Override
  public void close() {
    window = null;
    cache = null;
    // The finally block clears inflater even when release throws, so a second close cannot release
    // it twice.
    try {
      InflaterCache.release(inflater);
    } finally {
      inflater = null;
    }
  }

  /**
   * obj must be a LocalObjectToPack, as made by newObjectToPack; any other type causes a
   * ClassCastException.
   */
  @Override
  public void copyObjectAsIs(PackOutputStream out, ObjectToPack obj, boolean validate)
      throws IOException, StoredObjectRepresentationNotAvailableException {
    ((LocalObjectToPack) obj).pack.writeRepresentation(out, (LocalObjectToPack) obj, validate, this);
  }

  @Override
  public void writeObjects(PackOutputStream stream, List<ObjectToPack> list) throws IOException {
    for (ObjectToPack o : list) {
      stream.writeObject(o);
    }
  }

  /**
   * entry must be a PackBitmapEntry, as returned by getCachedPacksAndUpdate.
   */
  @Override
  public void copyPackAsIs(PackOutputStream stream, CachedPack entry) throws IOException {
    ((PackBitmapEntry) entry).writeTo(stream, this);
  }

  @Override
  public BitmapIndex getBitmapIndex() throws IOException {
    // Uses the first pack that has a bitmap index, and returns null when no pack has one.
    for (PackEntry pe : objectDb.getPacks()) {
      PackBitmapIndex index = pe.getIndex();
      if (index != null) {
        return new BitmapIndexImpl(index);
      }
    }
    return null;
  }

  @Override
  @Nullable
  public ObjectInserter getCreatedFromInserter() {
    return createdFromInserter;
  }

  @Override
  public long getObjectSize(AnyObjectId objectId, int typeHint)
      throws MissingObjectException, IncorrectObjectTypeException, IOException {
    long sz = objectDb.getObjectSize(this, objectId);
    // A negative size signals that the object was not found, and it is reported the same way as in
    // open.
    if (0 <= sz) {
      return sz;
    }

    if (typeHint == OBJ_ANY) {
      throw new MissingObjectException(objectId.copy(), JGitText.get().unknownObjectType2);
    } else {
      throw new MissingObjectException(objectId.copy(), typeHint);
    }
  }

  @Override
  public Set<ObjectId> getAllObjectIds() throws IOException {
    return objectDb.getAllObjectIds();
  }

  @Override
  public boolean has(AnyObjectId objectId) throws IOException {
    return objectDb.has(objectId);
  }

  @Override
  public ObjectDatabaseReader newReader() {
    // The new reader shares objectDb but gets no inserter, and it has its own window and inflater.
    return new PackObjectReader(objectDb);
  }
}
