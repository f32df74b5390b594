/*
 * Verifies after a push that objects reachable from the new command targets are available,
 * treating anything reachable from the known tips as present. checkConnectivity runs prepareWalk,
 * checkCommitsReachable and checkObjectsReachable in that order on one ObjectWalk. The progress
 * task is ended in the finally block even when prepareWalk finds nothing to start from.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdSubclassMap;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.revwalk.ObjectWalk;
import org.eclipse.jgit.revwalk.RevBlob;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.transport.ReceiveCommand;

/**
 * Checks that the objects reachable from the received commands are present,
 * walking the commits first and then the remaining objects.
 */
public final class ConnectivityChecker implements org.eclipse.jgit.transport.ConnectivityChecker {

    @Override
    public void checkConnectivity(ConnectivityCheckInfo ctx, Set<ObjectId> tips, ProgressMonitor progress) throws MissingObjectException, IOException {
        // Total work is passed as 0, so the monitor gets no expected size; each update(1) counts
        // one start, tip or walked object.
        progress.beginTask(ProgressMessages.get().checkingConnectivity, 0);
        try (ObjectWalk ow = new ObjectWalk(ctx.getRepository())) {
            if (!prepareWalk(ctx, ow, tips, progress)) {
                return;
            }
            checkCommitsReachable(ctx, ow, progress);
            checkObjectsReachable(ctx, ow, progress);
        }
        finally {
            progress.endTask();
        }
    }

    /**
     * Each commit from next() counts as one unit of progress. Without the deep check the loop
     * still drains the commits, which must happen before nextObject() yields trees and blobs.
     */
    private void checkCommitsReachable(ConnectivityCheckInfo ctx, ObjectWalk ow, ProgressMonitor progress) throws IOException {
        RevObject c;
        ObjectIdSubclassMap<ObjectId> have = ctx.getParser().getNewObjectIds();
        while ((c = ow.next()) != null) {
            progress.update(1);

            // A commit counts as present if flagged UNINTERESTING or listed in the parser's new objects; only
            // the deep check enforces this.
            if (ctx.isCheckObjects() && !c.has(RevFlag.UNINTERESTING) && !have.contains(c)) {
                throw new MissingObjectException(c, "commit");
            }
        }
    }

    /**
     * Reuses the walk left by checkCommitsReachable, so nextObject() returns the trees and blobs
     * reachable from the walked commits and not from the tips.
     */
    private void checkObjectsReachable(ConnectivityCheckInfo ctx, ObjectWalk ow, ProgressMonitor progress) throws IOException {
        RevObject obj;
        ObjectIdSubclassMap<ObjectId> have = ctx.getParser().getNewObjectIds();
        while ((obj = ow.nextObject()) != null) {
            progress.update(1);
            // Objects flagged UNINTERESTING are skipped in both modes.
            if (obj.has(RevFlag.UNINTERESTING)) {
                continue;
            }

            if (ctx.isCheckObjects()) {
                if (!have.contains(obj)) {
                    throw new MissingObjectException(obj, obj.getType());
                }
            }
            else {
                // Without the deep check only blobs are verified, against the repository's object
                // database; trees and tags pass unchecked.
                if (obj instanceof RevBlob && !ctx.getRepository().getObjectDatabase().has(obj)) {
                    throw new MissingObjectException(obj, "blob");
                }
            }
        }
        // Every base object the parser used must have been marked UNINTERESTING by the walk,
        // meaning it is reachable from a tip. A base outside that set raises
        // MissingObjectException with its own type.
        if (ctx.isCheckObjects()) {
            for (ObjectId d : ctx.getParser().getBaseObjectIds()) {
                RevObject boundary = ow.parseAny(d);
                if (!boundary.has(RevFlag.UNINTERESTING)) {
                    throw new MissingObjectException(boundary, boundary.getType());
                }
            }
        }
    }

    private boolean prepareWalk(ConnectivityCheckInfo ctx, ObjectWalk ow, Set<ObjectId> tips, ProgressMonitor progress) throws IOException {
        // Boundary sorting is turned on only for the deep check and only when the parser reported
        // base objects, since those are the objects the final loop in checkObjectsReachable looks
        // up.
        boolean doLookForTreesInBoundary = false;
        if (ctx.isCheckObjects()) {
            doLookForTreesInBoundary = !ctx.getParser().getBaseObjectIds().isEmpty();
            ow.sort(RevSort.TOPO);
            if (doLookForTreesInBoundary) {
                ow.sort(RevSort.BOUNDARY, true);
            }
        }

        boolean hasStart = false;
        for (ReceiveCommand cmd : ctx.getCommands()) {
            // A command becomes a walk start only if it is still NOT_ATTEMPTED, is not a delete,
            // and its new id is not already a tip. A push of only deletes, or only of ids already
            // in tips, leaves hasStart false and the check is skipped.
            if (cmd.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED
                    && cmd.getType() != ReceiveCommand.Type.DELETE
                    && !tips.contains(cmd.getNewId())) {
                ow.markStart(ow.parseAny(cmd.getNewId()));
                hasStart = true;
                progress.update(1);
            }
        }
        if (!hasStart) {
            return false;
        }
        for (ObjectId d : tips) {
            RevObject o = ow.parseAny(d);
            ow.markUninteresting(o);
            progress.update(1);

            // Tips are peeled, tags to their targets and commits to their root trees, and those
            // trees are also marked UNINTERESTING so that base trees count as reachable in the
            // final check.
            if (doLookForTreesInBoundary) {
                RevObject peeled = ow.peel(o);
                if (peeled instanceof RevCommit) {
                    peeled = ((RevCommit) peeled).getTree();
                }
                if (peeled instanceof RevTree) {
                    ow.markUninteresting(peeled);
                }
            }
        }
        return true;
    }
}
