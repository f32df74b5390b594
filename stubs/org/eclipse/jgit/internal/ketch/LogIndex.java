// Stand-in for JGit's ketch LogIndex, which JGit 7 no longer has: the id of a replication log entry.
package org.eclipse.jgit.internal.ketch;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;

public class LogIndex extends ObjectId {

    public LogIndex(AnyObjectId id) {
        super(id);
    }
}
