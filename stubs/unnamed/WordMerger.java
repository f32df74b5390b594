package unnamed;

import com.googlecode.javaewah.IteratingRLW;

/**
 * Stand-in for JavaEWAH's protected in-place OR: ORs the next words of a bitmap into a buffer.
 */
final class WordMerger {

    private WordMerger() {
    }

    /** ORs up to buffer.length words of source into buffer from index 0, consumes them, and returns how many. */
    static long orInto(long[] buffer, IteratingRLW source) {
        int count = 0;
        while (count < buffer.length && source.size() > 0) {
            long running = source.getRunningLength();
            if (running > 0) {
                int n = (int) Math.min(running, buffer.length - count);
                if (source.getRunningBit()) {
                    for (int i = 0; i < n; i++) {
                        buffer[count + i] = ~0L;
                    }
                }
                count += n;
                source.discardFirstWords(n);
            } else {
                int n = Math.min(source.getNumberOfLiteralWords(), buffer.length - count);
                for (int i = 0; i < n; i++) {
                    buffer[count + i] |= source.getLiteralWordAt(i);
                }
                count += n;
                source.discardFirstWords(n);
            }
        }
        return count;
    }
}
