/*
 * Gives typed access to the be_dialog_factory_reset layout: a TextView found at
 * tv_dialog_admin_download_title and two Buttons, stored as tvFactoryResetBtnCancel and
 * tvFactoryResetBtnConfirm. inflate builds the layout and passes its root to bind, which looks up
 * the three children in order and throws NullPointerException naming the first missing id.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BeDialogFactoryResetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvDialogAdminDownloadTitle;

    /**
     * Typed as Button, so the view at this id must be a Button or a subclass of it, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button tvFactoryResetBtnCancel;

    @NonNull
    public final Button tvFactoryResetBtnConfirm;

    private BeDialogFactoryResetBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvDialogAdminDownloadTitle, @NonNull Button tvFactoryResetBtnCancel,
            @NonNull Button tvFactoryResetBtnConfirm) {
        this.rootView = rootView;
        this.tvDialogAdminDownloadTitle = tvDialogAdminDownloadTitle;
        this.tvFactoryResetBtnCancel = tvFactoryResetBtnCancel;
        this.tvFactoryResetBtnConfirm = tvFactoryResetBtnConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeDialogFactoryResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeDialogFactoryResetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout parameters, and it must be
        // non-null when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.be_dialog_factory_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeDialogFactoryResetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so the error path names the right view; for example, if
            // the title is found but the cancel button is not, the message names
            // tv_factory_reset_btn_cancel.
            id = R.id.tv_dialog_admin_download_title;
            TextView tvDialogAdminDownloadTitle = rootView.findViewById(id);
            if (tvDialogAdminDownloadTitle == null) {
                break missingId;
            }

            id = R.id.tv_factory_reset_btn_cancel;
            Button tvFactoryResetBtnCancel = rootView.findViewById(id);
            if (tvFactoryResetBtnCancel == null) {
                break missingId;
            }

            id = R.id.tv_factory_reset_btn_confirm;
            Button tvFactoryResetBtnConfirm = rootView.findViewById(id);
            if (tvFactoryResetBtnConfirm == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups, so a root that is not a
            // FrameLayout throws ClassCastException instead of the NullPointerException below.
            return new BeDialogFactoryResetBinding((FrameLayout) rootView,
                    tvDialogAdminDownloadTitle, tvFactoryResetBtnCancel, tvFactoryResetBtnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
