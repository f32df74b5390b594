/*
 * Holds stand-alone helpers that share no fields and never call each other. Static methods print
 * Hello, newDate methods return the current time as a new Date, and throwFailure methods end by
 * throwing a RuntimeException that wraps a checked Exception. checkClock methods compare two reads
 * of the system clock and print one of three lines, and spin methods run an empty ten-step loop.
 * Because no state is kept, the methods may be called in any order and on any instance.
 */
package unnamed;

import java.util.Date;

/**
 * Utility methods for working with times and greetings
 */
public class TimeAndGreetingUtils {

    /**
     * Writes one line to standard output. Though it has the String[] parameter of a main method,
     * the JVM launches only a method named main, so callers invoke this one directly.
     */
    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The Exception thrown in the try block is caught at once and rethrown as the cause of an
     * unchecked RuntimeException. The method therefore needs no throws clause, and every call ends
     * in that RuntimeException.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException(Throwable) constructor sets its message to the cause's
            // toString, here java.lang.Exception: Failed, and getCause returns the original
            // Exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call creates a new mutable Date holding the milliseconds since the epoch at the moment
     * of the call. Two calls in one millisecond give equal but separate objects.
     */
    public Date newDateOne() {
        return new Date();
    }


    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateTwo() {
        return new Date();
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateThree() {
        return new Date();
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body runs only once, because every path ends in break. Both comparisons use
     * the same later reading of the clock.
     */
    public void checkClockOne() {
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            // currentTimeMillis follows the system wall clock, which can be set back between the
            // two reads, so this branch can be taken.
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            // This is the same later read of the clock. It matches startTime when both reads fall
            // within the same millisecond.
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            // Reached when the later read was strictly after startTime.
            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateFour() {
        return new Date();
    }

    public Date newDateFive() {
        return new Date();
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Worked example: with startTime 1000, a later read of 999 prints the travelling line, 1000
     * prints the standing-still line and 1003 falls through to the forward line. The final break
     * stops the loop after that one pass.
     */
    public void checkClockTwo() {
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            // Reached only when now is not below startTime, so this test splits the remaining
            // reads into equal and greater.
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            System.out.println("Ok, time still moving forward");
            break;
        }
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

    public Date newDateSix() {
        return new Date();
    }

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

    public Date newDateSeven() {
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

    public Date newDateEight() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body. The method returns nothing and changes no state.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinEight() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinNine() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinEleven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTwelve() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * As in the other spin methods, the counter is local and is discarded when the loop ends.
     */
    public void spinThirteen() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
