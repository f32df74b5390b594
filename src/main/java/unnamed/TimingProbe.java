/*
 * Holds helpers with no fields, so calls need no setup and can come in any order: static printers
 * that write Hello and ignore their argument, methods that return the current time as a new Date,
 * methods that always throw an unchecked exception wrapping a checked one, checks that compare two
 * consecutive wall-clock readings, and loops that only count to ten. Methods sharing a name stem
 * have the same body, so editing one leaves the others as they were.
 */
package unnamed;

import java.util.Date;

/**
 * Only the printHello methods are static; the rest need an instance, though none reads one.
 */
public class TimingProbe {
    //-------------------------------------------------------------------------
    // Public methods
    public static void printHello1(String[] args) {
        // Print Hello to the console.
        System.out.println("Hello");
     }

    /**
     * args may be null or empty; it is never read.
     */
    public static void printHello2(String[] args) {
        // Print Hello to the console.
        System.out.println("Hello");
     }

    public static void printHello3(String[] args) {
        // Print Hello to the console.
        System.out.println("Hello");
     }

    public static void printHello4(String[] args) {
        // Print Hello to the console.
        System.out.println("Hello");
     }

    public static void printHello5(String[] args) {
        // Print Hello to the console.
        System.out.println("Hello");
     }

    public static void printHello6(String[] args) {
        // Print Hello to the console.
        System.out.println("Hello");
     }

    /**
     * Returns a new mutable Date each call, so callers may modify it without affecting later
     * results.
     */
    public Date currentDate1() {
        return new Date();
     }

    public Date currentDate2() {
        return new Date();
     }

    /**
     * Cannot return normally: the thrown Exception is caught at once and rethrown inside a
     * RuntimeException whose getCause() returns it.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
     }

    /**
     * One reading is stored, then both tests compare it with one later reading. The wall clock can
     * step backwards, so all three messages are reachable. Equality is tested only after the first
     * test fails.
     */
    public void checkClock1() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
     }

    public Date currentDate3() {
        return new Date();
     }

    /**
     * If the two calls fall in the same millisecond the readings are equal and Time stood still!
     * is printed; the first branch needs the clock to be set back between them.
     */
    public void checkClock2() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
     }

    public Date currentDate4() {
        return new Date();
     }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
     }

    /**
     * The semicolon after the for header is an empty body, so x just runs from 0 up to 10, where
     * the test fails and the loop ends.
     */
    public void spinLoop6() {
        for (int x=0; x<10; x++);
     }

    public void checkClock3() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
     }

    public Date currentDate5() {
        return new Date();
     }

    /**
     * The wrapper's message is the cause's toString(), here java.lang.Exception: Failed.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
     }

    public void spinLoop7() {
        for (int x=0; x<10; x++);
     }

    public void checkClock4() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
     }

    /**
     * Exactly one line is printed per call, whichever branch is taken.
     */
    public void checkClock5() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
     }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
     }

    public void spinLoop8() {
        for (int x=0; x<10; x++);
     }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
     }

    public void spinLoop9() {
        for (int x=0; x<10; x++);
     }

    /**
     * A difference of one or more milliseconds always goes to the else branch; the size of the
     * step is not reported.
     */
    public void checkClock6() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
     }

    /**
     * Every path ends in a throw, so the method never returns.
     */
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
     }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
     }

    public void spinLoop10() {
        for (int x=0; x<10; x++);
     }

    /**
     * Two calls in the same millisecond return equal but distinct Date objects.
     */
    public Date currentDate6() {
        return new Date();
     }

    public void checkClock7() {
        long time = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
     }

    public Date currentDate7() {
        return new Date();
     }

    public Date currentDate8() {
        return new Date();
     }

    /**
     * As with the other currentDate methods, nothing is cached between calls.
     */
    public Date currentDate9() {
        return new Date();
     }

    public void spinLoop1() {
        for (int x=0; x<10; x++);
     }

    public void spinLoop2() {
        for (int x=0; x<10; x++);
     }

    public void spinLoop3() {
        for (int x=0; x<10; x++);
     }

    public void spinLoop4() {
        for (int x=0; x<10; x++);
     }

    public void spinLoop5() {
        for (int x=0; x<10; x++);
     }

    /**
     * Each of the eleven spinLoop methods runs the same empty ten-step count and leaves no result.
     */
    public void spinLoop11() {
        for (int x=0; x<10; x++);
     }
}
