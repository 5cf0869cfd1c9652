/*
 * Shows the given text in a short toast, and does nothing when the context is null.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String tip) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }
}
