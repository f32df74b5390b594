package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipException;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.InflaterCache;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectStream;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.util.MutableInteger;
import org.eclipse.jgit.util.RawParseUtils;

/**
 * Reads object data that is stored either zlib-compressed with a text
 * header, or behind a binary pack-style type and size header.
 */
public class PackedObjectReader {
  /**
   * Buffer size for both the buffered source and each inflater stream, 8 KiB.
   */
  private static final int BUFFER_SIZE = 8 * 1024;

  /**
   * Callers rely on mark and reset. The header readers mark 20 bytes and later rewind to the first
   * byte.
   */
  public static BufferedInputStream buffered(InputStream inp) {
    return new BufferedInputStream(inp, BUFFER_SIZE);
  }

  /**
     * Verify the tail of an inflated stream.
     *
     * <p>
     * If the stream is at the end, and the inflater has no unread remaining
     * data, the object is Ok, otherwise the object is corrupt.
     *
     * @param src
     *            stream to read from, which may have remaining compressed
     *            data.
     * @param inf
     *            inflater the stream is using.
     * @param id
     *            identity of the object being inflated; used only in an
     *            exception message if corruption is detected.
     * @param buf
     *            temporary working buffer to scan for trailing data.
     * @throws IOException
     *             the stream did not supply enough data to the inflater, or
     *             it supplied too much.
     */
  public static void verifyInflated(InputStream src, Inflater inf,
      AnyObjectId id,
      byte[] buf) throws IOException, CorruptObjectException {
    // Runs once the expected bytes have been inflated. Any further output, leftover input or an
    // unfinished stream means the data disagrees with its declared size.
    while (true) {
      final int n;
      try {
        n = inf.inflate(buf);
      } catch (DataFormatException e) {
        final IOException e1 = new CorruptObjectException(id, JGitText.get().corruptObjectBadStream);
        e1.initCause(e);
        throw e1;
      }
      // The object's content was already consumed, so even one more inflated byte means the stream
      // is longer than its header said.
      if (n != 0) {
        throw new CorruptObjectException(id, JGitText.get().corruptObjectIncorrectLength);
      }
      if (inf.finished()) {
        // The inflater may hold input past the end of the zlib stream, so both its remainder and
        // the source must be empty.
        if (inf.getRemaining() == 0 && src.read() == -1) {
          return;
        }
        throw new CorruptObjectException(id, JGitText.get().corruptObjectBadStream);
      }
      // Not finished yet not asking for input, as when a preset dictionary is required; this is
      // treated as corrupt.
      if (!inf.needsInput()) {
        throw new CorruptObjectException(id, JGitText.get().corruptObjectBadStream);
      }
      // buf is reused as the input buffer; nothing in it is needed because n was zero.
      final int inRead = src.read(buf);
      if (inRead > 0) {
        inf.setInput(buf, 0, inRead);
      } else {
        // The source ended before the zlib stream finished, so the data is truncated.
        throw new CorruptObjectException(id, JGitText.get().corruptObjectBadStream);
      }
    }
  }

