package unnamed;

import java.util.Date;

/**
 * Utility functions.
 */
public class SampleUtils {
    /**
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloOne(String[] args) {
        // Writes "Hello" to standard output. args is never read and may be null.
        System.out.println("Hello");
    }

    /**
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Raises a failure.
     */
    public void raiseFailure() {
        try {
            // Always throws a RuntimeException whose cause is a checked Exception with message
            // "Failed". The catch only converts the checked exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Raises an error.
     */
    public void raiseError() {
        try {
            // Always throws, with the same wrapping as raiseFailure.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNow() {
        // Returns a new Date set to the current time in milliseconds. Each call allocates a
        // separate mutable object.
        return new Date();
    }

    /**
     * Raises an alert.
     */
    public void raiseAlert() {
        try {
            // Always throws, with the same wrapping as raiseFailure.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Test crash.
     */
    public void raiseCrash() {
        try {
            // Always throws, with the same wrapping as raiseFailure.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Raises a warning.
     */
    public void raiseWarning() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks that time moves forward.
     */
    public void raiseNotice() {
        // Unlike the other raise methods, this never throws. It only prints one of three clock
        // messages.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both tests compare the same later reading with this one.
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Gets the current timestamp.
     * @return current Date
     */
    public Date getTimestamp() {
        // Returns a fresh Date on each call, like getNow.
        return new Date();
    }

    /**
     * Test problem.
     */
    public void raiseProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gets the current timestamp.
     * @return current Date
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * Gets the current timestamp.
     * @return current Date
     */
    public Date getCurrentTime() {
        return new Date();
    }

    /**
     * Gets the current stamp timestamp.
     * @return the current Date with a stamp
     */
    public Date getStamp() {
        // Returns the current time like getNow; no other value is attached.
        return new Date();
    }

    /**
     * Checks for time skew by comparing current time to reference.
     */
    public void checkTimeSkew() {
        // The wall clock can be set back, so the first branch is reachable. The result is only
        // printed.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Test issue.
     */
    public void raiseIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks clock drift between reference point and current.
     */
    public void checkClockDrift() {
        // Same three-way wall-clock check as checkTimeSkew.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Test trouble.
     */
    public void raiseTrouble() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks for clock jitter.
     */
    public void checkClockJitter() {
        // Same three-way wall-clock check as checkTimeSkew.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Gets the current date value.
     * @return the current Date
     */
    public Date getDateValue() {
        // Returns a fresh Date on each call, like getNow.
        return new Date();
    }

    /**
     * Gets the current instant timestamp.
     * @return the current Date as instant
     */
    public Date getInstant() {
        return new Date();
    }

    /**
     * Checks clock stability by comparing to system time.
     */
    public void checkClockStability() {
        // Same three-way wall-clock check as checkTimeSkew.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Gets the current moment timestamp.
     * @return the current Date at this moment
     */
    public Date getMoment() {
        return new Date();
    }

    /**
     * Test fault.
     */
    public void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gets the current clock timestamp.
     * @return the current Date from clock
     */
    public Date getClock() {
        return new Date();
    }

    /**
     * Checks that time moves forward.
     */
    public void checkTimeOrder() {
        // Same three-way wall-clock check as checkTimeSkew.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinOne() {
        // The loop body is empty and the counter is local, so the method has no observable effect
        // and gives no dependable delay.
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinThree() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinFour() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinFive() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinSix() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinSeven() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinEight() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinNine() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
}
