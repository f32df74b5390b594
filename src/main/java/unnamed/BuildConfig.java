package unnamed;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String DEBUG_PACKAGE = "com.example.support.debug";
    public static final int VERSION_CODE = 30001;
    public static final String VERSION_NAME = "3.0.0.1";
}
