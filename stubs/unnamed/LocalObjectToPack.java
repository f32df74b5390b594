package unnamed;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.StoredObjectRepresentation;
import org.eclipse.jgit.lib.AnyObjectId;

/**
 * Stand-in for JGit's package-private LocalObjectToPack: an object to pack, and the stored copy
 * chosen for it and its pack.
 */
final class LocalObjectToPack extends ObjectToPack {

    PackEntry pack;
    PackEntry.StoredCopy copy;

    LocalObjectToPack(AnyObjectId id, int type) {
        super(id, type);
    }

    @Override
    public void select(StoredObjectRepresentation representation) {
        copy = (PackEntry.StoredCopy) representation;
        pack = copy.pack;
    }
}
