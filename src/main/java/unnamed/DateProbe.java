/*
 * Groups independent probe methods that share no state. The static methods print a fixed greeting,
 * the currentDate methods hand back a fresh Date, the checkTimeFlow methods take two successive
 * clock readings and print how they compare, the failWithException methods always end by throwing
 * an unchecked exception, and the spinLoop methods run a fixed-count loop. No method calls
 * another, so they can be invoked in any order.
 */
package unnamed;

import java.util.Date;

/**
 * Has no fields, so instances carry no state, and each instance method behaves the same on any
 * instance.
 */
public class DateProbe {
    
    /**
     * Ignores args entirely, so null or an empty array both just print Hello and a line separator
     * to System.out.
     */
    public static void printHello1(String args[]) {
        System.out.println("Hello");
    }
    
    public static void printHello2(String args[]) {
        System.out.println("Hello");
    }
    
    public static void printHello3(String args[]) {
        System.out.println("Hello");
    }
    
    public static void printHello4(String args[]) {
        System.out.println("Hello");
    }
    
    public static void printHello5(String args[]) {
        System.out.println("Hello");
    }
    
    public static void printHello6(String args[]) {
        System.out.println("Hello");
    }
    
    public static void printHello7(String args[]) {
        System.out.println("Hello");
    }
    
    /**
     * Builds a new Date on each call, capturing the clock in milliseconds at that moment. Since
     * Date is mutable, a caller that changes the returned object affects no other caller.
     */
    public Date currentDate1() {
        return new Date();
    }
    
    public Date currentDate2() {
        return new Date();
    }
    
    /**
     * Both branches compare two stored readings. A wall-clock change can make the later reading
     * smaller. Readings in the same millisecond compare equal.
     */
    public void checkTimeFlow1() {
        final long time1 = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Worked case: readings 1000 then 1001 print the forward message, 1000 then 1000 print the
     * stood-still message, and 1000 then 999 print the time-travel message.
     */
    public void checkTimeFlow2() {
        final long time1 = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFlow3() {
        final long time1 = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
        
    /**
     * Throws a checked Exception and catches it at once, so the method needs no throws clause.
     * Callers receive a RuntimeException whose getCause() is that Exception with message Failed,
     * and the method never returns normally.
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping keeps the original exception as the cause, so its stack trace still points
            // into the try block.
            throw new RuntimeException(ex);
        }
    }

    /**
     * The two readings are ordinary locals, so concurrent calls cannot see each other's values.
     */
    public void checkTimeFlow4() {
        final long time1 = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public Date currentDate3() {
        return new Date();
    }
    
    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithException4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Dates from separate calls are distinct objects even when their getTime() values match, so ==
     * between them is false while equals may be true.
     */
    public Date currentDate4() {
        return new Date();
    }
    
    public Date currentDate5() {
        return new Date();
    }
    
    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Exactly one of the three messages prints per call, since the branches cover less, equal and
     * greater.
     */
    public void checkTimeFlow5() {
        final long time1 = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date currentDate6() {
        return new Date();
    }
    
    public Date currentDate7() {
        return new Date();
    }
    
    public Date currentDate8() {
        return new Date();
    }
    
    /**
     * Because the catch clause throws, control never leaves the try-catch normally.
     */
    public void failWithException6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public Date currentDate9() {
        return new Date();
    }
    
    public Date currentDate10() {
        return new Date();
    }
    
    public void checkTimeFlow6() {
        final long time1 = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void checkTimeFlow7() {
        final long time1 = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        if (now < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (now == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void failWithException7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithException8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithException9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public Date currentDate11() {
        return new Date();
    }
    
    public void failWithException10() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Counts i from 0 to 9 with an empty body. Because i is local, the call returns with no field
     * or output changed.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    
    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    
    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    
    public void spinLoop4() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    
    public void spinLoop5() {
        // Ten iterations: the condition is tested eleven times and fails when i equals 10.
        for (int i = 0; i < 10; ++i) {
        }
    }

}