  /**
     * Read the inflated size of an object.
     *
     * @param ins
     *            stream positioned at the start of the object's data.
     * @param src
     *            identity of the object; used in exception messages.
     * @param pObjReader
     *            reader supplying the inflater.
     * @return unpacked size of the object, in bytes.
     * @throws IOException
     *             the size cannot be read.
     */
  public static long readInflatedSize(final InputStream ins,
      final AnyObjectId src,
      final PackObjectReader pObjReader) throws IOException {
    try {
      final var inp = buffered(ins);
      // The longest binary header is 2 + 18 = 20 bytes, so a mark of 20 lets reset return to the
      // first byte.
      inp.mark(20);

      final byte[] hdr = new byte[64];
      // Two bytes are enough to tell a zlib header from a binary header.
      IO.readFully(inp, hdr, 0, 2);
      if (isZlibHeader(hdr)) {
        // Rewind so the inflater also sees the two zlib header bytes.
        inp.reset();
        int n = readFully(newInflaterStream(inp, pObjReader.getInflater()), hdr, 0, hdr.length);
        // At most 64 bytes were inflated to hold the text header; fewer than 5 is rejected as too
        // short.
        if (n < 5) {
          throw new CorruptObjectException(src, JGitText.get().corruptObjectNoHeader);
        }
        final MutableInteger state = new MutableInteger();
        // parseType stops at the space and leaves state.value on the size digits, where
        // parseSize continues.
        Constants.decodeTypeString(src, hdr, (byte) ' ', state);
        final long sz = RawParseUtils.parseLongBase10(hdr, state.value, state);
        if (sz < 0) {
          throw new CorruptObjectException(src, JGitText.get().corruptObjectNegativeSize);
        }
        return sz;
      } else {
        // Up to 18 more bytes, so hdrLen is 2 to 20; fewer are read only if the stream ends.
        final int hdrLen = 2 + readFully(inp, hdr, 2, 18);
        // Binary header: the low 4 bits of the first byte start the size and bit 7 says another
        // byte follows. Each following byte adds 7 bits above those already read. Example: 0x95
        // 0x0A gives 5 + (10 << 4) = 165.
        int c = hdr[0] & 0xFF;
        long sz = c & 0x0F;
        int shift = 4;
        int hdrPtr = 1;
        while ((c & 0x80) != 0) {
          // The continuation bit is still set but no bytes remain, so the header is truncated or
          // longer than 20 bytes.
          if (hdrPtr >= hdrLen) {
            throw new CorruptObjectException(src, JGitText.get().corruptObjectBadStream);
          }
          c = hdr[hdrPtr++] & 0xFF;
          // Rejects a byte whose bits would reach bit 63, so sz never turns negative.
          if (!sizeByteFits(c, shift)) {
            throw new CorruptObjectException(src, JGitText.get().corruptObjectBadStream);
          }
          sz += (long) (c & 0x7F) << shift;
          shift += 7;
        }
        return sz;
      }
    } catch (ZipException zErr) {
      final IOException e1 = new CorruptObjectException(src, JGitText.get().corruptObjectBadStream);
      e1.initCause(zErr);
      throw e1;
    }
  }

  /**
     * Obtain an input stream to read the object data.
     *
     * @param src
     *            the input stream to read.
     * @param sz
     *            total size of the object, that will be read from the
     *            stream. Callers can get this value from
     *            {@link #readInflatedSize(InputStream, AnyObjectId, PackObjectReader)}.
     * @param id
     *            the identity of the object this stream will read.
     * @return a stream to read from {@code src}.
     */
  public static InputStream openInflaterStream(InputStream src, long sz,
      ObjectId id) {
    // The inflater comes from InflaterCache and is handed back in close(), even when verification
    // throws.
    final Inflater inf = InflaterCache.get();
    return new InflaterInputStream(src, inf) {
      // Counts inflated bytes returned to the caller down from sz.
      private long remaining = sz;

      @Override
      public void close() throws IOException {
        try {
          // Trailing data is checked only once at least sz bytes were read; closing early skips
          // the check.
          if (remaining <= 0) {
            verifyInflated(in, inf, id, new byte[64]);
          }
        } finally {
          InflaterCache.release(inf);
          super.close();
        }
      }

      @Override
                        public int read(byte[] buf, int pos, int cnt) throws IOException {
                            try {
                                final int n = super.read(buf, pos, cnt);
                                if (n > 0)
                                    remaining -= n;
                                return n;
                            } catch (ZipException zErr) {
                                // Inflater format errors are reported as a corrupt object named by
                                // id.
                                final IOException e1 = new CorruptObjectException(//
                                        id, JGitText.get().corruptObjectBadStream);
                                e1.initCause(zErr);
                                throw e1;
                            }
                        }
                    };
  }

  private static InflaterInputStream newInflaterStream(InputStream reader,
      Inflater inf) {
    return new InflaterInputStream(reader, inf, BUFFER_SIZE);
  }

  /**
   * True only while (c & 0x7F) << shift stays below 2^63. Shifts run 4, 11, ... 60; at 60 only
   * values up to 7 pass, and from 63 on nothing passes.
   */
  private static boolean sizeByteFits(int c, int shift) {
    return shift < 63 && ((c & 0x7F) >>> (63 - shift)) == 0;
  }

  /**
   * Returns {@code true} if the given bytes comprise a zlib header, or {@code false} otherwise.
   */
  public static boolean isZlibHeader(byte[] hdr) {
    // Standard zlib check: the first byte names method 8 with its top bit clear, and both bytes
    // read big-endian are a multiple of 31 (0x78 0x9C is 30876 = 31 * 996). hdr must hold at least
    // 2 bytes.
    final int t = hdr[0] & 0xFF;
    return ((t & 0x8F) == 8) && (((t << 8) | (hdr[1] & 0xFF)) % 31) == 0;
  }

