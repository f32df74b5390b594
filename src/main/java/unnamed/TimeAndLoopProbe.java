/*
 * A set of small standalone probes with no fields and no shared state, so any method can be called
 * in any order. Ten static greeters print one fixed line. Nine clock checks read the wall clock
 * twice and print which way it seemed to move. Five getters return a fresh Date, nine failure
 * methods always end by throwing an unchecked exception, and seven loops count to ten and produce
 * no result.
 */
package unnamed;

import java.util.Date;

public class TimeAndLoopProbe {

    /**
     * The args array is never read, so null, empty or filled input gives the same single line on
     * standard output.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello9(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Like the other greeters, this one ignores its parameter and prints exactly one line each
     * time it is called.
     */
    public static void sayHello10(String[] args) {
        System.out.println("Hello");
    }

    public void checkTimeDirection1() {
        // cur is read first and now right after it, with nothing in between. The two readings
        // therefore often fall in the same millisecond and land in the middle branch.
        long cur = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Both comparisons use the same later reading; the wall clock may step backwards, which is
        // the only way the first branch is reached.
        if (now < cur) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == cur) {
            System.out.println("Time stood still!");
        } else {
            // Reached only when the later read is past cur; any of the three messages may print on
            // a given run.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date holding the time of that call in milliseconds, so two calls can
     * return equal or different values.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void throwFailure1() {
        try {
            // The matching catch below takes this checked exception at once, which is why the
            // method needs no throws clause.
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            // The original is kept as the cause: the caller sees a RuntimeException whose
            // getCause() is the Exception carrying the message "Failed".
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentTime() {
        return new Date();
    }

    public void throwFailure2() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure4() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Worked case: readings of 1000 then 1000 print the second message, and 1000 then 1001 print
     * the third. The first message needs the clock to be set back between the two reads, for
     * example 1000 then 999.
     */
    public void checkTimeDirection2() {
        long cur = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < cur) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == cur) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A new object is made on each call, so a caller may change the returned Date without
     * affecting what later calls return.
     */
    public Date getNow() {
        return new Date();
    }

    /**
     * Like every failure method here, this one never returns normally; callers must expect a
     * RuntimeException each time.
     */
    public void throwFailure6() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection3() {
        long cur = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < cur) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == cur) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The logic is the same as in the first clock check. The branch taken depends only on the two
     * readings, never on the object's state.
     */
    public void checkTimeDirection4() {
        long cur = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < cur) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == cur) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection5() {
        long cur = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < cur) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == cur) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The wrapping is the same as in the other failure methods: a checked Exception in, an
     * unchecked RuntimeException out.
     */
    public void throwFailure7() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure8() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each of the three messages can appear on a given run, and exactly one of them is printed per
     * call.
     */
    public void checkTimeDirection6() {
        long cur = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < cur) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == cur) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure9() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The readings are local, so calls made from several threads at once do not disturb one
     * another's comparison.
     */
    public void checkTimeDirection7() {
        long cur = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < cur) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == cur) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection8() {
        long cur = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < cur) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == cur) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The result is the same kind as from the other Date getters: the current time, captured when
     * the call is made.
     */
    public Date getDateValue() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    /**
     * The cause's message is always "Failed"; callers cannot pass in any details.
     */
    public void throwFailure5() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The last clock check behaves exactly like the others; a difference of a single millisecond
     * is enough to reach the third branch.
     */
    public void checkTimeDirection9() {
        long cur = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now < cur) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (now == cur) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * i runs from 0 through 9, ten passes with an empty body, so the method changes no state and
     * returns nothing.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) {}
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) {}
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) {}
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; ++i) {}
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; ++i) {}
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; ++i) {}
    }

    /**
     * This loop makes the same ten empty passes as the loops above; its counter is local and is
     * discarded on return.
     */
    public void spinLoop7() {
        for (int i = 0; i < 10; ++i) {}
    }
}
