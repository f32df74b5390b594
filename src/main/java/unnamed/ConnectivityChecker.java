package unnamed;

import java.io.IOException;
import java.util.Set;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevBlob;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.transport.ReceiveCommand;

/**
 * Checks that the objects reachable from the received commands are present,
 * walking the commits first and then the remaining objects.
 */
public final class ConnectivityChecker implements ConnectivityCheck {

    @Override
    public void check(CheckContext ctx, Set<ObjectId> tips, ProgressTracker progress) throws MissingObjectException, IOException {
        progress.beginTask(ProgressMessages.get().checkingConnectivity, 0);
        try (ObjectWalker ow = new ObjectWalker(ctx.getRepository())) {
            // False means no command gave a start point, so both walks would be empty.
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

    private void checkCommitsReachable(CheckContext ctx, ObjectWalker ow, ProgressTracker progress) throws IOException {
        RevObject c;
        ObjectIdSet<ObjectId> have = ctx.getNegotiation().getHaves();
        while ((c = ow.nextCommit()) != null) {
            progress.update(1);

            // A commit counts as present if flagged SEEN or listed in the negotiated haves; only
            // the deep check enforces this.
            if (ctx.isDeepCheck() && !c.has(RevFlag.SEEN) && !have.contains(c)) {
                throw new MissingObjectException(c, "commit");
            }
        }
    }

    private void checkObjectsReachable(CheckContext ctx, ObjectWalker ow, ProgressTracker progress) throws IOException {
        RevObject obj;
        ObjectIdSet<ObjectId> have = ctx.getNegotiation().getHaves();
        while ((obj = ow.nextObject()) != null) {
            progress.update(1);
            // Objects already SEEN are skipped in both modes.
            if (obj.has(RevFlag.SEEN)) {
                continue;
            }

            if (ctx.isDeepCheck()) {
                if (!have.contains(obj)) {
                    throw new MissingObjectException(obj, obj.getType());
                }
            }
            else {
                // Without the deep check only blobs are verified, against the repository blob
                // cache; trees and tags pass unchecked.
                if (obj instanceof RevBlob && !ctx.getRepository().getBlobCache().contains(obj)) {
                    throw new MissingObjectException(obj, "blob");
                }
            }
        }
        // Every boundary id must have been reached by the walk, or the pushed history does not
        // connect to it.
        if (ctx.isDeepCheck()) {
            for (ObjectId d : ctx.getNegotiation().getBoundaryIds()) {
                RevObject boundary = ow.parse(d);
                if (!boundary.has(RevFlag.SEEN)) {
                    throw new MissingObjectException(boundary, boundary.getType());
                }
            }
        }
    }

    private boolean prepareWalk(CheckContext ctx, ObjectWalker ow, Set<ObjectId> tips, ProgressTracker progress) throws IOException {
        boolean doLookForTreesInBoundary = false;
        if (ctx.isDeepCheck()) {
            doLookForTreesInBoundary = !ctx.getNegotiation().getBoundaryIds().isEmpty();
            // Topological order is set only for the deep check; boundary output is added only when
            // boundary ids exist.
            ow.sort(RevSort.TOPO);
            if (doLookForTreesInBoundary) {
                ow.sort(RevSort.BOUNDARY, true);
            }
        }

        boolean hasStart = false;
        for (ReceiveCommand cmd : ctx.getCommands()) {
            // Only pending, non-delete commands whose new id is not already a tip start the walk.
            if (cmd.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED
                    && cmd.getType() != ReceiveCommand.Type.DELETE
                    && !tips.contains(cmd.i())) {
                ow.markStart(ow.parse(cmd.i()));
                hasStart = true;
                progress.update(1);
            }
        }
        if (!hasStart) {
            return false;
        }
        for (ObjectId d : tips) {
            RevObject o = ow.parse(d);
            ow.markUninteresting(o);
            progress.update(1);

            // Tip trees are also marked uninteresting so their contents are not walked when
            // boundaries are used.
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