  /**
     * Obtain the loader for an object.
     *
     * @param ins
     *            stream positioned at the start of the object's data.
     * @param tFile
     *            file holding the object data, used to stream large objects;
     *            may be {@code null}.
     * @param src
     *            identity of the object.
     * @param pObjReader
     *            reader supplying the inflater, the size threshold and the
     *            object database.
     * @return the object loader.
     * @throws IOException
     *             object type is not supported or the data cannot be read.
     */
  public static ObjectLoader readLoader(InputStream ins, File tFile, AnyObjectId src,
      final PackObjectReader pObjReader) throws IOException {
    try {
      final var inp = buffered(ins);
      inp.mark(20);

      final int type;
      final long sz;
      final byte[] hdr = new byte[64];
      IO.readFully(inp, hdr, 0, 2);

      // Either the whole data is zlib-compressed with a text header, or a
      // binary type and size header precedes the compressed data.
      if (isZlibHeader(hdr)) {
        inp.reset();
        final Inflater inf = pObjReader.getInflater();
        final InflaterInputStream zIn = newInflaterStream(inp, inf);
        int n = readFully(zIn, hdr, 0, hdr.length);
        if (n < 5) {
          throw new CorruptObjectException(src, JGitText.get().corruptObjectNoHeader);
        }

        final MutableInteger state = new MutableInteger();
        type = Constants.decodeTypeString(src, hdr, (byte) ' ', state);
        sz = RawParseUtils.parseLongBase10(hdr, state.value, state);
        if (sz < 0) {
          throw new CorruptObjectException(src, JGitText.get().corruptObjectNegativeSize);
        }
        // The size must be followed directly by the zero byte ending the text header.
        if (hdr[state.value++] != 0) {
          throw new CorruptObjectException(src, JGitText.get().corruptObjectGarbageAfterSize);
        }
        // Without a file to stream from, the whole object must fit in one byte array.
        if ((tFile == null) && (sz > Integer.MAX_VALUE)) {
          var e = new LargeObjectException.ExceedsByteArrayLimit();
          e.setObjectId(src);
          throw e;
        }

        // Small objects, and any object without a file, are inflated fully into memory.
        if ((sz < pObjReader.getStreamFileThreshold()) || (tFile == null)) {
          final int objectSize = (int) sz;
          final byte[] data = new byte[objectSize];
          // Bytes inflated into hdr past the header already belong to the object and are copied
          // first. Example: with n = 64 and a 9-byte header, 55 bytes are copied and the rest read
          // from zIn.
          int n1 = state.value;
          int p = n - n1;
          if (p > 0) {
            System.arraycopy(hdr, n1, data, 0, p);
          }
          IO.readFully(zIn, data, p, (objectSize - p));

          // hdr serves as scratch here; its header bytes were already parsed.
          verifyInflated(inp, inf, src, hdr);
          return new ObjectLoader.SmallObject(type, data);
        }
        // Large objects are inflated again from tFile whenever they are streamed.
        return new FileObjectLoader(type, sz, tFile, src, pObjReader.objectDb);
      } else {
        final int hdrLen = 2 + readFully(inp, hdr, 2, 18);
        int c1 = hdr[0] & 0xFF;
        // Type is bits 4 to 6 of the first byte.
        type = c1 >> 4 & 7;
        long sz1 = c1 & 15;
        int shift = 4;
        int hdrPtr = 1;

        while ((c1 & 0x80) != 0) {
          if (hdrPtr >= hdrLen) {
            throw new CorruptObjectException(src, JGitText.get().corruptObjectBadStream);
          }
          c1 = hdr[hdrPtr++] & 0xFF;
          if (!sizeByteFits(c1, shift)) {
            throw new CorruptObjectException(src, JGitText.get().corruptObjectBadStream);
          }
          sz1 += (long) (c1 & 0x7F) << shift;
          shift += 7;
        }

        // Only these four types load here; any other type value is rejected.
        switch (type) {
          case Constants.OBJ_COMMIT:
          case Constants.OBJ_TREE:
          case Constants.OBJ_BLOB:
          case Constants.OBJ_TAG:
            if ((tFile == null) && (sz1 > Integer.MAX_VALUE)) {
              var e = new LargeObjectException.ExceedsByteArrayLimit();
              e.setObjectId(src);
              throw e;
            }
            if ((sz1 < pObjReader.getStreamFileThreshold()) || (tFile == null)) {
              // Rewind and skip exactly hdrPtr header bytes so the inflater starts at the
              // compressed data.
              inp.reset();
              IO.skipFully(inp, hdrPtr);
              final Inflater inf = pObjReader.getInflater();
              final InflaterInputStream zIn = newInflaterStream(inp, inf);
              final var objectSize = (int) sz1;
              final byte[] data = new byte[objectSize];
              IO.readFully(zIn, data, 0, data.length);
              verifyInflated(inp, inf, src, hdr);
              return new ObjectLoader.SmallObject(type, data);
            } else {
              return new FileObjectLoader(type, sz1, tFile, src, pObjReader.objectDb);
            }

          default:
            throw new CorruptObjectException(src, JGitText.get().corruptObjectInvalidType);
        }
      }
    } catch (ZipException ze) {
      final IOException e = new CorruptObjectException(src, JGitText.get().corruptObjectBadStream);
      e.initCause(ze);
      throw e;
    }
  }

