/*
 * Holds stateless probe methods in five repeated shapes: static greeters that print a line, clock
 * checks that compare two back-to-back reads of System.currentTimeMillis and print one of three
 * messages, methods that throw a checked Exception and rethrow it wrapped in a RuntimeException,
 * getters that return a new Date, and empty counted loops. The class declares no fields, so no
 * method reads or changes state left by another, and they can be called in any order. Each clock
 * check reads the clock itself, so its message depends only on its own two readings, never on
 * earlier calls.
 */
package unnamed;

import java.util.Date;

public class ClockProbe {
    /**
     * Each greeter ignores args, which may be null or empty, and prints Hello on its own line to
     * standard output; the five differ only in name.
     */
    public static void greetFirst(String[] args) { System.out.println("Hello"); }
    public static void greetSecond(String[] args) { System.out.println("Hello"); }
    public static void greetThird(String[] args) { System.out.println("Hello"); }
    public static void greetFourth(String[] args) { System.out.println("Hello"); }
    public static void greetFifth(String[] args) { System.out.println("Hello"); }

    /**
     * Takes the earlier read as before and the later as now, so the three branches cover every
     * ordering of the two long values.
     */
    public void checkClockA() {
        long before = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be set backwards, so now can
        // come out below before; for example before 1000 and now 998 takes this branch.
        if (now < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // This is the same clock read as the one compared above. Equality only means the two
            // reads fell in the same millisecond.
            if (now == before) {
                System.out.println("Time stood still!");
            } else {
                // Reached when now exceeds before, for example before 1000 and now 1001.
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * This is the same two-read check as checkClockA. Its output depends only on the clock, not
     * on which of these methods runs.
     */
    public void checkClockB() {
        // Read before the second call; swapping these two lines would turn the backward and
        // forward cases round.
        long before = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    /**
     * Always ends by throwing: the checked Exception built in the try is caught at once and
     * rethrown as the cause of a RuntimeException, so the method needs no throws clause and
     * callers see only the unchecked type.
     */
    public void wrapFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The original Exception, with message Failed, stays reachable through getCause of the
            // thrown RuntimeException.
            throw new RuntimeException(e);
        }
    }
    public void checkClockE() {
        long before = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    /**
     * Each call builds a new Date holding the current time to the millisecond, so two callers
     * never share one mutable instance.
     */
    public Date getTimestamp1() { return new Date(); }
    public Date getTimestamp2() { return new Date(); }
    public void wrapFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkClockK() {
        long before = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    public Date getTimestamp3() { return new Date(); }
    /**
     * Counts i from 0 up to 9 and does nothing else, so it returns with no output and no change to
     * state.
     */
    public void spinLoop3() { for (int i = 0; i < 10; i++) {} }
    public void spinLoop4() { for (int i = 0; i < 10; i++) {} }
    public void spinLoop5() { for (int i = 0; i < 10; i++) {} }
    public void wrapFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void wrapFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getTimestamp4() { return new Date(); }
    public void spinLoop6() { for (int i = 0; i < 10; i++) {} }
    /**
     * Same three-way check on two fresh clock reads; the result of an earlier check never carries
     * over to this one.
     */
    public void checkClockH() {
        long before = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    public void wrapFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void spinLoop7() { for (int i = 0; i < 10; i++) {} }
    public void checkClockL() {
        long before = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    public void spinLoop8() { for (int i = 0; i < 10; i++) {} }
    public void checkClockM() {
        long before = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    public void wrapFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkClockO() {
        long before = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (now == before) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    public Date getTimestamp5() { return new Date(); }
    public void wrapFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getTimestamp6() { return new Date(); }
    public Date getTimestamp7() { return new Date(); }
    public void wrapFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same wrap-and-rethrow shape as the other wrapFailure methods, so a caller must catch
     * RuntimeException to continue after calling it.
     */
    public void wrapFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getTimestamp8() { return new Date(); }
    public Date getTimestamp9() { return new Date(); }
    public void spinLoop1() { for (int i = 0; i < 10; i++) {} }
    public void spinLoop2() { for (int i = 0; i < 10; i++) {} }
    public void spinLoop9() { for (int i = 0; i < 10; i++) {} }
}
