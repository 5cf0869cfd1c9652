/*
 * Shows at most one blocking, non-cancelable progress dialog at a time, held in a static field.
 * show dismisses any earlier dialog before creating a new one. Exceptions from either call are
 * printed and swallowed.
 */
package com.evvelor.bp.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.evvelor.bp.R;

/**
 * Custom progress dialog
 */
public class JProgressDialog {

    /**
     * Shared by all callers. It is null when no dialog is showing.
     */
    private static ProgressDialog progressDialog;

    public static void show(Context context) {
        try {
            // Clears the previous dialog so only one stays on screen.
            cancel();
            progressDialog = new ProgressDialog(context, R.style.JDialogStyle);
            progressDialog.show();
            // Set after show, so the custom layout replaces the dialog's default content.
            progressDialog.setContentView(R.layout.bp_widget_j_progress_dialog);
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancel() {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
