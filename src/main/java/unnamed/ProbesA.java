/*
 * Independent probe methods with no fields or shared state, so they can be called in any order.
 * The greeting methods print "Hello" and ignore their arguments. Every throwWrapped method fails
 * with a RuntimeException wrapping a checked Exception. The currentDate methods return a fresh
 * Date. The checkClockDrift methods compare two back-to-back clock reads and print one of three
 * lines, and the spinLoop methods run an empty loop and return.
 */
package unnamed;

import java.util.Date;

public class ProbesA
{
    /**
     * args is never read, so any array, even null, gives the same single "Hello" line.
     */
    public static void printGreeting1(String[] args) { System.out.println("Hello"); }
    public static void printGreeting2(String[] args) { System.out.println("Hello"); }
    public static void printGreeting3(String[] args) { System.out.println("Hello"); }
    public static void printGreeting4(String[] args) { System.out.println("Hello"); }
    /**
     * Output goes to System.out with a trailing line separator.
     */
    public static void printGreeting5(String[] args) { System.out.println("Hello"); }
    public static void printGreeting6(String[] args) { System.out.println("Hello"); }
    public static void printGreeting7(String[] args) { System.out.println("Hello"); }
    public static void printGreeting8(String[] args) { System.out.println("Hello"); }
    public static void printGreeting9(String[] args) { System.out.println("Hello"); }

    /**
     * The checked exception never leaves the method because the catch rethrows it unchecked, so no
     * throws clause is needed; callers see getCause().getMessage() equal to "Failed".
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

    /**
     * Each call allocates a new Date set to the time of the call, so a caller that mutates it
     * affects no other result.
     */
    public Date currentDate1()
    {
        return new Date();
    }

    public Date currentDate2()
    {
        return new Date();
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

    /**
     * Makes two clock reads: t0, and one for the "<" and "==" tests. "Stood still" means only
     * that the second read matched t0.
     */
    public void checkClockDrift1()
    {
        long t0 = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // "<" can only occur if the wall clock was set back between the reads, since
        // currentTimeMillis is not monotonic.
        if (now < t0)
            System.out.println("Time travelling, woo hoo!");
        else if (now == t0)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Wrapping keeps the original exception as the cause, so its stack trace appears when the
     * RuntimeException is printed.
     */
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

    public Date currentDate3()
    {
        return new Date();
    }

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

    /**
     * With t0 = 1000 and now = 1000 the middle line prints; with now = 1001 the last line prints.
     */
    public void checkClockDrift2()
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

    /**
     * Both reads are local, so nothing carries over between calls and each call prints exactly one
     * line.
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
     * The only output is one of three fixed lines; nothing is returned.
     */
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

    public Date currentDate4()
    {
        return new Date();
    }

    /**
     * Reads less than one millisecond apart give equal values, so the middle branch is taken in
     * that case.
     */
    public void checkClockDrift5()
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

    public Date currentDate5()
    {
        return new Date();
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
     * Two calls in the same millisecond give equal but distinct Date objects.
     */
    public Date currentDate6()
    {
        return new Date();
    }

    public void checkClockDrift6()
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

    public Date currentDate7()
    {
        return new Date();
    }

    public Date currentDate8()
    {
        return new Date();
    }

    /**
     * The loop body is empty and i is local, so the method has no observable effect besides the
     * time spent.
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
        for (int i = 0; i < 10; i++)
        {
        }
    }

    public void spinLoop9()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }

    /**
     * Runs i from 0 to 9 and returns; nothing is computed or stored.
     */
    public void spinLoop10()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }
}
