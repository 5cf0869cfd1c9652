// Stands in for the old support library's android.support.v4.app.AppOpsManagerCompat (not served; the app uses
// androidx). AndPermission 1.1.2 calls these two to check a permission's app-op; they hand on to androidx's class.
package android.support.v4.app;

import android.content.Context;

public final class AppOpsManagerCompat {

    private AppOpsManagerCompat() {
    }

    public static String permissionToOp(String permission) {
        return androidx.core.app.AppOpsManagerCompat.permissionToOp(permission);
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        return androidx.core.app.AppOpsManagerCompat.noteProxyOp(context, op, proxiedPackageName);
    }
}
