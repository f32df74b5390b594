package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

import org.eclipse.jgit.diff.ContentSource;
import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.diff.SimilarityIndex;
import org.eclipse.jgit.errors.CancelledException;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.NullProgressMonitor;
import org.eclipse.jgit.lib.ProgressMonitor;

/**
 * Pairs source entries with destination entries by content and path similarity. The lists passed
 * in must allow set(), because detect writes null into destEntries and changes changeType on
 * source entries.
 */
public class RenameDetector {
	/** Bit offset of the source index within a packed pair. */
	private static final int SOURCE_SHIFT = 28;

	/** Mask to obtain the index of an entry from a packed pair. */
	private static final int INDEX_MASK = (1 << SOURCE_SHIFT) - 1;

	/** Offset to shift to obtain the numerical score ranking. */
	private static final int SCORE_SHIFT = 56;

	/** Source file candidates. */
	private List<DiffEntry> sourceEntries;

	/** Destination file candidates. */
	private List<DiffEntry> destEntries;

	/** Content source used to compare blobs. */
	private ContentSource.Pair contentSource;

	/**
	 * Set of matches between {@link #sourceEntries} and
	 * {@link #destEntries}. Encoded as {@code long} values, using
	 * {@link #SOURCE_SHIFT}, {@link #SCORE_SHIFT} and {@link #INDEX_MASK}.
	 */
	private long[] candidatePairs;

	/** Score a pair must meet or exceed to be considered a rename. */
	private int minScore = 60;

	/** Whether a similarity index table overflowed. */
	private boolean tableOverflow;

	/**
	 * Construct a rename detector for the given source and destination entries.
	 *
	 * @param sources
	 *            content source used to read the entries
	 * @param sourceEntries
	 *            source file candidates
	 * @param destEntries
	 *            destination file candidates
	 */
	public RenameDetector(ContentSource.Pair sources, List<DiffEntry> sourceEntries, List<DiffEntry> destEntries) {
		// The lists are kept by reference. Callers see detect's in-place changes until the fields
		// are replaced by filtered copies.
		contentSource = sources;
		this.sourceEntries = sourceEntries;
		this.destEntries = destEntries;
	}

