package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package checks between this app and another installed package.
 */
public final class PackageCheckUtils {

    private PackageCheckUtils() {
    }

    /** True when the target package is installed and signed with the same certificates as pkg. */
    public static boolean isPackageValid(Context context, String pkg, String targetPkg) {
        // A package that is not installed gives SIGNATURE_UNKNOWN_PACKAGE, so this returns false
        // rather than throwing.
        return context.getPackageManager().checkSignatures(pkg, targetPkg) == PackageManager.SIGNATURE_MATCH;
    }
}
