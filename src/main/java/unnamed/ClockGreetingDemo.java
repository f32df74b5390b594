/*
 * Collects unrelated demo methods that share no fields: twelve static methods that each print one
 * fixed greeting, six checks that compare two System.currentTimeMillis readings, four getters that
 * each return a new Date, eleven methods that always throw, and seven short counting loops. No
 * method calls another, so the order of calls does not matter. The clock checks print one of three
 * lines depending on whether time went backward, stood still or moved forward between the two
 * reads. The failure methods all wrap the same checked Exception in a RuntimeException.
 */
package unnamed;

import java.util.Date;

public class ClockGreetingDemo {
    /**
     * Does not read args, so any array, including null, prints the same single line.
     */
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void greetPerson(String[] args) {
        System.out.println("Hello");
    }

    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    public static void hailCrowd(String[] args) {
        System.out.println("Hello");
    }

    public static void welcomeGuest(String[] args) {
        System.out.println("Hello");
    }

    public static void announceNews(String[] args) {
        System.out.println("Hello");
    }

    public static void nodHello(String[] args) {
        System.out.println("Hello");
    }

    public static void waveHand(String[] args) {
        System.out.println("Hello");
    }

    public static void introducePerson(String[] args) {
        System.out.println("Hello");
    }

    public static void bidFarewell(String[] args) {
        System.out.println("Hello");
    }

    public static void toastGuest(String[] args) {
        System.out.println("Hello");
    }

    public static void shoutHello(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockTick() {
        // Both reads use the adjustable wall clock rather than a monotonic source, so an
        // adjustment between them can make now smaller than first.
        long first = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // With first=2000, a now of 1999 takes this branch, 2000 the next one, and 2001 or more
        // the last one.
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the inner throw lands straight in its own catch, which rethrows it as an
     * unchecked RuntimeException whose cause carries the message "Failed".
     */
    public void throwIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a fresh, mutable Date holding the millisecond time at construction, so
     * changing one result leaves later results unaffected.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() {
        // Identical in behaviour to checkClockTick, including its second clock read.
        long first = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection() {
        long first = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The outer exception's message is the cause's toString, "java.lang.Exception: Failed",
     * because only the cause is passed to the constructor.
     */
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockStep() {
        long first = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNow() {
        return new Date();
    }

    public void signalProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void explodeRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void crashRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the same kind of value as getCurrentDate, getNow and getDateTime: a new Date read at
     * the moment of the call.
     */
    public Date getTimestamp() {
        return new Date();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void inspectClockTime() {
        long first = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateTime() {
        return new Date();
    }

    public void failTask() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares the two readings only by sign, so the size of the difference never affects which
     * line is printed.
     */
    public void compareClockTime() {
        long first = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < first) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == first) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void abortTask() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten iterations of an empty body with a local counter, so it leaves no state behind and
     * returns nothing.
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

    /**
     * The last of seven identical counting loops in this class; the caller sees no difference
     * between them.
     */
    public void burnTime() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }
}
