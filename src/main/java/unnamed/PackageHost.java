package unnamed;

import android.content.Context;

/**
 * The owner of a {@link PackageCheckTask}: holds the context that the check runs in and is called
 * back when the target package passes the check.
 */
public abstract class PackageHost {

    private final Context context;

    protected PackageHost(Context context) {
        this.context = context;
    }

    /**
     * Static and package-private, so only classes in this package reach the context.
     */
    static Context getContext(PackageHost host) {
        return host.context;
    }

    public abstract void onPackageVerified();
}
