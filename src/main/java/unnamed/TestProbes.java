/*
 * Probe methods without fields or shared state, so each call stands alone. The static
 * printGreeting methods print "Hello" and ignore args. The checkClockDrift methods take two
 * consecutive System.currentTimeMillis readings and print whether the second was lower, equal or
 * higher. Every throwWrapped call ends with a RuntimeException around a checked Exception, the
 * currentDate methods return a new Date, and the spinLoop methods run an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class TestProbes
{
    /**
     * Ignores args, so it behaves the same for any array, including null.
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
    public static void printGreeting10(String[] args) { System.out.println("Hello"); }

    /**
     * Reads the wall clock twice, so the printed line depends on when each read happens.
     */
    public void checkClockDrift1()
    {
        long t0 = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // Example: t0 = 2000 and now = 1999 prints the first line, which needs the wall clock to
        // be set back between the two reads.
        if (now < t0)
            System.out.println("Time travelling, woo hoo!");
        else if (now == t0)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Equal readings mean both calls fell in the same millisecond; they do not show that the clock
     * stopped.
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
     * The catch block always runs because the try block always throws, so the method never returns
     * normally.
     */
    public void throwWrapped1()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            // Passing e as the cause keeps the "Failed" message and the original stack trace
            // reachable through getCause.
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

    /**
     * Returns a new, mutable Date on each call; changes made by a caller stay local to that
     * object.
     */
    public Date currentDate1()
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

    public Date currentDate2()
    {
        return new Date();
    }

    public Date currentDate3()
    {
        return new Date();
    }

    /**
     * The exception is created and thrown in the same statement, so the try block has no other
     * work that could fail.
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

    /**
     * Nothing is returned; callers can only observe the printed line.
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

    /**
     * The Date holds the current time in milliseconds since the epoch, as System.currentTimeMillis
     * reports it.
     */
    public Date currentDate4()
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

    /**
     * Two calls in one millisecond yield equal Dates that are still separate objects.
     */
    public Date currentDate5()
    {
        return new Date();
    }

    public Date currentDate6()
    {
        return new Date();
    }

    /**
     * Because the two reads follow directly, the else branch needs at least one millisecond to
     * pass between them.
     */
    public void checkClockDrift7()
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

    public void checkClockDrift8()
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

    public void checkClockDrift9()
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
     * Each of the three branches prints one fixed line, and exactly one of them runs per call.
     */
    public void checkClockDrift10()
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
     * With no argument, the Date reflects the moment of the call rather than a caller-supplied
     * time.
     */
    public Date currentDate7()
    {
        return new Date();
    }

    public Date currentDate8()
    {
        return new Date();
    }

    /**
     * Callers must catch RuntimeException; a handler for checked exceptions only will not stop
     * this one.
     */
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

    /**
     * The counter is local and the body is empty, so the method leaves no trace besides the time
     * spent.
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

    /**
     * Returns nothing and changes no state.
     */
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

    /**
     * Loops for i = 0 through 9 and then returns, with no output.
     */
    public void spinLoop6()
    {
        for (int i = 0; i < 10; i++)
        {
        }
    }
}
