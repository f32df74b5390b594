/*
 * Yields the bitwise OR of several IteratingRLW streams, one chunk per next() call, as an EWAH
 * iterator. An iterator is dropped once it has no words left, and hasNext turns false when none
 * remain.
 */
package unnamed;

import com.googlecode.javaewah.CloneableIterator;
import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.EWAHIterator;
import com.googlecode.javaewah.IteratingRLW;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public class BitmapUnionIterator implements CloneableIterator<EWAHIterator> {

    public EWAHCompressedBitmap current = new EWAHCompressedBitmap();
    public LinkedList<IteratingRLW> iterators;

    public long[] buffer;

    public BitmapUnionIterator(LinkedList<IteratingRLW> iterators, int size) {
        this.iterators = iterators;
        buffer = new long[size];
    }


    @Override
    public BitmapUnionIterator clone() throws CloneNotSupportedException {
        BitmapUnionIterator clone = (BitmapUnionIterator) super.clone();
        clone.current = this.current.clone();
        clone.buffer = this.buffer.clone();
        // LinkedList.clone copies the list but not its elements, so the clone shares the
        // IteratingRLW objects with this instance.
        clone.iterators = (LinkedList<IteratingRLW>) this.iterators.clone();
        return clone;
    }

    @Override
    public boolean hasNext() {
        return !iterators.isEmpty();
    }

    @Override
    public EWAHIterator next() {
        current.clear();
        long size = 0;
        for (Iterator<IteratingRLW> iterator = iterators.iterator(); iterator.hasNext(); ) {
            IteratingRLW it = iterator.next();
            if (it.size() > 0) {
                // orInto returns a word count, and size keeps the largest. For example, counts 3
                // and 5 mean five buffer words are added to current.
                long s = WordMerger.orInto(buffer, it);
                if (s > size) {
                    size = s;
                }
            } else {
                iterator.remove();
            }
        }
        for (int i = 0; i < size; i++) {
            current.addWord(buffer[i]);
        }

        // The buffer must be zeroed because the next call ORs into it again.
        Arrays.fill(buffer, 0);

        return current.getEWAHIterator();
    }
}
