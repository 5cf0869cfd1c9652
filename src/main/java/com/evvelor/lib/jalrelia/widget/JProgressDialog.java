/*
 * Keeps one tracked progress dialog in a static field that every caller shares. show closes the
 * tracked dialog before it builds a new one in the library dialog style, and cancel closes the
 * dialog and forgets it.
 */
package com.evvelor.lib.jalrelia.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.evvelor.lib.jalrelia.R;

/**
 * One shared, not cancellable progress dialog: show() replaces any dialog still showing, cancel()
 * closes it.
 */
public class JProgressDialog {

    private static ProgressDialog progressDialog;

    public static void show(Context context) {
        try {
            // Closing first stops a showing dialog from losing its only reference when the field
            // is overwritten.
            cancel();
            progressDialog = new ProgressDialog(context, R.style.JDialogStyle);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            // Failures are only logged, so callers never see an error.
            e.printStackTrace();
        }
    }

    public static void cancel() {
        try {
            if (progressDialog != null) progressDialog.cancel();
            // The field is cleared even when no dialog was set, so a second cancel does nothing.
            progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
