package unnamed;

import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

/**
 * Evaluates up to 32 filters against one tree walk position and reports the matches as bits of an
 * int.
 */
public class MultiFilterMask {
	private final TreeFilter[] filters;

	/**
	 * Creates a new mask calculator for at most 32 filters.
	 *
	 * @param filters
	 *            the filters to calculate for.
	 */
	public MultiFilterMask(TreeFilter[] filters) {
		// The mask is an int with one bit per filter index, so at most 32 filters fit.
		if (filters.length > 32)
			throw new IllegalArgumentException(MessageFormat.format(ProgressMessages.get().tooManyFilters, 32, filters.length));

		// A private copy is kept because matchMask nulls out entries, and that must not change the
		// caller's array.
		this.filters = new TreeFilter[filters.length];
		System.arraycopy(filters, 0, this.filters, 0, filters.length);
	}

	/**
	 * @param w
	 *            current state of the walk generator
	 * @return mask, indicating which filters matched at this state.
	 * @throws org.eclipse.jgit.errors.MissingObjectException
	 * @throws org.eclipse.jgit.errors.IncorrectObjectTypeException
	 * @throws IOException
	 */
	public int matchMask(TreeWalk w)
			throws MissingObjectException, IncorrectObjectTypeException, IOException {
		// Bit i is set when filters[i] matches. For example, filters 0 and 2 matching gives 0b101,
		// which is 5.
		int mask = 0;
		for (int i = 0; i < filters.length; i++) {
			TreeFilter f = filters[i];
			if (f == null)
				continue;

			try {
				if (f.include(w))
					mask |= 1 << i;
			} catch (StopWalkException e) {
				// A filter that throws StopWalkException is dropped for good, so its bit stays
				// clear on every later call.
				filters[i] = null;
			}
		}
		return mask;
	}
}
