/*
 * Holds the same five kinds of stateless method as DemoSetA under different names: static Hello
 * printers, throwers that wrap a checked Exception in a RuntimeException, fresh Date getters,
 * two-read clock checks and empty ten-step loops. Every clock check here stores its first reading
 * in time2 and compares the second reading against it using the same three branches. Nothing
 * touches a field, so calls have no order requirement and do not affect each other beyond console
 * output.
 */
package unnamed;

import java.util.Date;

public class DemoSetB {

    /**
     * Like every printHello here, args is never read; a null array is accepted and the output is
     * always one Hello line.
     */
    public static void printHelloF2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloG(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloM2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloA2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloH(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloK(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloN(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloP(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloT(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloW(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloY(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date on each call rather than a cached one, so a caller may modify it without
     * affecting later results.
     */
    public Date currentDateA() { return new Date(); }

    /**
     * Takes two clock readings: time2 and one that both tests compare with it. A clock set back
     * yields "Time travelling", and a second reading equal to time2 yields "Time stood still!".
     * Any later reading gives the last message.
     */
    public void checkClockB() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * The thrown Exception is caught at once by its own catch, so control always reaches the wrap.
     * The wrapper's getMessage() is the cause's toString(), java.lang.Exception: Failed.
     */
    public void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Worked cases: readings 2000 and 2000 give Time stood still!, 2000 and 2003 give the
     * moving-forward line, and 2000 then 1995, possible only if the clock is set back, gives Time
     * travelling.
     */
    public void checkClockD() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // The three conditions do not overlap, so exactly one message prints per call whatever the
        // order of the else-if chain.
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockE() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockH() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public Date currentDateJ2() { return new Date(); }

    /**
     * Shares its name with DemoSetA.throwWrappedK and behaves the same, but the two are separate
     * methods of unrelated classes.
     */
    public void throwWrappedK() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateL() { return new Date(); }

    public void checkClockN() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockB2() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockD2() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockF() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkClockI() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void throwWrappedJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateL2() { return new Date(); }

    public Date currentDateM() { return new Date(); }

    /**
     * Matches DemoSetA.checkClockQ in effect; only the local holding the first reading is named
     * time2 instead of time1.
     */
    public void checkClockQ() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * A caller that catches the RuntimeException finds a cause whose class is exactly
     * java.lang.Exception, not a subclass.
     */
    public void throwWrappedS() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockU() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void throwWrappedV() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes exactly two calls to System.currentTimeMillis and prints exactly one line, like each
     * other clock check in this class.
     */
    public void checkClockX() {
        long time2 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < time2) { System.out.println("Time travelling, woo hoo!"); }
        else if (now == time2) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Fresh Date on each call; equals on two results is true only when both were created in the
     * same millisecond, since Date compares getTime values.
     */
    public Date currentDateZ() { return new Date(); }

    /**
     * The loop variable i runs 0 through 9 and is discarded, so the method has no effect callers
     * can see, the same as the other five spinLoop methods here.
     */
    public void spinLoopI() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopC2() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopE2() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopG2() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopO2() { for(int i = 0; i < 10; i++) { ; }  }

    public void spinLoopR2() { for(int i = 0; i < 10; i++) { ; }  }

}
