/*
 * Tries to make this node leader by writing one new commit to the leader's store. runElection
 * opens the store, a proposed timestamp used as the lease, and an inserter. electSelf builds and
 * inserts a commit carrying the next term. runElection then flushes that commit, waits out the
 * lease and passes the new id to complete. electSelf also records the term in electionTerm, which
 * getElectionTerm returns.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.jgit.internal.ketch.KetchLeader;
import org.eclipse.jgit.internal.ketch.LogIndex;
import org.eclipse.jgit.internal.ketch.TimeIsUncertainException;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.util.time.ProposedTimestamp;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Elects "self" as leader.
 * <p>
 * An election attempt writes a new commit whose message carries the next term.
 */
public class LeaderElection extends ElectionBase
{
    private static final Logger logger = LoggerFactory.getLogger(LeaderElection.class);

    /**
     * Zero until electSelf first runs; each attempt overwrites it with the term written into its
     * commit.
     */
    private long electionTerm;

    public LeaderElection(KetchLeader leader, LogIndex logIndex)
    {
        super(leader, logIndex);
    }

    /**
     * Waits at most config().leaseTimeout() for the proposed time to pass; an interrupt or timeout
     * becomes TimeIsUncertainException, so runElection never reaches complete.
     */
    private void awaitLease(ProposedTimestamp lease) throws IOException
    {
        try
        {
            lease.blockUntil(config().leaseTimeout());
        }
        catch (InterruptedException | TimeoutException ex)
        {
            throw new TimeIsUncertainException(ex);
        }
    }

    private ObjectId electSelf(Repository store, ProposedTimestamp lease, ObjectInserter inserter) throws IOException
    {
        CommitBuilder commit = new CommitBuilder();

        // A zero previousId means there is no earlier commit, so the else branch starts the
        // history at term 1.
        if (!ObjectId.zeroId().equals(previousId))
        {
            try (RevWalk walk = new RevWalk(store))
            {
                RevCommit c = walk.parseCommit(previousId);
                // Example: the previous commit is at 1000 s, the lease reads 998 s and monotonic
                // time is required, so the attempt aborts.
                if (config().requiresMonotonicTime() && lease.read(TimeUnit.SECONDS) < c.getCommitTime())
                    throw new TimeIsUncertainException();

                // The parent's tree is reused, so only the parent, idents and message differ from
                // the previous commit.
                commit.setTreeId(c.getTree());
                commit.setParentId(previousId);
                // A parent with no term footer counts as term 0, giving term 1; a parent at term 4
                // gives 5.
                electionTerm = parseTerm(c.getFooterLines(Footers.TERM)) + 1;
            }
        }
        else
        {
            // Create an initial commit with an empty tree.
            electionTerm = 1;
            commit.setTreeId(inserter.insert(new TreeFormatter()));
        }


        // The message is "<footer name>: <term>", plus one space and the system text when that
        // text is non-empty.
        StringBuilder msg = new StringBuilder();
        msg.append(Footers.TERM.getName());
        msg.append(": ");
        msg.append(electionTerm);

        String text = leader.system().messageText();
        if (text != null && !text.isEmpty())
        {
            msg.append(' ');
            msg.append(text);
        }

        commit.setAuthor(leader.system().newIdent(lease));
        commit.setCommitter(commit.getAuthor());
        commit.setMessage(msg.toString());

        if (logger.isDebugEnabled())
            logger.debug("Trying to elect myself " + commit);
        return inserter.insert(commit);
    }

    /**
     * Uses only the first footer line, up to its first space: "7 foo" gives 7, no lines give 0,
     * and a non-number throws NumberFormatException.
     */
    private static long parseTerm(List<String> lines)
    {
        if (lines.isEmpty())
            return 0;

        String line = lines.get(0);
        int sp = line.indexOf(' ');
        return Long.parseLong(sp > 0 ? line.substring(0, sp) : line, 10);
    }

    @Override
    public void runElection() throws IOException
    {
        ObjectId id;
        try (Repository store = leader.openStore();
             ProposedTimestamp lease = config().clock().propose();
             ObjectInserter inserter = store.newObjectInserter())
        {
            // The flush writes the commit before the lease is waited out. complete runs only after
            // the store, lease and inserter are closed.
            id = electSelf(store, lease, inserter);
            inserter.flush();
            awaitLease(lease);
        }
        complete(id);
    }

    public long getElectionTerm()
    {
        return electionTerm;
    }

    @Override
    public void cleanup()
    {
    }
}
