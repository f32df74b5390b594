/*
 * Holds a second set of stateless helpers with no fields, so every method can be called in any
 * order with no setup. Printers ignore their arguments and print Hello. Failure methods always
 * throw a RuntimeException whose cause is a checked Exception. Date getters return the current
 * time. Clock checks take two wall-clock readings and report whether the second is earlier than,
 * equal to, or later than the first. Loop methods iterate ten times doing nothing.
 */
package unnamed;

import java.util.Date;

public class LegacyClockHelperB {

    /**
     * The argument array is never read, so passing null is harmless; each call writes one line.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloDUpper(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloG(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloHUpper(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerE(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerHB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerJ(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerL(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerN(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerT(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same fixed line no matter what is passed.
     */
    public static void printHelloLowerV(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerX(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The throw inside try is always caught by the catch below. That catch always throws, so
     * callers see an unchecked exception with the original as its cause.
     */
    public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureIB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureJB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureL() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the current millisecond on every call, never a shared instance.
     */
    public Date getDateMB() {
        return new Date();
    }

    public Date getDateA() {
        return new Date();
    }

    public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockD() {
        // Both comparisons use one later reading. A clock set back can print the first message,
        // and "stood still" needs that reading to fall in the same millisecond as start.
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // For example, if the clock is set back between the readings, so start is 5000 and now is
        // 4990, this branch prints the first message.
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The two readings are taken back to back. The branch chosen depends only on their order: now
     * less than start, equal, or greater.
     */
    public void checkClockF2() {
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

    public Date getDateG2() {
        return new Date();
    }

    /**
     * The blank line after the if chain has no effect; the method returns once one message is
     * printed.
     */
    public void checkClockI2() {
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

    public void checkClockK() {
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
     * Calling getCause on the thrown RuntimeException yields the Exception carrying the message
     * Failed.
     */
    public void throwFailureM() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureO() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureP2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureQ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateR() {
        return new Date();
    }

    /**
     * Uses wall-clock time, which can jump in either direction, not a monotonic source, so all
     * three branches are reachable.
     */
    public void checkClockU() {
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

    public Date getDateW() {
        return new Date();
    }

    /**
     * The returned Date is mutable and owned by the caller once returned.
     */
    public Date getDateY() {
        return new Date();
    }

    public void checkClockZ2() {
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
     * The body is empty and runs for i equal to 0 through 9, then the method returns with no
     * effect.
     */
    public void spinLoopBB() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    public void spinLoopCB() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    public void spinLoopFB() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    public void spinLoopK() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    public void spinLoopN() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    public void spinLoopCC() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    /**
     * The last loop helper behaves like the others: ten empty iterations and nothing observable.
     */
    public void spinLoopS() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }
}
