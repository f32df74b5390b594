/*
 * Runs HelloProbe and TimingProbe methods and checks their effects. It captures what they print to
 * System.out, checks a wrapped exception's cause, a timestamp's range and identity, and that a
 * spin loop returns before a timeout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class ProbeJobsTest {

    private static String captureOut(Runnable job) {
        // System.out is swapped for an autoflushing buffer and restored in finally, even if the
        // job throws, so later output goes to the real stream; the bytes are decoded with the
        // platform charset.
        PrintStream old = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            job.run();
        } finally {
            System.setOut(old);
        }
        return buffer.toString();
    }

    @Test
    public void greetingPrintsHello() {
        // trim drops the line break that follows the banner.
        assertEquals("Hello", captureOut(() -> HelloProbe.printBanner(new String[0])).trim());
    }

    @Test
    public void clockCheckPrintsExactlyOneOfItsLines() {
        List<String> lines = Arrays.asList("Time travelling, woo hoo!", "Time stood still!",
                "Ok, time still moving forward");
        // Which line appears depends on the clock, so any one of the three passes. Splitting on \R
        // accepts any line-break style, and more than one line fails.
        String printed = captureOut(new TimingProbe()::checkClock1);
        String[] printedLines = printed.trim().split("\\R");
        assertEquals(1, printedLines.length);
        assertTrue(printed, lines.contains(printedLines[0]));
    }

    @Test
    public void wrappedFailureCarriesTheCheckedCause() {
        try {
            new HelloProbe().throwWrappedFailureA();
            // fail throws an AssertionError, which is not a RuntimeException, so the catch below
            // cannot swallow it.
            fail("expected a RuntimeException");
        } catch (RuntimeException ex) {
            // assertSame on the class demands exactly Exception, not a subclass.
            assertSame(Exception.class, ex.getCause().getClass());
            assertEquals("Failed", ex.getCause().getMessage());
        }
    }

    @Test
    public void timestampIsAFreshDateNearNow() {
        long before = System.currentTimeMillis();
        HelloProbe probe = new HelloProbe();
        Date first = probe.createTimestamp();
        long after = System.currentTimeMillis();
        // Both bounds are inclusive, in milliseconds.
        assertTrue(first.getTime() >= before && first.getTime() <= after);
        // Reference inequality checks that each call builds a new Date.
        assertTrue(first != probe.createTimestamp());
    }

    /**
     * JUnit fails the test if spinLoop6 has not returned within 5000 ms.
     */
    @Test(timeout = 5000)
    public void spinLoopReturns() {
        new TimingProbe().spinLoop6();
    }
}
