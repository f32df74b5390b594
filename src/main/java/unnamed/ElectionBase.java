package unnamed;

import java.io.IOException;
import org.eclipse.jgit.internal.ketch.KetchLeader;
import org.eclipse.jgit.internal.ketch.LogIndex;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.lib.Repository;

/**
 * A leader election round: runs on top of the accepted log entry previousId, and completes by
 * moving the accepted log ref to the commit the round wrote.
 */
public abstract class ElectionBase
{

    /** The ref of the accepted replication log. */
    public static final String ACCEPTED = "refs/txn/accepted";

    protected final KetchLeader leader;

    protected final ObjectId previousId;

    protected ElectionBase(KetchLeader leader, LogIndex previousIndex)
    {
        this.leader = leader;
        this.previousId = previousIndex.copy();
    }

    protected ElectionConfig config()
    {
        return leader.system();
    }

    public abstract void runElection() throws IOException;

    /** Releases what the round held; called once the log ref moved. */
    public abstract void cleanup();

    /** Moves the accepted log ref from previousId to id, only if nobody moved it meanwhile. */
    protected void complete(ObjectId id) throws IOException
    {
        try (Repository store = leader.openStore())
        {
            RefUpdate update = store.updateRef(ACCEPTED);
            // With an expected old id the update is a compare-and-set: if the ref no longer points
            // at previousId it fails instead of overwriting.
            update.setExpectedOldObjectId(previousId);
            update.setNewObjectId(id);
            RefUpdate.Result result = update.update();
            // Only a new ref or a fast-forward counts; every other result, including NO_CHANGE and
            // FORCED, throws and cleanup is skipped.
            if (result != RefUpdate.Result.NEW && result != RefUpdate.Result.FAST_FORWARD)
            {
                throw new IOException(ACCEPTED + " not updated: " + result);
            }
        }
        // Runs only after the ref moved and the store was closed.
        cleanup();
    }
}
