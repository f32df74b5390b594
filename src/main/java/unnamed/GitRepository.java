package unnamed;

/**
 * A repository as TreeConfig needs it: a source of object readers, handed in by the caller.
 */
public interface GitRepository {
    /**
     * Implementations decide whether each call gives a new reader.
     */
    ObjectDatabaseReader openReader();
}
