package unnamed;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.StoredObjectRepresentation;
import org.eclipse.jgit.lib.AnyObjectId;

/**
 * Stand-in for JGit's package-private LocalObjectToPack: an object to pack, and the pack and offset
 * of the stored copy chosen for it.
 */
final class LocalObjectToPack extends ObjectToPack {

    PackEntry pack;
    long storedOffset;

    LocalObjectToPack(AnyObjectId id, int type) {
        super(id, type);
    }

    @Override
    public void select(StoredObjectRepresentation representation) {
        PackEntry.StoredCopy copy = (PackEntry.StoredCopy) representation;
        pack = copy.pack;
        storedOffset = copy.offset;
    }
}
