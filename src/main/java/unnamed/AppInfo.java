package unnamed;

/**
 * The app's version information, from BuildConfig.
 */
public final class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo info() {
        return INSTANCE;
    }

    public String getVersionName() {
        // The mine tab's version_text is expected to show exactly this value.
        return BuildConfig.VERSION_NAME;
    }

    /** Nothing sets an ext flag, so the extra section stays hidden. */
    public boolean isExt() {
        return false;
    }
}
