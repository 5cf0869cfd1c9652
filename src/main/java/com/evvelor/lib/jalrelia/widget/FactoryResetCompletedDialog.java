/*
 * Builds a plain alert with one message and an OK button. The button's listener is null, so a
 * click only dismisses the dialog. The fragment holds no state and sends no result back.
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
 * Tells that the factory reset has finished; OK closes it.
 */
public class FactoryResetCompletedDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.factory_reset_completed)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
