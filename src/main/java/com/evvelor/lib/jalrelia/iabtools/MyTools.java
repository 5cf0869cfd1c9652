/*
 * Shows a message as a short toast on the given context.
 */
package com.evvelor.lib.jalrelia.iabtools;

import android.content.Context;
import android.widget.Toast;

public class MyTools {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
