/*
 * A dialog fragment builds an alert with the low-power message and a single OK button that calls a
 * listener set by the host. The listener is a plain field, not an argument. A fragment that the
 * framework recreates therefore starts with no listener.
 */
package com.evvelor.lib.jalrelia.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evvelor.lib.jalrelia.R;

/**
 * Tells that the battery is too low to update; OK runs the listener.
 */
public class LowPowerDialog extends DialogFragment {

    public interface OnClickOKListener {
        void onClickOK();
    }

    private OnClickOKListener onClickOKListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Calling setCancelable on the fragment stops a back press or an outside touch from
        // closing the dialog, so the user has to press OK.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(R.string.low_power)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With no listener set, OK only dismisses the dialog.
                    if (onClickOKListener != null) {
                        onClickOKListener.onClickOK();
                    }
                });

        return builder.create();
    }

    public void setOnClickOKListener(OnClickOKListener onClickOKListener) {
        this.onClickOKListener = onClickOKListener;
    }
}
