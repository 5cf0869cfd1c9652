/*
 * Binds the loading dialog layout, with two image views and a progress text under a
 * ConstraintLayout root. inflate produces the view tree, and bind finds the three children in
 * order. bind then either returns the holder or throws naming the first absent id.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

/**
 * getRoot returns the ConstraintLayout root, for example to set as a dialog's content. The three
 * fields give direct access to the children.
 */
public final class BpmDialogLoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView bpmIvDialogLoading;

    public final ImageView bpmIvDialogSyncOk;

    public final TextView tvProgressState;

    private BpmDialogLoadingBinding(ConstraintLayout rootView, ImageView bpmIvDialogLoading,
            ImageView bpmIvDialogSyncOk, TextView tvProgressState) {
        this.rootView = rootView;
        this.bpmIvDialogLoading = bpmIvDialogLoading;
        this.bpmIvDialogSyncOk = bpmIvDialogSyncOk;
        this.tvProgressState = tvProgressState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BpmDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BpmDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root, which is what
        // bind casts and searches.
        View root = inflater.inflate(R.layout.bpm_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BpmDialogLoadingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Each lookup assigns id before searching, so a break carries out the id of the view just
        // found missing.
        missingId: {
            id = R.id.bpm_iv_dialog_loading;
            ImageView bpmIvDialogLoading = rootView.findViewById(id);
            if (bpmIvDialogLoading == null) {
                break missingId;
            }

            // bpm_iv_dialog_sync_ok is checked only after bpm_iv_dialog_loading is found. If both
            // are absent, the loading image is the one named.
            id = R.id.bpm_iv_dialog_sync_ok;
            ImageView bpmIvDialogSyncOk = rootView.findViewById(id);
            if (bpmIvDialogSyncOk == null) {
                break missingId;
            }

            id = R.id.tv_progress_state;
            TextView tvProgressState = rootView.findViewById(id);
            if (tvProgressState == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException instead
            // of the missing-view error.
            return new BpmDialogLoadingBinding((ConstraintLayout) rootView, bpmIvDialogLoading,
                    bpmIvDialogSyncOk, tvProgressState);
        }
        // For example, with tv_progress_state absent, the first two checks pass and the message
        // ends with that id's package:id/tv_progress_state name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
