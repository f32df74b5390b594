/*
 * Holds independent demonstration methods with no fields. Static methods print Hello and ignore
 * their argument. Other methods compare two back-to-back wall-clock reads, return a new Date for
 * the current time, or throw a checked Exception and rethrow it wrapped in a RuntimeException. The
 * rest run empty counting loops. No method calls another, so any of them can run alone and in any
 * order.
 */
package unnamed;

import java.util.Date;

public class ClockAndErrorDemo {

    /**
     * Ignores args, which may even be null since it is never read, and prints Hello followed by a
     * line separator.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Gives the same output as printGreeting; args is never read.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints Hello; args is unused.
     */
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the wall clock twice. currentTimeMillis can be set back by a clock adjustment, which
     * is the only way now can fall below first.
     */
    public void checkClockDirection() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // The < test and the == test compare the same later reading. Reads within one millisecond
        // are equal and print the middle message.
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            // For example, first 1000 and now 1001 end in this branch.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call returns a new, mutable Date holding the current time in milliseconds, so a caller
     * can change it without affecting any other caller.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Always throws; the checked Exception is caught and wrapped, so the method needs no throws
     * clause.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // RuntimeException(Throwable) takes cause.toString() as its message, so it reads
            // java.lang.Exception: Failed, and getCause() returns the original.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Works like throwWrappedFailure: the cause of the RuntimeException carries the message
     * Failed.
     */
    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Runs the same two-read comparison; the reads happen in order, first before now.
     */
    public void checkClockMonotonic() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for each call, stamped at the moment of the call.
     */
    public Date currentTimestamp() {
        return new Date();
    }

    /**
     * Always ends by throwing a RuntimeException and never returns normally.
     */
    public void throwWrappedFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints exactly one of three messages per call.
     */
    public void checkClockSkew() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Takes two back-to-back reads; a gap of one millisecond or more prints the last message.
     */
    public void checkClockOrder() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date, and no state is kept between calls.
     */
    public Date currentDateValue() {
        return new Date();
    }

    /**
     * Throws the wrapped Exception, so callers need not catch it as a checked exception.
     */
    public void throwWrappedAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body; it touches no state and prints nothing.
     */
    public void idleLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Wraps and rethrows the Exception, whose stack trace starts in this method because it is
     * created here.
     */
    public void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns the current time as a new Date, the same as new Date(System.currentTimeMillis()).
     */
    public Date nowDate() {
        return new Date();
    }

    /**
     * Runs the same three-way comparison of two consecutive clock reads.
     */
    public void checkClockFlow() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Creates a new Date instance on every call.
     */
    public Date nowTimestamp() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping an Exception with the message Failed.
     */
    public void throwWrappedProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a fresh Date on each call, with millisecond precision.
     */
    public Date nowInstant() {
        return new Date();
    }

    /**
     * Returns nothing; the result of the comparison is only printed to System.out.
     */
    public void checkClockTrend() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every call, because the try block cannot complete normally.
     */
    public void throwWrappedCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Performs the same wrap-and-rethrow as the other throwWrapped methods.
     */
    public void throwWrappedBreak() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Repeats the clock comparison and keeps no state between calls.
     */
    public void checkClockRate() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a RuntimeException whose cause is the Exception raised one line earlier.
     */
    public void throwWrappedMishap() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Makes ten empty passes, then returns.
     */
    public void idleLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The caught Exception is passed on as the cause rather than copied into a new message.
     */
    public void throwWrappedTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Takes two back-to-back reads; the clock need not move between them.
     */
    public void checkClockPace() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws. Catch the RuntimeException and call getCause() to get the original Exception.
     */
    public void throwWrappedMistake() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedNoise() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedCollapse() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateStamp() {
        return new Date();
    }

    public void throwWrappedOops() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Compares two wall-clock reads; unlike System.nanoTime, wall time can jump backward.
     */
    public void checkClockDrift() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws a RuntimeException with an Exception as its cause.
     */
    public void throwWrappedStop() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints one of three lines based on two clock reads.
     */
    public void checkClockTick() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs an empty loop over i from 0 to 9; it has no effect beyond the time it takes.
     */
    public void idleLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Runs the same empty ten-pass loop and returns nothing.
     */
    public void idleLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
