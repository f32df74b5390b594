package unnamed;

import org.eclipse.jgit.revwalk.FooterKey;

/**
 * The commit message footers of the election commits.
 */
public final class Footers {

    /** The term of the elected leader, as "Term: 8". */
    public static final FooterKey TERM = new FooterKey("Term");

    /**
     * Never instantiated; the class holds only footer keys.
     */
    private Footers() {
    }
}
