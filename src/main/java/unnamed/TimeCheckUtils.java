package unnamed;

import java.util.Date;

/**
 * Utility functions for time-related operations.
 */
public class TimeCheckUtils {
    /**
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloOne(String[] args) {
        // Writes "Hello" and a line separator to standard output. args is never read, so null or
        // an empty array gives the same result.
        System.out.println("Hello");
    }

    /**
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloTwo(String[] args) {
        // Same output as printHelloOne; args may be null.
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
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting message.
     * @param args unused
     */
    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Gets the current timestamp.
     * @return current Date
     */
    public Date getNow() {
        // Each call allocates a new mutable Date at millisecond precision, so a caller may change
        // it without affecting later calls.
        return new Date();
    }

    /**
     * Checks if time is monotonic.
     */
    public void checkTimeMonotonic() {
        // currentTimeMillis follows the wall clock, which can be set back, so the first branch
        // below is reachable.
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both comparisons take this one later reading. The equality test below compares startTime
        // with the same value.
        if (now < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == startTime) {
            // Readings taken within the same millisecond compare equal and land here.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Checks for time skew by comparing current time to reference.
     */
    public void checkTimeSkew() {
        // Same three-way check as checkTimeMonotonic. The result is only printed; nothing is
        // returned or thrown.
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
     * Raises a failure.
     */
    public void raiseFailure() {
        try {
            // The checked Exception is caught at once and rethrown wrapped. Callers get an
            // unchecked RuntimeException whose getCause() holds the "Failed" exception.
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
     * Checks clock drift between reference point and current.
     */
    public void checkClockDrift() {
        // Prints exactly one of the three messages. There is no return value, so callers cannot
        // test the outcome.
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
     * Checks for clock jitter.
     */
    public void checkClockJitter() {
        // Same three-way wall-clock check as checkTimeMonotonic.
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
     * Checks clock stability by comparing to system time.
     */
    public void checkClockStability() {
        // Same three-way wall-clock check as checkTimeMonotonic.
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
     * Checks that time moves forward.
     */
    public void checkTimeOrder() {
        // Same three-way wall-clock check as checkTimeMonotonic.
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
     * Test notice.
     */
    public void raiseNotice() {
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
    public Date getTimestamp() {
        // Returns a fresh Date on each call, as getNow does.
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
     * Checks current time against expected time.
     */
    public void checkTimeFlow() {
        // Same three-way wall-clock check as checkTimeMonotonic.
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
     * Checks time progress between two points.
     */
    public void checkTimeProgress() {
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
     * Checks time direction from start to now.
     */
    public void checkTimeDirection() {
        // Same three-way wall-clock check as checkTimeMonotonic.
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
     * Checks for time lapse between events.
     */
    public void checkTimeLapse() {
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
     * Gets the current timestamp.
     * @return current Date
     */
    public Date getDate() {
        // Returns a fresh Date on each call, as getNow does.
        return new Date();
    }

    /**
     * Checks that the clock has not gone backwards.
     */
    public void checkTimeSanity() {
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
     * Gets the current timestamp.
     * @return current Date
     */
    public Date getCurrentTime() {
        // Returns a fresh Date on each call, as getNow does.
        return new Date();
    }

    /**
     * Runs an empty loop of ten iterations.
     */
    public void spinOne() {
        // The loop body is empty and i is local, so the method has no observable effect and gives
        // no dependable delay.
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
}
