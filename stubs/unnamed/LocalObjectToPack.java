package unnamed;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.lib.AnyObjectId;

/**
 * Stand-in for JGit's package-private LocalObjectToPack: an object to pack and the pack it is in.
 */
final class LocalObjectToPack extends ObjectToPack {

    PackEntry pack;

    LocalObjectToPack(AnyObjectId id, int type) {
        super(id, type);
    }
}
