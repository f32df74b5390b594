/*
 * Holds fixed English progress titles and messages in one shared instance returned by get; texts
 * with {0} and {1} carry numbered slots for arguments.
 */
package unnamed;

/**
 * The progress titles and messages of the git readers and checks.
 */
public final class ProgressMessages {

    private static final ProgressMessages INSTANCE = new ProgressMessages();

    public static ProgressMessages get() {
        return INSTANCE;
    }

    public final String checkingRefs = "Checking refs";
    public final String validatingSubmodules = "Validating .gitmodules files";
    public final String checkingConnectivity = "Checking connectivity";
    public final String renameDetectionTask = "Finding renames";
    public final String renameCancelled = "Rename detection was cancelled";
    /**
     * {0} is the allowed maximum and {1} the count actually given.
     */
    public final String tooManyFilters = "Too many filters: at most {0} are allowed, got {1}";
    public final String pathNotFound = "Entry not found by path: {0}";
}
