/*
 * Groups many near-identical small methods of five kinds: static printers that write Hello to
 * standard output, methods that throw a checked Exception and rethrow it inside a
 * RuntimeException, getters that return a fresh Date, clock checks that compare two
 * System.currentTimeMillis readings, and empty ten-step loops. No method reads or writes a field,
 * so no state is shared and calls need no particular order. Their only effects are console output,
 * thrown exceptions and new Date objects.
 */
package unnamed;

import java.util.Date;

public class DemoSetA {

    /**
     * Ignores args, so null, an empty array or any other value gives the same single Hello line;
     * every printHello method in this class behaves the same way.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloL(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloF(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloM(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloV(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloX(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: each call ends in a RuntimeException whose getCause() is the
     * Exception with message Failed, so the method needs no throws clause.
     */
    public void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping here turns the checked Exception into an unchecked one. Without the catch,
            // this method and its callers would have to declare throws Exception.
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date set to the current time in milliseconds, so two calls give
     * separate objects whose values may or may not differ.
     */
    public Date currentDateK() { return new Date(); }

    public void throwWrappedN() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateB() { return new Date(); }

    public void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateI() { return new Date(); }

    public Date currentDateJ() { return new Date(); }

    public void throwWrappedK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock twice. The less-than test and the equality test both use the second
     * reading. "Time travelling" appears only if the system clock is set back between reads.
     */
    public void checkClockL() {
        long time1 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Worked example: readings 1000 then 1000 print Time stood still!, and 1000 then 1001
        // print the moving-forward message. With a millisecond clock, back-to-back reads can
        // easily be equal.
        if (now < time1) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Same two-read comparison as checkClockL.
     */
    public void checkClockQ() {
        long time1 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time1) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Output depends only on the two readings, so a test cannot force a particular message without
     * controlling the system clock.
     */
    public void checkClockS() {
        long time1 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time1) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void throwWrappedT() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateU() { return new Date(); }

    /**
     * If the clock is adjusted backwards between the reads, for example 5000 then 4990, the first
     * branch prints Time travelling. The order of the two reads matters, since swapping them would
     * invert that case.
     */
    public void checkClockW() {
        long time1 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time1) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockY() {
        long time1 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time1) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockZ() {
        long time1 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time1) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns nothing, so the call has no observable
     * effect; every spinLoop method in this class has this same body.
     */
    public void spinLoopC() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopF() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopJ() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopM() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopCc() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopE() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopG() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopH() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopN() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopO() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopP() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopR() { for(int i = 0; i < 10; i++) { ; }  }

}
