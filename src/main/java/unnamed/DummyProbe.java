/*
 * Groups standalone sample methods that keep no fields, so calls may come in any order and none
 * affects another. Static greeters ignore their arguments and print one fixed line, and clock
 * checks compare two wall-clock reads. Failure methods always end by throwing an unchecked
 * exception, date methods return a new Date for the current moment, and loop methods run ten empty
 * iterations and change nothing.
 */
package unnamed;

import java.util.Date;

public class DummyProbe {
    /**
     * The args array is never read, so null or an empty array prints the same line.
     */
    public static void printGreetingA(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingB(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingF(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingI(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingJ(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingO(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingT(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingU(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingV(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingX(String[] args) {
    System.out.println("Hello");
}

/**
 * A checked Exception is thrown and caught at once, so the method always ends with a
 * RuntimeException whose cause carries the message Failed, and callers need no throws clause.
 */
public void throwFailureC() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    // Wrapping keeps the thrown Exception as the cause, so a printed stack trace lists both.
    throw new RuntimeException(e);
}
}

/**
 * The three branches compare one later clock read with start. A clock set back between reads
 * can print the first message.
 */
public void checkClockDriftD() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
        System.out.println("Time travelling, woo hoo!");
    } else if (now == start) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}

/**
 * Two reads in the same millisecond take the equal branch: start 1000 and now 1000 print the
 * second message, while now 1001 prints the third.
 */
public void checkClockDriftE() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
        System.out.println("Time travelling, woo hoo!");
    } else if (now == start) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}

public void throwFailureG() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

/**
 * The counter runs 0 through 9 with an empty body and nothing outside the loop changes, so the
 * call has no visible effect.
 */
public void spinLoopH() {
    for (int i = 0; i < 10; i++) {
    }
}

public void checkClockDriftI() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
        System.out.println("Time travelling, woo hoo!");
    } else if (now == start) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}

public void throwFailureJ() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void throwFailureK() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void throwFailureL() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

/**
 * Each call builds a new Date from the current time, so two calls give separate objects that
 * callers may change independently.
 */
public Date currentDateM() {
    return new Date();
}

public void throwFailureN() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

/**
 * Only the order of the two reads matters; now exceeds start as soon as the clock ticks at least
 * once between them.
 */
public void checkClockDriftA() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
        System.out.println("Time travelling, woo hoo!");
    } else if (now == start) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}

public void spinLoopB() {
    for (int i = 0; i < 10; i++) {
    }
}

public Date currentDateC() {
    return new Date();
}

public Date currentDateD() {
    return new Date();
}

public void checkClockDriftEE() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
        System.out.println("Time travelling, woo hoo!");
    } else if (now == start) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}

public void spinLoopF() {
    for (int i = 0; i < 10; i++) {
    }
}

public Date currentDateG() {
    return new Date();
}

public Date currentDateH() {
    return new Date();
}

/**
 * Nothing is returned normally, so caller code after this call is reached only if the exception is
 * caught.
 */
public void throwFailureKk() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void throwFailureLl() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public Date currentDateMm() {
    return new Date();
}

public void throwFailureNn() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void spinLoopP() {
    for (int i = 0; i < 10; i++) {
    }
}

public Date currentDateQ() {
    return new Date();
}

public void throwFailureR() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void spinLoopS() {
    for (int i = 0; i < 10; i++) {
    }
}

public void throwFailureW() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public Date currentDateY() {
    return new Date();
}

/**
 * Output goes to standard out and the method returns nothing, so callers learn the outcome only
 * from the printed line.
 */
public void checkClockDriftZ() {
    long start = System.currentTimeMillis();
    long now = System.currentTimeMillis();
    if (now < start) {
        System.out.println("Time travelling, woo hoo!");
    } else if (now == start) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}
}
