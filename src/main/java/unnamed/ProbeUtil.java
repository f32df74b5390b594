/*
 * Offers independent probe methods that share no fields, so any instance and any call order give
 * the same behaviour. Static methods print a fixed line regardless of their argument. Instance
 * methods return a new current Date, compare two clock readings and print the result, throw a
 * RuntimeException around a checked Exception, or spin through an empty loop.
 */
package unnamed;

import java.util.Date;

public class ProbeUtil {
    /**
     * Never reads args, so any array or null gives one printed line.
     */
    public static void printHelloAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEcho(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFoxtrot(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloMike(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAlfa(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloCharlie(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNovember(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloPapa(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloRomeo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloZulu(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The try block always throws and the catch always rethrows, so every call ends with a
     * RuntimeException whose getCause() is the Exception carrying "Failed".
     */
    public void raiseFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call reads the clock anew, so two calls in a row can differ by a millisecond or more;
     * holding one result gives a single fixed instant.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * Reads the clock twice; both comparisons use the second reading.
     */
    public void checkClockOne() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // For readings start 500 and now 499 the first message prints, which is possible only if
        // the system clock is set back between the calls; 500 and 500 print the second, and 500
        // and 501 the third.
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public void raiseFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFour() {
        return new Date();
    }

    public void raiseFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void raiseFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateSix() {
        return new Date();
    }

    /**
     * Identical to the other raiseFailure methods; the wrapping avoids a throws declaration while
     * keeping the checked Exception as the cause.
     */
    public void raiseFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call reads the clock afresh and prints exactly one line; no value is returned.
     */
    public void checkClockTwo() {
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

    public void checkClockThree() {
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
     * The printed line depends only on how the two adjacent reads compare, not on how far apart
     * they are.
     */
    public void checkClockFour() {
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
     * Callers must catch RuntimeException, and can inspect getCause() to reach the original
     * Exception.
     */
    public void raiseFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new mutable Date each time, so callers may change it without affecting other
     * results.
     */
    public Date currentDateSeven() {
        return new Date();
    }

    public Date currentDateEight() {
        return new Date();
    }

    /**
     * Runs i from 0 to 9 with an empty body and returns without side effects.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    /**
     * The count of ten is fixed, and no argument changes it.
     */
    public void spinFive() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }
}
