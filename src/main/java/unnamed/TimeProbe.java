/*
 * Holds standalone probe routines with no fields and no calls between them. printHello methods
 * write a greeting, currentDate methods return a newly built Date, checkTimeFlow methods compare
 * two back-to-back clock reads and print the outcome, failWithException methods unconditionally
 * throw a wrapped exception, and spinLoop methods run an empty ten-step loop. Any of them can be
 * called at any time, in any order.
 */
package unnamed;

import java.util.Date;

public class TimeProbe {
	
	/**
	 * The args array is never read, so any value, including null, gives the same single line of
	 * output.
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
	 * println appends the platform line separator after Hello.
	 */
	public static void printHello8(String args[]) {
		System.out.println("Hello");
	}
	
    /**
     * Every call allocates its own Date set to the time of allocation, so two calls within the
     * same millisecond give equal but separate objects.
     */
    public Date currentDate1() {
        return new Date();
    }
	
    public Date currentDate2() {
        return new Date();
    }
    
    /**
     * Both comparisons use one later clock reading, so one call reads the clock twice.
     * currentTimeMillis follows the wall clock, which can be set back, so the first branch
     * can run. It counts whole milliseconds, so equal readings are common.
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
     * With readings 5000 and 5003 the else branch runs, and with 5000 and 5000 the equality branch
     * runs. A second reading of 4990 selects the first branch.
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
    
    /**
     * The returned Date belongs to the caller alone, since nothing else keeps a reference to it.
     */
    public Date currentDate3() {
        return new Date();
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
     * The chain tests less-than before equality, so the final else is reached only when the second
     * reading is strictly greater.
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
    
    /**
     * Both readings are final locals, so nothing outside the call can observe or change them.
     */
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
    
    public Date currentDate4() {
        return new Date();
    }
    
    public Date currentDate5() {
        return new Date();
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
    
    public Date currentDate9() {
        return new Date();
    }
        
    /**
     * Every call ends in a RuntimeException. The checked Exception is created only to become its
     * cause, reachable through getCause() with message Failed.
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Rethrowing as unchecked lets the method keep a signature with no throws clause.
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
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
    
    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithException6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithException7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Callers that want the bare text Failed must read it from the cause. A RuntimeException built
     * from a cause takes the cause's toString as its own message.
     */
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
    
    public void failWithException10() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Nothing after the try-catch could run, so the method completes only by throwing.
     */
    public void failWithException11() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * The counter starts at 0 and stops once it reaches 10, giving ten passes through an empty
     * body, and no field, output or return value changes.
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
        // Pre-increment and post-increment behave the same here, since the value of the increment
        // expression is not used.
        for (int i = 0; i < 10; ++i) {
        }
    }

}