	/**
	 * Compute the similarity scores between existing source/destination pairs.
	 * <p>
	 * This is an O(|sources| * |destinations|) algorithm.
	 *
	 * @param pm
	 *            progress monitor to receive status updates.
	 * @return number of candidate pairs recorded in {@code #candidatePairs}.
	 * @throws IOException
	 *             file contents cannot be read from the repository.
	 * @throws CancelledException
	 *             rename detection was cancelled
	 */
	private int scoreCandidatePairs(ProgressMonitor pm) throws IOException, CancelledException {
		candidatePairs = new long[sourceEntries.size() * destEntries.size()];
		long[] srcSize = new long[sourceEntries.size()];
		long[] dstSize = new long[destEntries.size()];
		BitSet dstTooLarge = null;

		// Consider each pair of files, if the score is above the minimum
		// threshold record that pair in the table.
		//
		int cnt = 0;
		for (int srcIdx = 0; srcIdx < sourceEntries.size(); srcIdx++) {
			DiffEntry srcEnt = sourceEntries.get(srcIdx);
			if (!isRegularFile(srcEnt.getOldMode())) {
				pm.update(destEntries.size());
				continue;
			}

			SimilarityIndex srcScore = null;
			SimilarityIndex dstScore;

			for (int dstIdx = 0; dstIdx < destEntries.size(); dstIdx++) {
				if (pm.isCancelled()) {
					throw new CancelledException(ProgressMessages.get().renameCancelled);
				}

				DiffEntry dstEnt = destEntries.get(dstIdx);
				if (!isRegularFile(dstEnt.getNewMode())) {
					pm.update(1);
					continue;
				}
				if (!ContentTypes.sameType(srcEnt.getOldMode(), dstEnt.getNewMode())) {
					pm.update(1);
					continue;
				}

				if (dstTooLarge != null && dstTooLarge.get(dstIdx)) {
					// The destination was too large to index earlier; skip it.
					pm.update(1);
					continue;
				}

				// Sizes are cached as size + 1 so that 0 means "not read yet". An empty file
				// stores 1 and is not read again.
				long srcs = srcSize[srcIdx];
				if (srcs == 0) {
					srcs = sizeOf(DiffEntry.Side.OLD, srcEnt) + 1;
					srcSize[srcIdx] = srcs;
				}
				long dsts = dstSize[dstIdx];
				if (dsts == 0) {
					dsts = sizeOf(DiffEntry.Side.NEW, dstEnt) + 1;
					dstSize[dstIdx] = dsts;
				}
				// Size-ratio pre-filter before any hashing. For example, sizes 101 and 301 give
				// 10100 / 301 = 33, below the default 60, so the pair is skipped.
				if ((Math.min(srcs, dsts) * 100) / Math.max(srcs, dsts) < minScore) {
					pm.update(1);
					continue;
				}

				if (srcScore == null) {
					try {
						srcScore = buildSimilarityIndex(DiffEntry.Side.OLD, srcEnt);
					} catch (SimilarityIndex.TableFullException tableFull) {
						tableOverflow = true;
						// Without a source index no destination is scored against this source, so
						// its remaining destinations are skipped.
						break;
					}
				}
				try {
					dstScore = buildSimilarityIndex(DiffEntry.Side.NEW, dstEnt);
				} catch (SimilarityIndex.TableFullException tableFull) {
					// If the table overflowed, the score will be complete junk.
					// Do not use it for any decision making.
					//
					if (dstTooLarge == null)
						dstTooLarge = new BitSet(destEntries.size());
					// Remembered so that later sources skip this destination instead of hashing it
					// again.
					dstTooLarge.set(dstIdx);
					tableOverflow = true;
					pm.update(1);
					continue;
				}

				// Content score is out of 10000, path similarity out of 100.
				int contentScore = srcScore.score(dstScore, 10000);
				// Weighted 99:1 toward content. The full-scale total is 1000000, so dividing by
				// 10000 gives 0..100. For example, content 8000 and path 50 give (792000 + 5000) /
				// 10000 = 79.
				int addScore = 99 * contentScore + 1 * pathSimilarity(srcEnt.getOldPath(), dstEnt.getNewPath()) * 100;
				int score = addScore / 10000;
				if (score < minScore) {
					pm.update(1);
					continue;
				}

				candidatePairs[cnt++] = packPair(score, srcIdx, dstIdx);
				pm.update(1);
			}
		}

		// Sort the recorded pairs so the best scores come last.
		//
		Arrays.sort(candidatePairs, 0, cnt);
		return cnt;
	}

	/**
	 * Compute the file size of an object.
	 *
	 * @param side
	 *            whether to use the pre- or post-image of {@code p}.
	 * @param p
	 *            the file pair that holds the object.
	 * @return size of the object, in bytes.
	 * @throws IOException
	 *             the object cannot be read.
	 */
	private long sizeOf(DiffEntry.Side side, DiffEntry p) throws IOException {
		return contentSource.size(side, p);
	}

	/**
	 * Construct the similarity index for one side of a file pair.
	 *
	 * @param side
	 *            whether to use the pre- or post-image of {@code p}.
	 * @param p
	 *            the file pair we need to score.
	 * @return similarity index for the selected side.
	 * @throws IOException
	 *             file contents cannot be read from the repository.
	 * @throws SimilarityIndex.TableFullException
	 *             the internal table overflowed, and the score is not
	 *             actually accurate. The resulting index used a partial
	 *             score only and should be discarded.
	 */
	private SimilarityIndex buildSimilarityIndex(DiffEntry.Side side, DiffEntry p) throws IOException, SimilarityIndex.TableFullException {
		return SimilarityIndex.create(contentSource.open(side, p));
	}

	/**
	 * Keep only the entries still marked as deletes.
	 *
	 * @param file
	 *            The original list of source file DiffEntries.
	 * @return a new list holding the entries whose change type is a delete.
	 */
	private static List<DiffEntry> filterDeleted(List<DiffEntry> file) {
		List<DiffEntry> r = new ArrayList<>(file.size());
		for (DiffEntry ent : file) {
			if (ent.getChangeType() == DiffEntry.ChangeType.DELETE)
				r.add(ent);
		}

		return r;
	}

