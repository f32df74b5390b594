package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.AsyncObjectLoaderQueue;
import org.eclipse.jgit.lib.AsyncObjectSizeQueue;
import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;

/**
 * Reads object content by ObjectId.
 */
public abstract class ObjectDatabaseReader extends ObjectReader implements AutoCloseable {

	/**
	 * Create a new handle to read data from this database.
	 *
	 * @return a new reader.
	 */
	public abstract ObjectDatabaseReader newReader();

	/**
	 * Does this database contain the specified object?
	 * <p>
	 * This is a convenience function wrapping
	 * {@link #has(AnyObjectId, int)}.
	 *
	 * @param objectId
	 *            identity of the object to test for existence of.
	 * @return true if the specified object is stored in this database.
	 * @throws IOException
	 *             the object store cannot be accessed.
	 */
	public boolean has(AnyObjectId objectId) throws IOException {
		// OBJ_ANY (-1) is passed on to open, so subclasses receive -1 when the caller gave no
		// type hint.
		return has(objectId, OBJ_ANY);
	}

	/**
	 * Does this database contain the specified object?
	 * <p>
	 * This is a convenience function wrapping
	 * {@link #open(AnyObjectId, int)}.
	 *
	 * @param objectId
	 *            identity of the object to test for existence of.
	 * @param typeHint
	 *            type hint passed on to the open call.
	 * @return true if the specified object is stored in this database.
	 * @throws IOException
	 *             the object store cannot be accessed.
	 */
	public boolean has(AnyObjectId objectId, int typeHint) throws IOException {
		// The object counts as present if it can be opened. Only MissingObjectException means
		// "absent". IncorrectObjectTypeException and other IOExceptions still reach the caller.
		try {
			// The returned loader is discarded. Subclasses that can test existence more cheaply
			// may override this.
			open(objectId, typeHint);
			return true;
		} catch (MissingObjectException notFound) {
			return false;
		}
	}

	/**
	 * Open an object from this database.
	 *
	 * @param objectId
	 *            identity of the object to open.
	 * @param typeHint
	 *            hint about the type of object being requested.
	 * @return a {@link ObjectLoader} for accessing the data of the named
	 *         object.
	 * @throws MissingObjectException
	 *             the object does not exist.
	 * @throws IncorrectObjectTypeException
	 *             the object is not the specified type.
	 * @throws IOException
	 *             the object store cannot be accessed.
	 */
	@Override
	public abstract ObjectLoader open(AnyObjectId objectId,
			int typeHint)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException;

	/**
	 * Get the inserter that created this reader.
	 *
	 * @return the inserter that created this reader; null by default.
	 */
	@Nullable
	@Override
	public ObjectInserter getCreatedFromInserter() {
		// Null means no inserter created this reader. Callers must accept null, as the @Nullable
		// annotation states.
		return null;
	}

	/**
	 * Get the bitmap index of the reader's packs
	 *
	 * @return null by default.
	 *
	 * @throws java.io.IOException
	 *             if an implementation cannot read them.
	 */
	@Override
	public BitmapIndex getBitmapIndex() throws IOException {
		// Null by default rather than an empty value, so callers must check for null.
		return null;
	}

	/** This database knows no shallow commits. */
	@Override
	public Set<ObjectId> getShallowCommits() throws IOException {
		return Collections.emptySet();
	}

	/**
	 * Open an object of any type ({@link #OBJ_ANY}) from this database.
	 *
	 * @param objectId
	 *            identity of the object to open.
	 * @return a {@link ObjectLoader} for accessing the data of the named
	 *         object.
	 * @throws MissingObjectException
	 *             the object does not exist.
	 * @throws IOException
	 *             the object store cannot be accessed.
	 */
	@Override
	public ObjectLoader open(AnyObjectId objectId)
			throws MissingObjectException, IOException {
		return open(objectId, OBJ_ANY);
	}

