// Stand-in for JGit's ketch TimeIsUncertainException, which JGit 7 no longer has: the clock could
// not confirm a lease time.
package org.eclipse.jgit.internal.ketch;

import java.io.IOException;

public class TimeIsUncertainException extends IOException {

    private static final long serialVersionUID = 1L;

    public TimeIsUncertainException() {
        super("time is uncertain");
    }

    public TimeIsUncertainException(Exception cause) {
        super("time is uncertain", cause);
    }
}