	/**
	 * Get rid of empty entries in the destination list.
	 *
	 * @param adds
	 *            The original list of added file DiffEntries.
	 * @return a new list holding the non-null entries of {@code adds}.
	 */
	private static List<DiffEntry> nonNullEntries(List<DiffEntry> adds) {
		List<DiffEntry> r = new ArrayList<>(adds.size());
		for (DiffEntry ent : adds) {
			if (ent != null)
				r.add(ent);
		}
		return r;
	}

	/**
	 * Determine if the file mode is a regular file
	 *
	 * @param mode
	 *            the mode to check
	 * @return true if this mode is a regular file
	 */
	private static boolean isRegularFile(FileMode mode) {
		// Keeps only the file-type bits of the mode. 0x8000 is the regular-file type, so every
		// other type gives false.
		return (mode.getBits() & 0xf000) == 0x8000;
	}

	/**
	 * Pack score, source index and destination index into a single Java long.
	 *
	 * @param score
	 *            score between the two files, from 0 to 100.
	 * @param srcFile
	 *            index of the source entry.
	 * @param dstFile
	 *            index of the destination entry.
	 * @return a single long holding the score and both indices.
	 */
	public static long packPair(int score, int srcFile, int dstFile) {
		// Layout: score in bits 56 and up, inverted source in bits 28-55, inverted destination in
		// bits 0-27. A score of at most 100 fits in 7 bits, so the long stays positive and a
		// signed sort orders by score. Inverting the indices makes equal scores with lower indices
		// sort last, so detect takes them first. Indices above INDEX_MASK (268435455) spill into
		// the neighbouring field.
		return ((long) invertInt(srcFile)) << SOURCE_SHIFT | ((long) score) << SCORE_SHIFT
				| invertToLong(dstFile);
	}

	/**
	 * Extract the source-id from a packed value.
	 *
	 * @param value
	 *            a packed value from {@link #packPair(int, int, int)}.
	 * @return the source-id embedded within {@code value}.
	 */
	public static int unpackSource(long value) {
		// The mask drops the score bits brought down by the shift before the inversion is undone.
		return invertInt(((int) (value >>> SOURCE_SHIFT)) & INDEX_MASK);
	}

	/**
	 * Extract the destination-id from a packed value.
	 *
	 * @param value
	 *            a packed value from {@link #packPair(int, int, int)}.
	 * @return the destination-id embedded within {@code value}.
	 */
	public static int unpackDest(long value) {
		return invertInt(((int) value) & INDEX_MASK);
	}

	private static int invertInt(int value) {
		// Self-inverse on 0..INDEX_MASK: invertInt(invertInt(x)) == x, so the same mapping both
		// packs and unpacks.
		return INDEX_MASK - value;
	}

	private static long invertToLong(int value) {
		return INDEX_MASK - value;
	}

	/**
	 * Extract the score from a packed value.
	 */
	private static int unpackScore(long value) {
		return (int) (value >>> SCORE_SHIFT);
	}

	/**
	 * Execute rename/copy detection.
	 *
	 * @param pm
	 *            if non-null progress monitor callbacks will be given as
	 *            detection proceeds. If null, {@link NullProgressMonitor#INSTANCE}
	 *            is used instead.
	 * @throws IOException
	 *             file contents cannot be read from the repository.
	 * @throws CancelledException
	 *             rename detection was cancelled
	 */
	public void detect(ProgressMonitor pm) throws IOException, CancelledException {
		if (pm == null)
			pm = NullProgressMonitor.INSTANCE;
		// Two units per pair are budgeted: scoring reports one per pair, and matching reports one
		// per recorded candidate.
		pm.beginTask(ProgressMessages.get().renameDetectionTask, sourceEntries.size() * 2 * destEntries.size());
		int cnt = scoreCandidatePairs(pm);
		// Each destination is paired at most once, so results never exceed min(cnt, destinations).
		renames = new ArrayList<>(Math.min(cnt, destEntries.size()));
		// Walks from the end of the ascending sort, so higher scores claim destinations first.
		while (0 <= --cnt) {
			if (pm.isCancelled())
				throw new CancelledException(ProgressMessages.get().renameCancelled);
			long value = candidatePairs[cnt];
			int srcIdx = unpackSource(value);
			int dstIdx = unpackDest(value);
			DiffEntry src = sourceEntries.get(srcIdx);
			DiffEntry dst = destEntries.get(dstIdx);
			// A null slot means a higher-scored pair already claimed this destination.
			if (dst == null) {
				pm.update(1);
				continue;
			}

			DiffEntry.ChangeType type;
			// A deleted source's first match becomes a rename. Changing its changeType makes every
			// later match of that source a copy.
			if (src.getChangeType() == DiffEntry.ChangeType.DELETE) {
				type = DiffEntry.ChangeType.RENAME;
				sourceEntries.set(srcIdx, src = PairedEntry.pair(type, src, src, src.getScore()));
			} else {
				type = DiffEntry.ChangeType.COPY;
			}
			renames.add(PairedEntry.pair(type, src, dst, unpackScore(value)));
			destEntries.set(dstIdx, null);
			pm.update(1);
		}

		// Only entries still marked DELETE remain as sources, that is, deletes that found no
		// rename. Unclaimed destinations remain.
		sourceEntries = filterDeleted(sourceEntries);
		destEntries = nonNullEntries(destEntries);
		pm.endTask();
	}

