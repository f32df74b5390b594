/*
 * Offers the same five kinds of independent helpers as the other TimeAndGreetingUtils classes:
 * static Hello printers, methods returning a new Date for now, methods that always throw a wrapped
 * failure, two-read clock comparisons that print one of three messages, and empty ten-pass loops.
 * The class has no fields and its methods make no calls to each other, so each one runs on its own
 * and in any order. The only outside effects are lines written to System.out and thrown
 * exceptions.
 */
package unnamed;

import java.util.Date;

/**
 * Utility methods for working with times and greetings
 */
public class TimeAndGreetingUtilsTwo {

    /**
     * Writes Hello and a line separator to System.out. Being static, it is called on the class
     * without an instance.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The body runs once, because each branch breaks. Both comparisons use one later clock reading.
     */
    public void checkClockOne() {
        // Example: with startTime 2000, a later read of 2001 reaches the forward message below,
        // and a read of 2000 stops at the standing-still branch.
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            // The wall clock behind currentTimeMillis can be set back between reads, which is how
            // now can fall below startTime.
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            // Printed when time advanced by the later reading.
            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    /**
     * Creates a new Date for the current instant on every call. The returned object is mutable and
     * not shared with any other call.
     */
    public Date newDateOne() {
        return new Date();
    }

    /**
     * The checked Exception is caught in the same method and rethrown inside a RuntimeException.
     * No throws clause is needed, and the call always ends in that unchecked exception.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping with the cause constructor sets the new message to java.lang.Exception:
            // Failed and keeps the original available through getCause.
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTwo() {
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    /**
     * Runs i from 0 to 9 with an empty body. Nothing is returned, printed or stored.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date newDateTwo() {
        return new Date();
    }

    public void checkClockThree() {
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public Date newDateThree() {
        return new Date();
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date newDateFour() {
        return new Date();
    }

    public Date newDateFive() {
        return new Date();
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date newDateSix() {
        return new Date();
    }

    /**
     * Uses the same two-read comparison as checkClockOne. Exactly one message is printed because
     * each branch ends with break.
     */
    public void checkClockFour() {
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    /**
     * Runs ten passes of an empty loop. The bound is a constant, so the count never varies.
     */
    public void spinFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date newDateSeven() {
        return new Date();
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date newDateEight() {
        return new Date();
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFive() {
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void spinEight() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date newDateNine() {
        return new Date();
    }

    public Date newDateTen() {
        return new Date();
    }

    public void checkClockSix() {
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateEleven() {
        return new Date();
    }

    /**
     * Example trace: with startTime 7000, a later read of 6990 after a clock change prints the
     * travelling line and breaks.
     */
    public void checkClockSeven() {
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    /**
     * Throws on every call, like the other throwFailure methods. A caller catching
     * RuntimeException receives the wrapper, not the original Exception.
     */
    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Two results taken in the same millisecond are equal by equals but are still different
     * objects.
     */
    public Date newDateTwelve() {
        return new Date();
    }

    /**
     * The loop counter is local to the for statement and is discarded when the method returns.
     */
    public void spinNine() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
