/*
 * Keeps at most one static, non-cancelable progress dialog. show closes any existing dialog before
 * building a new one with a custom layout. cancel dismisses the dialog and clears the reference.
 * Both methods only print their exceptions.
 */
package com.evvelor.lib.duoek.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.evvelor.lib.duoek.R;

public class JProgressDialog {


    /**
     * Holds the Context from the last show call until cancel clears the reference.
     */
    private static ProgressDialog progressDialog;

    public static void show(Context context) {
        try{
            cancel();

            progressDialog = new ProgressDialog(context, R.style.DuoekJDialogStyle);
            progressDialog.show();
            progressDialog.setContentView(R.layout.duoek_widget_j_progress_dialog);
            progressDialog.setCancelable(false);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void cancel() {
        try{
            if(progressDialog != null) progressDialog.cancel();
            progressDialog = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
