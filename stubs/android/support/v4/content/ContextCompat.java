// Stands in for the old support library's android.support.v4.content.ContextCompat (not served; the app uses
// androidx). AndPermission 1.1.2 calls checkSelfPermission only; it hands on to androidx's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
