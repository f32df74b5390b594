package unnamed;

import java.time.Duration;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.util.time.MonotonicClock;
import org.eclipse.jgit.util.time.ProposedTimestamp;

/**
 * What an election needs to know of the system: who writes the commits, the clock, how long a
 * lease may be waited for, whether time must be monotonic, and the text added to the message.
 */
public class ElectionConfig
{

    private final PersonIdent ident;
    private final MonotonicClock clock;
    private final Duration leaseTimeout;
    private final boolean requiresMonotonicTime;
    private final String messageText;

    public ElectionConfig(PersonIdent ident, MonotonicClock clock, Duration leaseTimeout,
            boolean requiresMonotonicTime, String messageText)
    {
        // No argument is checked; a null surfaces only where that value is used.
        this.ident = ident;
        this.clock = clock;
        this.leaseTimeout = leaseTimeout;
        this.requiresMonotonicTime = requiresMonotonicTime;
        this.messageText = messageText;
    }

    public Duration leaseTimeout()
    {
        return leaseTimeout;
    }

    public boolean requiresMonotonicTime()
    {
        return requiresMonotonicTime;
    }

    public MonotonicClock clock()
    {
        return clock;
    }

    public String messageText()
    {
        return messageText;
    }

    /** The identity of the commits, dated at the lease's time. */
    public PersonIdent newIdent(ProposedTimestamp lease)
    {
        // Keeps the name and email of ident but takes the lease's time, so each commit is dated at
        // its proposed timestamp.
        return new PersonIdent(ident, lease.instant());
    }
}
