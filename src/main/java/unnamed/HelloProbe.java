/*
 * Groups standalone demonstration methods with no fields and no calls between them. Static methods
 * ignore their argument and print Hello, and factory methods return a new Date. Other methods
 * always throw a RuntimeException wrapping a checked Exception, or compare two consecutive
 * wall-clock reads. The rest run empty ten-pass loops.
 */
package unnamed;

import java.util.Date;

public class HelloProbe {

    /**
     * Never reads args, so any array or null works; prints Hello and a line separator to
     * System.out.
     */
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same single Hello line as the other static printers.
     */
    public static void printDetail(String[] args) {
        System.out.println("Hello");
    }

    public static void printFooter(String[] args) {
        System.out.println("Hello");
    }

    public static void printHeader(String[] args) {
        System.out.println("Hello");
    }

    public static void printLabel(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints Hello; the argument is unused.
     */
    public static void printStatus(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new mutable Date for the current moment, so changing it does not affect later
     * calls.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Always throws. The catch turns the checked Exception into a RuntimeException, so no throws
     * clause is needed.
     */
    public void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The RuntimeException(Throwable) message becomes cause.toString(), which is
            // java.lang.Exception: Failed.
            throw new RuntimeException(ex);
        }
    }

    public Date createTimestamp() {
        return new Date();
    }

    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads System.currentTimeMillis twice in order; the first branch can only run if the wall
     * clock is set back between the reads.
     */
    public void checkClockOrderA() {
        long first = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // The < and == tests use the same reading. Two reads within one millisecond are equal and
        // print the middle message.
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            // For example, reads of 5000 then 5002 reach this branch.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Applies the same three-way test to two fresh reads and keeps no state between calls.
     */
    public void checkClockOrderB() {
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
     * Wraps and rethrows; getCause() on the thrown exception returns the Exception with the
     * message Failed.
     */
    public void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a fresh Date on each call.
     */
    public Date createInstant() {
        return new Date();
    }

    public void checkClockOrderC() {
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
     * Prints exactly one line per call.
     */
    public void checkClockOrderD() {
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
     * Never returns normally, because the try block always throws.
     */
    public void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Loops over i from 0 to 9 with an empty body and no side effects.
     */
    public void idleLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date createStamp() {
        return new Date();
    }

    /**
     * Takes back-to-back reads; a gap of at least one millisecond prints the last message.
     */
    public void checkClockOrderE() {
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

    public void checkClockOrderF() {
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
     * Its output depends only on the two readings and is printed, not returned.
     */
    public void checkClockOrderG() {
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
     * The Exception is created here, so its stack trace starts in this method.
     */
    public void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date with millisecond precision.
     */
    public Date createMoment() {
        return new Date();
    }

    public void throwWrappedFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Makes ten empty passes and then returns.
     */
    public void idleLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void idleLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Callers catch a RuntimeException and find the original Exception through getCause().
     */
    public void throwWrappedFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockOrderH() {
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
     * Wall time, unlike System.nanoTime, can jump backward, which is what the first message
     * reports.
     */
    public void checkClockOrderI() {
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
     * Each call yields a separate Date instance.
     */
    public Date createDateTwo() {
        return new Date();
    }

    public void idleLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date createDateThree() {
        return new Date();
    }

    public Date createDateFour() {
        return new Date();
    }

    public Date createDateFive() {
        return new Date();
    }

    /**
     * Runs an empty ten-pass loop that touches no fields and prints nothing.
     */
    public void idleLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date createDateSix() {
        return new Date();
    }

    /**
     * Returns the current time as a new Date, the same as new Date(System.currentTimeMillis()).
     */
    public Date createDateSeven() {
        return new Date();
    }
}
