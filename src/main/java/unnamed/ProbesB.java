/*
 * Stateless probe methods with no fields, so calls are independent and their order does not
 * matter. The printGreeting methods write "Hello" regardless of args, and each throwWrapped method
 * raises a RuntimeException whose cause is a checked Exception with the message "Failed". The
 * currentDate methods hand back a new Date, and the checkClockDrift methods print one line chosen
 * by comparing two clock reads. The spinLoop methods loop ten times doing nothing.
 */
package unnamed;

import java.util.Date;

public class ProbesB
{
    /**
     * The args parameter is ignored, so a null or empty array prints the same line.
     */
    public static void printGreeting1(String[] args) { System.out.println("Hello"); }
    public static void printGreeting2(String[] args) { System.out.println("Hello"); }
    public static void printGreeting3(String[] args) { System.out.println("Hello"); }
    public static void printGreeting4(String[] args) { System.out.println("Hello"); }
    public static void printGreeting5(String[] args) { System.out.println("Hello"); }
    public static void printGreeting6(String[] args) { System.out.println("Hello"); }
    public static void printGreeting7(String[] args) { System.out.println("Hello"); }
    public static void printGreeting8(String[] args) { System.out.println("Hello"); }
    public static void printGreeting9(String[] args) { System.out.println("Hello"); }
    /**
     * Writes one line to System.out and returns.
     */
    public static void printGreeting10(String[] args) { System.out.println("Hello"); }

    /**
     * Throwing and catching within one method turns a checked Exception into an unchecked one;
     * callers must catch RuntimeException and inspect getCause for the "Failed" message.
     */
    public void throwWrapped1()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped2()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new Date is created on each call, holding the milliseconds since the epoch at that moment.
     */
    public Date currentDate1()
    {
        return new Date();
    }

    /**
     * Reads the clock twice: t0, and one for the "<" and "==" tests.
     */
    public void checkClockDrift1()
    {
        // Example: reads of 5000 then 5002 print the last line, and 5000 then 5000 print the
        // middle one.
        long t0 = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // "<" holds only if the system clock moved back. "==" holds when both reads fall in the
        // same millisecond.
        if (now < t0)
            System.out.println("Time travelling, woo hoo!");
        else if (now == t0)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date currentDate2()
    {
        return new Date();
    }

    public Date currentDate3()
    {
        return new Date();
    }

    /**
     * Every call throws, so code placed after a call to this method is never reached at run time.
     */
    public void throwWrapped4()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped5()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped6()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped7()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * The new RuntimeException takes e as its cause, so its message is e.toString(),
     * "java.lang.Exception: Failed".
     */
    public void throwWrapped8()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped9()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4()
    {
        return new Date();
    }

    /**
     * No path returns normally.
     */
    public void throwWrapped10()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped11()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call prints exactly one of three lines and returns nothing; the result can differ
     * between calls.
     */
    public void checkClockDrift2()
    {
        long t0 = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // The else branch covers any now greater than t0, for example a read one millisecond
        // later.
        if (now < t0)
            System.out.println("Time travelling, woo hoo!");
        else if (now == t0)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwWrapped12()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped13()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both reads are local variables, so nothing is kept between calls.
     */
    public void checkClockDrift3()
    {
        long t0 = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < t0)
            System.out.println("Time travelling, woo hoo!");
        else if (now == t0)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Separate calls give separate objects even when their times are equal, so compare them with
     * equals, not ==.
     */
    public Date currentDate5()
    {
        return new Date();
    }

    public void checkClockDrift4()
    {
        long t0 = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        if (now < t0)
            System.out.println("Time travelling, woo hoo!");
        else if (now == t0)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Ten empty iterations over a local counter; no field changes and nothing is printed.
     */
    public void spinLoop1()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop2()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop3()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop4()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop5()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop6()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop7()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop8()
    {
        // The loop stops when i reaches 10, so the body would run for i = 0 through 9.
        for (int i = 0; i < 10; i++)
        {
        }
    }
}
