/*
 * Builds implicit Intents with the action "IntentTransfer" that carry a target path under
 * "path_key" and, optionally, a theme int under "theme_key". Two helpers start the Intent at once,
 * and the third returns it unsent.
 */
package com.evvelor.baselib.tools;

import android.content.Context;
import android.content.Intent;

public class IntentTool {
    public static void startActivityWithoutData(Context context, String path) {
        Intent intent = new Intent().setAction("IntentTransfer").putExtra("path_key", path);
        context.startActivity(intent);
    }


    public static void startActivityWithStyle(Context context, String path, int theme) {
        Intent intent = new Intent().setAction("IntentTransfer")
                .putExtra("path_key", path)
                .putExtra("theme_key", theme);
        context.startActivity(intent);
    }


    public static Intent getTransferIntent(String path) {
        return new Intent().setAction("IntentTransfer").putExtra("path_key", path);
    }
}
