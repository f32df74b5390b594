/*
 * Groups stateless helpers: the class has no fields, so no call depends on an earlier one and
 * calls can come in any order. The static printers ignore their argument array and write one Hello
 * line to standard output. The date getters return the current time in a new Date. The failure
 * methods always end by throwing an unchecked exception that wraps a checked one. The clock checks
 * compare two successive wall-clock readings and print one of three messages, and the loops run an
 * empty body ten times.
 */
package unnamed;

import java.util.Date;

public class LegacyClockHelperA {

    /**
     * The args array is never read, so null, empty or any other array gives the same single line
     * of output.
     */
    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloH(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloK(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same behaviour as the other printers: the parameter has no effect, and each call prints
     * exactly one line.
     */
    public static void printHelloLowerD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerH(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerK(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerU(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLowerW(String[] args) {
        System.out.println("Hello");
    }

    /**
     * This method always ends by throwing. The checked Exception is caught at once and passed as
     * the cause of a RuntimeException, so no throws clause is needed. Its message is the cause's
     * toString, which is java.lang.Exception: Failed.
     */
    public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date set to the current millisecond. Callers can change the
     * returned object without affecting any later call.
     */
    public Date getDateB() {
        return new Date();
    }

    public Date getDateG() {
        return new Date();
    }

    /**
     * The catch block rethrows unconditionally, so control never reaches the end of the method.
     * Callers that want the original exception must call getCause.
     */
    public void throwFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateM() {
        return new Date();
    }

    public Date getDateN() {
        return new Date();
    }

    public void checkClockA() {
        // Both comparisons use one later reading. The wall clock can be set back, so the first
        // message can print; the second needs that reading to fall in the same millisecond as
        // start.
        long start = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // For example, start 1000 with now 1000 prints the second message, now 1001 prints the
        // third, and now 999 prints the first.
        if (now < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the sign of now minus start matters: negative picks the first message, zero the second,
     * and positive the third.
     */
    public void checkClockF() {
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

    public void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockI() {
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
     * A Date holds milliseconds since the epoch, so two calls in the same millisecond return equal
     * but distinct objects.
     */
    public Date getDateL() {
        return new Date();
    }

    public void checkClockM() {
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

    public void throwFailureN() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureP() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateQ() {
        return new Date();
    }

    /**
     * The start reading must come before now; swapping the two lines would invert the meaning of
     * the first and third messages.
     */
    public void checkClockR() {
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

    public void checkClockS() {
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

    public Date getDateT() {
        return new Date();
    }

    public void throwFailureV() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateX() {
        return new Date();
    }

    /**
     * The same three-way comparison applies here; no state survives between calls.
     */
    public void checkClockY() {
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

    public void checkClockZ() {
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
     * The loop counts i from 0 to 9 with an empty body. It has no output and touches no state,
     * then returns normally.
     */
    public void spinLoopC() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    public void spinLoopL() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    /**
     * Same ten-iteration empty loop; i is local and is discarded on return.
     */
    public void spinLoopE() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    public void spinLoopJ() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }

    /**
     * Completes without result or side effect, like the other loops in this class.
     */
    public void spinLoopO() {
        for (int i = 0; i < 10; i++) {
            // spin loop 
        }
    }
}
