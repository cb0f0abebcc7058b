/*
 * Checks whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as not installed.
 */
package us.renbenix.filterpoker.model.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {

    /**
     * Whether the package is installed on this device.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