	/**
	 * Create a queue that walks the given objects in order.
	 *
	 * @param objectIds
	 *            iterator for objects identities.
	 * @param reportMissing
	 *            not used by this implementation.
	 * @return queue to read the objects from.
	 * @param <T> type of ObjectId
	 */
	@Override
	public <T extends ObjectId> AsyncObjectLoaderQueue<T> open(
			final Iterable<T> objectIds, final boolean reportMissing) {
		// The iterator is taken once, when the queue is created. The queue then walks it lazily,
		// one id per call to next().
		final Iterator<T> idItr = objectIds.iterator();
		// This queue is synchronous. Each open() reads the object at the moment it is called, and
		// reportMissing has no effect here.
		return new AsyncObjectLoaderQueue<T>() {
			private T cur;

			@Override
			public ObjectId getObjectId() {
				// Null until next() has returned true for the first time.
				return cur;
			}

			@Override
			public T getCurrent() {
				return cur;
			}

			@Override
			public boolean next() throws MissingObjectException, IOException {
				// Once the iterator is exhausted, cur keeps the last id. Only the false return
				// signals the end.
				if (idItr.hasNext()) {
					cur = idItr.next();
					return true;
				}
				return false;
			}

			@Override
			public ObjectLoader open() throws IOException {
				// Calling open() before the first successful next() passes a null id to
				// the reader's open.
				return ObjectDatabaseReader.this.open(cur, OBJ_ANY);
			}

			@Override
			public boolean cancel(boolean mayInterruptIfRunning) {
				// There is no pending work to stop, so cancel always reports success.
				return true;
			}

			@Override
			public void release() {
				// Do nothing.
			}
		};
	}

	/**
	 * Create a queue that reports the size of each given object.
	 *
	 * @param objectIds
	 *            iterator for objects identities.
	 * @param reportMissing
	 *            not used by this implementation.
	 * @return queue to read objects from.
	 * @param <T>
	 *            type of ObjectId
	 */
	@Override
	public <T extends ObjectId> AsyncObjectSizeQueue<T> getObjectSize(final Iterable<T> objectIds,
			final boolean reportMissing) {
		// As in the open queue, the ids are consumed lazily, one per next().
		final Iterator<T> idItr = objectIds.iterator();

		return new AsyncObjectSizeQueue<T>() {
			private T cur;

			// Holds the size of cur. It is valid only after next() has returned true.
			private long sz;

			@Override
			public ObjectId getObjectId() {
				return cur;
			}

			@Override
			public T getCurrent() {
				return cur;
			}

			@Override
			public long getSize() {
				return sz;
			}

			@Override
			public boolean next() throws MissingObjectException, IOException {
				if (idItr.hasNext()) {
					cur = idItr.next();
					// The size is read eagerly inside next(), by opening the object. A missing
					// object therefore throws from next(), not from getSize().
					sz = getObjectSize(cur, OBJ_ANY);
					return true;
				}
				return false;
			}

			@Override
			public boolean cancel(boolean mayInterruptIfRunning) {
				return true;
			}

			@Override
			public void release() {
				// Do nothing.
			}
		};
	}

	/**
	 * Find all object ids matching a prefix abbreviation.
	 *
	 * @param id
	 *            name to search for.
	 * @return collection of object names.
	 * @throws IOException
	 *             the object collection cannot be read.
	 */
	public abstract Collection<ObjectId> resolve(AbbreviatedObjectId id)
			throws IOException;

	/**
	 * Abbreviate an object id to at least 7 characters.
	 *
	 * @param objectId
	 *            the object to abbreviate.
	 * @return the shortest unique abbreviation found.
	 * @throws IOException
	 *             the object store cannot be accessed.
	 */
	public AbbreviatedObjectId abbreviate(AnyObjectId objectId)
			throws IOException {
		// The default minimum is 7 hex digits.
		return abbreviate(objectId, 7);
	}

	/**
	 * Abbreviate an object id to at least the given length.
	 *
	 * @param objectId
	 *            the object to abbreviate.
	 * @param minimumLength
	 *            shortest length to try.
	 * @return the shortest unique abbreviation found.
	 * @throws IOException
	 *             the object store cannot be accessed.
	 */
	@Override
	public AbbreviatedObjectId abbreviate(AnyObjectId objectId, int minimumLength) throws IOException {
		// A full 40-digit length is returned as-is, without looking anything up in the store.
		if (minimumLength == Constants.OBJECT_ID_STRING_LENGTH) {
			return AbbreviatedObjectId.fromObjectId(objectId);
		}
		// If resolve returns zero or one match, the loop never runs and this 7-or-more digit
		// prefix is returned unchanged. This happens even when the object is absent from the
		// store.
		AbbreviatedObjectId abbrev = objectId.abbreviate(minimumLength);
		Collection<ObjectId> matches = resolve(abbrev);
		// Lengthen the abbreviation until at most one object matches it.
		while (1 < matches.size() && minimumLength < Constants.OBJECT_ID_STRING_LENGTH) {
			minimumLength++;
			abbrev = objectId.abbreviate(minimumLength);
			// Narrowing filters the matches already known, so each added digit does not need a new
			// store lookup.
			ArrayList<ObjectId> narrowed = new ArrayList<>(8);
			for (ObjectId candidate : matches) {
				if (abbrev.prefixCompare(candidate) == 0) {
					narrowed.add(candidate);
				}
			}
			// While two or more candidates survive, the loop keeps narrowing in memory. For
			// example: 3 matches at length 8 narrow to 2, so the loop continues. At length 9 they
			// narrow to 1, so the store is queried again.
			if (1 < narrowed.size()) {
				matches = narrowed;
			} else {
				// When one candidate or none survives, the store is asked again for this longer
				// prefix. This catches objects the earlier result may not have listed, so
				// uniqueness is confirmed against the store itself.
				matches = resolve(abbrev);
			}
		}
		return abbrev;
	}

