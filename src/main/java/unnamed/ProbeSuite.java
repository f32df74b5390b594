/*
 * Groups the same stateless probe shapes as ClockProbe: eight static greeters that print Hello,
 * three clock checks that compare two consecutive millisecond reads, fifteen methods that always
 * throw a wrapped exception, eight getters returning a new Date, and six empty loops. Without
 * fields, no method depends on another having run first, and none has any effect beyond printing,
 * returning a Date or throwing.
 */
package unnamed;

import java.util.Date;

public class ProbeSuite {
    /**
     * Greeters take a main-style String array but never read it; each prints one Hello line.
     */
    public static void greetFirst(String[] args) { System.out.println("Hello"); }
    public static void greetSecond(String[] args) { System.out.println("Hello"); }
    public static void greetThird(String[] args) { System.out.println("Hello"); }
    public static void greetFourth(String[] args) { System.out.println("Hello"); }
    public static void greetFifth(String[] args) { System.out.println("Hello"); }
    public static void greetSixth(String[] args) { System.out.println("Hello"); }
    public static void greetSeventh(String[] args) { System.out.println("Hello"); }
    public static void greetEighth(String[] args) { System.out.println("Hello"); }

    /**
     * Returns a Date set to the moment of the call; repeated calls give separate objects whose
     * times never decrease unless the wall clock is moved back.
     */
    public Date getTimestamp1() { return new Date(); }

    /**
     * Throws every time: the try block has no path that completes, so the catch always runs and
     * wraps the checked Exception.
     */
    public void wrapFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets a checked Exception leave a method with no throws clause; the original
            // stays available as the cause.
            throw new RuntimeException(e);
        }
    }

    public void wrapFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimestamp2() { return new Date(); }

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

    public Date getTimestamp3() { return new Date(); }

        public void wrapFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void wrapFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        /**
         * Prints exactly one of three messages per call, chosen by the sign of now minus before.
         */
        public void checkClockA() {
        // The two reads can match when they fall in the same millisecond. The first comparison
        // holds only if the wall clock was set back between reads.
        long before = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < before) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // This is the read compared above. The message chosen depends on two clock readings.
            if (now == before) {
                System.out.println("Time stood still!");
            } else {
                // Printed when the second read is later, for example before 5000 and now 5002.
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Ten empty iterations with i from 0 to 9; nothing is printed, returned or stored.
     */
    public void spinLoop2() { for (int i = 0; i < 10; i++) {} }
    public void spinLoop3() { for (int i = 0; i < 10; i++) {} }

    public void wrapFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoop4() { for (int i = 0; i < 10; i++) {} }
    public void wrapFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinLoop5() { for (int i = 0; i < 10; i++) {} }
    /**
     * Same check as checkClockA with its own two reads, so running A and then B can print
     * different messages.
     */
    public void checkClockB() {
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

    public void spinLoop6() { for (int i = 0; i < 10; i++) {} }
    public void checkClockC() {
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
     * The tenth copy of the wrap-and-rethrow shape; its RuntimeException carries a cause whose
     * message is Failed.
     */
    public void wrapFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void wrapFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void wrapFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Unlike the void probes, timestamp getters return their result instead of printing it.
     */
    public Date getTimestamp4() { return new Date(); }
    public Date getTimestamp5() { return new Date(); }
    public void wrapFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getTimestamp6() { return new Date(); }
    public Date getTimestamp7() { return new Date(); }
    public Date getTimestamp8() { return new Date(); }
    public void wrapFailure14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void wrapFailure15() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Last of the empty loops; the loop variable is local, so calls leave nothing behind.
     */
    public void spinLoop1() { for (int i = 0; i < 10; i++) {} }
}
