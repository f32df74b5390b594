/*
 * Collects independent helpers of five kinds: static greeters that print Hello, methods that
 * return a new Date for the current time, and methods that throw a RuntimeException wrapping an
 * Exception with message Failed. The other two kinds are clock checks that read
 * System.currentTimeMillis twice and print whether time went back, stood still or moved on, and
 * empty counting loops. The class has no fields, so nothing is shared between calls and no call
 * order is required. Each instance method behaves the same on any instance.
 */
package unnamed;

import java.util.Date;

/**
 * Utility methods for working with times and greetings
 */
public class TimeAndGreetingUtilsThree {

    /**
     * Prints Hello followed by a line separator through System.out. The String[] parameter gives
     * it a main-like shape, but only a method named main can start the program.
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

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a newly created Date set to the time of the call, so a caller can change its result
     * without touching any other.
     */
    public Date newDateOne() {
        return new Date();
    }

    public Date newDateTwo() {
        return new Date();
    }

    /**
     * Reads the clock twice, once before the loop and once inside it. Example: reads of 5000 then
     * 5002 print the forward message, and 5000 then 5000 print the standing-still message.
     */
    public void checkClockOne() {
        long startTime = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            // The wall clock can be moved back between the two reads, which is how now can be
            // smaller than startTime.
            if (now < startTime) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }
            // The same clock read as above. It equals startTime only if no millisecond has passed.
            if (now == startTime) {
                System.out.println("Time stood still!");
                break;
            }
            System.out.println("Ok, time still moving forward");
            // Every branch ends in break, so the while loop never runs a second pass and the
            // method prints exactly one line.
            break;
        }
    }

    /**
     * Builds and throws a checked Exception with message Failed, catches it at once, and rethrows
     * it wrapped in a RuntimeException, so callers need no catch or throws clause.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps its message and stack trace reachable through getCause
            // on the unchecked exception.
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

    public Date newDateThree() {
        return new Date();
    }

    /**
     * Loops ten times, i from 0 to 9, with nothing in the body. No value is returned and no state
     * changes.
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

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateFour() {
        return new Date();
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public Date newDateFive() {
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

    /**
     * Runs the same empty ten-pass loop as spinOne. The counter lives only inside the loop.
     */
    public void spinFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateSix() {
        return new Date();
    }

    public Date newDateSeven() {
        return new Date();
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateEight() {
        return new Date();
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateNine() {
        return new Date();
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same logic as checkClockOne: exactly one of the three messages is printed, chosen
     * by comparing the second clock read with the first.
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

    public void checkClockEight() {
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
     * Each call gives a separate Date object, so comparing two results with == is false even when
     * they hold the same time.
     */
    public Date newDateTen() {
        return new Date();
    }

    public void checkClockNine() {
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
     * Like the other throwFailure methods, it cannot return normally. Each call ends by throwing a
     * RuntimeException whose cause is the Exception with message Failed.
     */
    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts from 0 to 9 with an empty body and returns. The loop bound is fixed, so the count
     * does not depend on any input.
     */
    public void spinFive() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