	/**
	 * Get the size of an object.
	 *
	 * @param objectId
	 *            identity of the object.
	 * @param typeHint
	 *            type hint passed on to the open call.
	 * @return size of the object.
	 * @throws MissingObjectException
	 *             the object does not exist.
	 * @throws IncorrectObjectTypeException
	 *             the object is not the specified type.
	 * @throws IOException
	 *             the object store cannot be accessed.
	 */
	public long getObjectSize(AnyObjectId objectId, int typeHint)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		// The object is opened only to ask its size. Subclasses may override this with something
		// cheaper.
		return open(objectId, typeHint).getSize();
	}

	/**
	 * Advise the database about reading ahead.
	 * <p>
	 * Does nothing by default.
	 *
	 * @param enabled
	 *            the requested setting.
	 */
	public void setReadAhead(boolean enabled) {
		// Do nothing.
	}

	/**
	 * Get all object ids known to this reader.
	 *
	 * @return the object ids.
	 * @throws IOException
	 *             the object store cannot be accessed.
	 */
	public abstract Set<ObjectId> getAllObjectIds() throws IOException;

	/**
	 * Close any resources held by this database.
	 */
	@Override
	public abstract void close();

	/** Forwards method calls to another reader. */
	public abstract static class ForwardingObjectReader
			extends ObjectDatabaseReader {
		/** @return the delegate to which method calls are forwarded. */
		public abstract ObjectDatabaseReader delegate();

		/**
		 * Each overload is forwarded on its own. An override of the two-argument open in the
		 * delegate is therefore not guaranteed to be reached through this one-argument form.
		 */
		@Override
		public ObjectLoader open(AnyObjectId objectId)
				throws MissingObjectException, IOException {
			return delegate().open(objectId);
		}

		@Override
		public ObjectLoader open(AnyObjectId objectId, int typeHint)
				throws MissingObjectException, IncorrectObjectTypeException,
				IOException {
			return delegate().open(objectId, typeHint);
		}

		@Override
		public Collection<ObjectId> resolve(AbbreviatedObjectId id)
				throws IOException {
			return delegate().resolve(id);
		}

		@Override
		public void setReadAhead(boolean enabled) {
			delegate().setReadAhead(enabled);
		}

		@Override
		public void close() {
			// Closing this wrapper closes the delegate, so the delegate must not be shared with
			// code that expects it to stay open.
			delegate().close();
		}

		@Override
		public AbbreviatedObjectId abbreviate(AnyObjectId objectId)
				throws IOException {
			return delegate().abbreviate(objectId);
		}

		@Override
		public AbbreviatedObjectId abbreviate(AnyObjectId objectId, int minimumLength) throws IOException {
			return delegate().abbreviate(objectId, minimumLength);
		}

		@Override
		public BitmapIndex getBitmapIndex() throws IOException {
			return delegate().getBitmapIndex();
		}

		@Nullable
		@Override
		public ObjectInserter getCreatedFromInserter() {
			return delegate().getCreatedFromInserter();
		}

		@Override
		public long getObjectSize(AnyObjectId objectId, int typeHint)
				throws MissingObjectException, IncorrectObjectTypeException,
				IOException {
			return delegate().getObjectSize(objectId, typeHint);
		}

		@Override
		public <T extends ObjectId> AsyncObjectSizeQueue<T> getObjectSize(
				Iterable<T> objectIds, boolean reportMissing) {
			return delegate().getObjectSize(objectIds, reportMissing);
		}

		@Override
		public Set<ObjectId> getAllObjectIds() throws IOException {
			return delegate().getAllObjectIds();
		}

		@Override
		public boolean has(AnyObjectId objectId) throws IOException {
			// Both has overloads go straight to the delegate. They do not route through this
			// wrapper's open.
			return delegate().has(objectId);
		}

		@Override
		public boolean has(AnyObjectId objectId, int typeHint) throws IOException {
			return delegate().has(objectId, typeHint);
		}

		@Override
		public ObjectDatabaseReader newReader() {
			// The new reader comes from the delegate and is not wrapped.
			return delegate().newReader();
		}

		@Override
		public <T extends ObjectId> AsyncObjectLoaderQueue<T> open(
				Iterable<T> objectIds, boolean reportMissing) {
			return delegate().open(objectIds, reportMissing);
		}
	}
}
