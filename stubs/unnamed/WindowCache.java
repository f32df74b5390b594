package unnamed;

/**
 * Stand-in for JGit's package-private window cache: windows are read fresh, so it holds nothing.
 */
final class WindowCache {
}
