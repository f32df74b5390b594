/*
 * Collects sample methods without fields or shared state, so each one stands alone. Greeters print
 * a fixed line, failure methods always throw an unchecked exception, date methods return the
 * current time, clock checks compare two readings, and loop methods run ten empty iterations.
 */
package unnamed;

import java.util.Date;

public class DummyTasks {
    /**
     * Ignores args entirely; null is accepted because the parameter is never dereferenced.
     */
    public static void printGreetingF(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingH(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingI(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingN(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingA(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingHLow(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingJ(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingL(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingO(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingR(String[] args) {
    System.out.println("Hello");
}

/**
 * The catch receives the Exception just thrown and rethrows it wrapped, so the signature stays
 * free of checked exceptions.
 */
public void throwFailureA() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

/**
 * Returns the moment of the call, to the millisecond, as a new mutable Date.
 */
public Date currentDateC() {
    return new Date();
}

public Date currentDateD() {
    return new Date();
}

public void throwFailureE() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public Date currentDateJ() {
    return new Date();
}

public void throwFailureK() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public Date currentDateM() {
    return new Date();
}

public Date currentDateB() {
    return new Date();
}

/**
 * Same body as currentDateC; two back-to-back calls may hold equal times but are distinct objects.
 */
public Date currentDateC2() {
    return new Date();
}

public Date currentDateE() {
    return new Date();
}

public Date currentDateF() {
    return new Date();
}

public void throwFailureG() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public Date currentDateI() {
    return new Date();
}

public Date currentDateK() {
    return new Date();
}

public Date currentDateM2() {
    return new Date();
}

/**
 * Reads the clock twice. The equality test uses the same second reading as the first
 * comparison.
 */
public void checkClockDriftP() {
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
 * Any caller must be ready for a RuntimeException, since no path returns normally.
 */
public void throwFailureS() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public Date currentDateT() {
    return new Date();
}

public void throwFailureU() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public Date currentDateV() {
    return new Date();
}

public Date currentDateX() {
    return new Date();
}

/**
 * With start 2000 and now 2000 the second message prints; a later now such as 2002 takes the else
 * branch.
 */
public void checkClockDriftY() {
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
 * Standard output receives one of the three lines, and nothing is returned.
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

/**
 * The loop body is empty, so the call only spends ten counter steps and returns.
 */
public void spinLoopB() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopG() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopL() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopD() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopN() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopQ() {
    for (int i = 0; i < 10; i++) {
    }
}

/**
 * Nothing outside the loop reads i, so the loop leaves no trace once the method returns.
 */
public void spinLoopW() {
    for (int i = 0; i < 10; i++) {
    }
}
}
