/*
 * The dialog is built in onCreateDialog. The OK listener is read only when the button is pressed,
 * so setOnClickOKListener may be called before or after showing, and with no listener OK just
 * closes the dialog. The listener is a plain field, so it is not kept when the fragment is
 * recreated.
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
 * Asks before the device is reset to its factory settings; OK runs the listener, cancel just closes.
 */
public class FactoryResetDialog extends DialogFragment {

    public interface OnClickOKListener {
        void onClickOK();
    }

    private OnClickOKListener onClickOKListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Not cancelable, so the back key and touches outside do not close it; only the two
        // buttons do.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(R.string.device_restore_factory_setting)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onClickOKListener != null) {
                        onClickOKListener.onClickOK();
                    }
                });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dismiss());
        return builder.create();
    }

    public void setOnClickOKListener(OnClickOKListener onClickOKListener) {
        this.onClickOKListener = onClickOKListener;
    }
}