  /**
     * Create a loader from an in-memory buffer.
     *
     * @param data
     *            the object data that has already been copied into memory
     * @param objectId
     *            identity of the object.
     * @return the object loader.
     * @throws IOException
     *             the data cannot be read.
     */
  public static ObjectLoader fromBytes(final byte[] data, AnyObjectId objectId) throws IOException {
    // With no file, every object is held in memory, or rejected when its size exceeds
    // Integer.MAX_VALUE. The reader is closed before the loader is returned.
    try (PackObjectReader reader = new PackObjectReader(null)) {
      return readLoader(new ByteArrayInputStream(data), null, objectId, reader);
    }
  }

  /**
   * Returns the count actually read and stops at end of stream without error; a result below cnt
   * means the stream ended.
   */
  public static int readFully(InputStream is, byte[] data, int pos, int cnt) throws IOException {
    int sum = 0;
    while (0 < cnt) {
      final int n = is.read(data, pos, cnt);
      if (n < 0) {
        break;
      }
      sum += n;
      pos += n;
      cnt -= n;
    }
    return sum;
  }

  /**
   * Loader for objects too large to cache. Each openStream reads and inflates the file again, and
   * getCachedBytes always throws.
   */
  public static final class FileObjectLoader extends ObjectLoader {
    private final int type;
    private final long size;
    private final File file;
    private final ObjectId objectId;
    private final FileObjectDatabase database;

    /**
     * Create loader for a large object.
     */
    public FileObjectLoader(int type, long sz, File f, AnyObjectId src, FileObjectDatabase database) {
      this.type = type;
      size = sz;
      file = f;
      this.objectId = src.copy();
      this.database = database;
    }

    @Override
    public byte[] getCachedBytes() throws LargeObjectException {
      throw new LargeObjectException(objectId);
    }

    @Override
    public long getSize() {
      return size;
    }

    @Override
    public int getType() {
      return type;
    }

    @Override
    public ObjectStream openStream()
        throws MissingObjectException, IOException {
      InputStream stream;
      try {
        stream = buffered(new FileInputStream(file));
      } catch (FileNotFoundException noPack) {
        // Only a file that no longer exists falls back to the database; other open failures are
        // rethrown.
        if (file.exists()) {
          throw noPack;
        }
        return database.open(objectId, type).openStream();
      }

      // The stream is closed on any failure below; once returned, closing it is the caller's job.
      boolean close = true;
      try {
        byte[] header = new byte[64];
        stream.mark(20);
        IO.readFully(stream, header, 0, 2);
        if (!isZlibHeader(header)) {
          // Skip the binary type and size header; the compressed data
          // follows it.
          final int headerLen = 2 + readFully(stream, header, 2, 18);
          int c = header[0] & 0xFF;
          int p = 1;
          // Only the header length is needed here, since this loader already holds type and size.
          while ((c & 0x80) != 0) {
            if (p >= headerLen) {
              throw new CorruptObjectException(objectId, JGitText.get().corruptObjectBadStream);
            }
            c = header[p++] & 0xFF;
          }
          stream.reset();
          IO.skipFully(stream, p);
          stream = openInflaterStream(stream, size, objectId);
          stream = buffered(stream);
        } else {
          stream.reset();
          stream = openInflaterStream(stream, size, objectId);
          stream = buffered(stream);

          // Skip the text header up to and including its terminating
          // zero byte before handing back the stream.
          while (stream.read() > 0) {
          }
        }
        close = false;
        return new ObjectStream.Filter(type, size, stream);
      } finally {
        if (close) {
          stream.close();
        }
      }
    }

    @Override
    public boolean isLarge() {
      return true;
    }
  }
}
