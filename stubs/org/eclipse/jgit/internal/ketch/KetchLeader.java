// Stand-in for JGit's ketch KetchLeader, which JGit 7 no longer has. The real one is a replication
// leader that commands replicas on other machines; this one only hands out its local repository and
// the election settings.
package org.eclipse.jgit.internal.ketch;

import org.eclipse.jgit.lib.Repository;
import unnamed.ElectionConfig;

public class KetchLeader {

    private final Repository repository;
    private final ElectionConfig system;

    public KetchLeader(Repository repository, ElectionConfig system) {
        this.repository = repository;
        this.system = system;
    }

    /** The repository, opened once more; closing it gives the use back. */
    public Repository openStore() {
        repository.incrementOpen();
        return repository;
    }

    public ElectionConfig system() {
        return system;
    }
}
