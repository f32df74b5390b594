/*
 * Groups small, independent methods around four behaviours: printing a fixed greeting, comparing
 * two wall-clock readings, returning the current time as a java.util.Date, and throwing an
 * unchecked exception. There are no fields, so no method depends on another's state and they can
 * be called in any order. Each clock check takes two successive System.currentTimeMillis readings
 * and prints one of three lines, picked by whether the second reading is lower than, equal to or
 * higher than the first. The remaining methods count through ten empty loop iterations and return.
 */
package unnamed;

import java.util.Date;

public class ClockExceptionDemo {
    /**
     * Ignores args, so null or an empty array behaves the same; the nine static methods after it
     * print the identical line and differ only in name.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    public static void welcome(String[] args) {
        System.out.println("Hello");
    }

    public static void hailUser(String[] args) {
        System.out.println("Hello");
    }

    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    public static void wave(String[] args) {
        System.out.println("Hello");
    }

    public static void nod(String[] args) {
        System.out.println("Hello");
    }

    public static void introduce(String[] args) {
        System.out.println("Hello");
    }

    public static void bid(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
     * a RuntimeException, so callers need no throws clause and find "Failed" via
     * getCause().getMessage().
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        // Both readings come from the wall clock, which the system can set back, so the first
        // branch can be reached; at millisecond resolution two quick reads often match, e.g.
        // start=1000 and now=1000 prints the middle line.
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // Tested first, so a backward step such as start=1000 and now=995 is reported before
        // equality is checked; the final else then covers only a strictly positive gap.
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Captures the current time at construction, so every call returns a separate Date object.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void checkTimeMonotonic() {
        // Same three-way check as checkClockDrift, with both branch tests comparing one later
        // clock reading.
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNow() {
        return new Date();
    }

    /**
     * Uses the same wrap-and-rethrow as throwFailure; because only a cause is passed, the
     * RuntimeException's own message becomes the cause's toString, "java.lang.Exception: Failed".
     */
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection() {
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The gap now - start is neither stored nor printed, so a 1 ms skew and a 500 ms skew produce
     * the same output line.
     */
    public void testClockSkew() {
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void inspectClock() {
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void probeClock() {
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void monitorClock() {
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void watchClock() {
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns only by throwing; a caller's catch block for Exception also catches this wrapper,
     * because RuntimeException extends Exception.
     */
    public void failAlways() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateTime() {
        return new Date();
    }

    public void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date fetchDate() {
        return new Date();
    }

    public Date readDate() {
        return new Date();
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date obtainDate() {
        return new Date();
    }

    public void explode() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop counts i from 0 to 9 with an empty body and i stays local, so the call has no
     * effect visible to callers.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }

    public void stall() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }

    public void delay() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }

    public void yieldCycles() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }

    public void burnTime() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }

    public void hold() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }

    /**
     * The last of nine identical ten-iteration loops in this class; any of them can replace
     * another without changing behaviour.
     */
    public void lingerBriefly() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }
}