	/** Renames and copies found by {@link #detect}. */
	private List<DiffEntry> renames;

	/**
	 * @param pathA
	 *            first path
	 * @param pathB
	 *            second path
	 * @return The similarity between A and B, expressed as a number
	 *         between 0 and 100.
	 */
	public static int pathSimilarity(String pathA, String pathB) {

		// aSl and bSl are the lengths of the directory parts, including the trailing '/', or 0
		// when there is no '/'.
		int aSl = pathA.lastIndexOf('/') + 1;
		int bSl = pathB.lastIndexOf('/') + 1;
		int end = Math.min(aSl, bSl);
		int max = Math.max(aSl, bSl);

		int leadingDirStartSame, leadingDirEndSame;
		if (max != 0) {
			leadingDirStartSame = 0;
			while (leadingDirStartSame < end
					&& pathA.charAt(leadingDirStartSame) == pathB
							.charAt(leadingDirStartSame))
				leadingDirStartSame++;
			leadingDirStartSame = leadingDirStartSame * 100 / max;

			if (leadingDirStartSame == 100) {
				leadingDirEndSame = 100;

			} else {
				// Reached only when the prefixes differ: counts matching characters from the end
				// of the directory parts instead.
				leadingDirEndSame = 0;
				while (leadingDirEndSame < end
						&& pathA.charAt(aSl - 1 - leadingDirEndSame) == pathB
								.charAt(bSl - 1 - leadingDirEndSame))
					leadingDirEndSame++;
				leadingDirEndSame = leadingDirEndSame * 100 / max;
			}
		} else {
			leadingDirStartSame = 100;
			leadingDirEndSame = 100;
		}

		end = Math.min(pathA.length() - aSl, pathB.length() - bSl);
		int fileStartSame = 0;
		max = Math.max(pathA.length() - aSl, pathB.length() - bSl);
		// Compares file names from the last character backward, so a shared extension counts.
		while (fileStartSame < end
				&& pathA.charAt(pathA.length() - 1 - fileStartSame) == pathB
						.charAt(pathB.length() - 1 - fileStartSame))
			fileStartSame++;
		int fileEndsSame = fileStartSame * 100 / max;

		// Each directory measure weighs 25 and the name 50. For "a/foo.c" and "b/foo.c": start 0,
		// end 1 of 2 = 50, name 100, so (0 + 50) * 25 + 100 * 50 = 6250, returned as 62.
		int score = (leadingDirStartSame + leadingDirEndSame) * 25
				+ fileEndsSame * 50;
		return score / 100;
	}

	/**
	 * @return all renamed entries
	 */
	public List<DiffEntry> getRenames() {
		// Null until detect has run.
		return renames;
	}

	public List<DiffEntry> getSourceEntries() {
		return sourceEntries;
	}

	public List<DiffEntry> getDestEntries() {
		return destEntries;
	}

	public void setMinScore(int minScore) {
		this.minScore = minScore;
	}

	public boolean isTableOverflow() {
		return tableOverflow;
	}
}
