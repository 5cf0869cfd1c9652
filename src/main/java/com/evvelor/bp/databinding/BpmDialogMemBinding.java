/*
 * Binds the memory dialog layout, whose RelativeLayout root also serves as the beRlBpMemory view,
 * along with a close image and a content LinearLayout. inflate builds the tree and bind checks the
 * two children, then returns the holder or throws.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpmDialogMemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout beRlBpMemory;

    public final ImageView ivBtnMemDialogClose;

    public final LinearLayout llBpmMemDialogContent;

    private BpmDialogMemBinding(RelativeLayout rootView, RelativeLayout beRlBpMemory,
            ImageView ivBtnMemDialogClose, LinearLayout llBpmMemDialogContent) {
        this.rootView = rootView;
        this.beRlBpMemory = beRlBpMemory;
        this.ivBtnMemDialogClose = ivBtnMemDialogClose;
        this.llBpmMemDialogContent = llBpmMemDialogContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BpmDialogMemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BpmDialogMemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bpm_dialog_mem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BpmDialogMemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // beRlBpMemory is the root itself, not a child looked up by id. So it is never
            // reported missing, but a root of another class throws ClassCastException here.
            RelativeLayout beRlBpMemory = (RelativeLayout) rootView;

            // The close image is checked first, then the content container. The first one not
            // found is the one named in the error.
            id = R.id.iv_btn_mem_dialog_close;
            ImageView ivBtnMemDialogClose = rootView.findViewById(id);
            if (ivBtnMemDialogClose == null) {
                break missingId;
            }

            id = R.id.ll_bpm_mem_dialog_content;
            LinearLayout llBpmMemDialogContent = rootView.findViewById(id);
            if (llBpmMemDialogContent == null) {
                break missingId;
            }

            // rootView and beRlBpMemory are the same view object, so changes made through either
            // field affect the same view.
            return new BpmDialogMemBinding((RelativeLayout) rootView, beRlBpMemory,
                    ivBtnMemDialogClose, llBpmMemDialogContent);
        }
        // id is set only by the two lookups. So the reported name is always either the close image
        // or the content container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
