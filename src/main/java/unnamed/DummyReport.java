/*
 * Gathers sample methods that have no fields, so each method acts alone and they can be called in
 * any order. Static greeters print one fixed line and ignore their arguments. Clock checks take
 * two wall-clock readings and print how they compare, and failure methods always throw an
 * unchecked exception wrapping a checked one. Date methods hand back a fresh Date, and loop
 * methods spin through ten empty iterations.
 */
package unnamed;

import java.util.Date;

public class DummyReport {
    /**
     * Being static, the method can be called without an instance, and its String array parameter
     * is never read.
     */
    public static void printGreetingB(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingF(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingI(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingM(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingG(String[] args) {
    System.out.println("Hello");
}

/**
 * Prints through System.out, so the line goes wherever standard output is redirected.
 */
public static void printGreetingS(String[] args) {
    System.out.println("Hello");
}

public static void printGreetingU(String[] args) {
    System.out.println("Hello");
}

/**
 * The start value is one reading; both comparisons use one new reading. The equal branch is
 * reached only if that reading still matches start. A wall clock set backwards between reads
 * prints the first message.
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

/**
 * Worked case: a first read of 5000 and a second of 5003 print the third message, while a second
 * read of 4999 prints the first.
 */
public void checkClockDriftC() {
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
 * The inner throw is caught by its own catch block, so the checked Exception never leaves; the
 * method always exits with a RuntimeException wrapping it.
 */
public void throwFailureE() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    // getCause on the thrown RuntimeException returns the Exception whose message is Failed.
    throw new RuntimeException(e);
}
}

public void checkClockDriftG() {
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
 * The else branch is the usual outcome when the clock advances between reads; equality needs both
 * reads to fall within one tick.
 */
public void checkClockDriftJ() {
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

public void throwFailureK() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void throwFailureN() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void checkClockDriftAa() {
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

public void checkClockDriftB() {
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

public void checkClockDriftCc() {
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
 * No state survives the throw, so a caller that catches the exception can call again and get the
 * same result.
 */
public void throwFailureD() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void throwFailureEe() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void checkClockDriftF() {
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

public void throwFailureH() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void throwFailureI() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

/**
 * A new Date is built per call from the current time in milliseconds, so changing the returned
 * object does not affect later calls.
 */
public Date currentDateK() {
    return new Date();
}

public Date currentDateN() {
    return new Date();
}

public Date currentDateO() {
    return new Date();
}

/**
 * Normal completion is impossible here; code after a call runs only inside a handler for the
 * exception.
 */
public void throwFailureP() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void throwFailureQ() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void throwFailureR() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public Date currentDateT() {
    return new Date();
}

/**
 * Both readings are local variables, so every call compares only its own pair.
 */
public void checkClockDriftV() {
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

public void throwFailureW() {
    try {
    throw new Exception("Failed");
} catch (Exception e) {
    throw new RuntimeException(e);
}
}

public void checkClockDriftX() {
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
 * Each call prints exactly one of the three lines, since the branches exclude each other and cover
 * every ordering of the two readings.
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
 * Ten iterations, i from 0 to 9, with nothing in the body; the counter is local and discarded on
 * return.
 */
public void spinLoopD() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopH() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopL() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopJ() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopLl() {
    for (int i = 0; i < 10; i++) {
    }
}

public void spinLoopM() {
    for (int i = 0; i < 10; i++) {
    }
}

/**
 * Same empty ten-step loop as the other spin methods; changing the bound alters only how long the
 * call takes.
 */
public void spinLoopY() {
    for (int i = 0; i < 10; i++) {
    }
}
}
