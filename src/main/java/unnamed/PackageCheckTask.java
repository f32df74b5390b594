package unnamed;

import android.text.TextUtils;

/**
 * Calls {@link PackageHost#onPackageVerified()} on the owner when the given
 * package name is not empty and passes {@link PackageCheckUtils#isPackageValid}.
 */
public final class PackageCheckTask implements Runnable {
    public final PackageHost owner;
    public final String pkgName;

    public PackageCheckTask(PackageHost owner, String pkg) {
        this.owner = owner;
        this.pkgName = pkg;
    }

    @Override
    public final void run() {
        // Returns without calling back when the owner has no context, the target name is null or
        // empty, or validation fails.
        if (PackageHost.getContext(owner) == null) return;
        String targetPkg = this.pkgName;
        if (TextUtils.isEmpty(targetPkg)) return;
        String pkg = PackageHost.getContext(owner).getPackageName();
        if (!PackageCheckUtils.isPackageValid(PackageHost.getContext(owner), pkg, targetPkg)) return;
        owner.onPackageVerified();
    }
}
