/*
 * Inflates or wraps the detail screen layout and gives typed, non-null access to its eleven named
 * child views plus the root LinearLayout. The inflate overloads build the view tree and then hand
 * it to bind. bind looks up each child by id in a fixed order and either builds the holder or
 * throws. Callers usually keep the holder and reach views through its public final fields.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.BeBpResultView;

/**
 * Every instance comes from bind, so each public field refers to a view that was found under the
 * root when the instance was built.
 */
public final class BpmActivityDetailBinding implements ViewBinding {
    /**
     * This is the root view given to bind. It is exposed only through getRoot, which returns it
     * with its LinearLayout type.
     */
    private final LinearLayout rootView;

    public final LinearLayout beActionBack;

    public final BeBpResultView beBpResultView;

    public final LinearLayout beBpToolbar;

    public final ImageView ivRecycleBin;

    public final ImageView ivShareDetail;

    public final TextView tvDetailBpmBpValue;

    public final EditText tvDetailBpmNote;

    public final TextView tvDetailBpmPp;

    public final TextView tvDetailBpmPrValue;

    public final TextView tvDetailTitle;

    public final CheckedTextView tvRemarkContentEtHint;

    /**
     * The constructor is private, so bind's checks are the only way in. That keeps every field
     * non-null for the life of the instance.
     */
    private BpmActivityDetailBinding(LinearLayout rootView, LinearLayout beActionBack,
            BeBpResultView beBpResultView, LinearLayout beBpToolbar, ImageView ivRecycleBin,
            ImageView ivShareDetail, TextView tvDetailBpmBpValue, EditText tvDetailBpmNote,
            TextView tvDetailBpmPp, TextView tvDetailBpmPrValue, TextView tvDetailTitle,
            CheckedTextView tvRemarkContentEtHint) {
        this.rootView = rootView;
        this.beActionBack = beActionBack;
        this.beBpResultView = beBpResultView;
        this.beBpToolbar = beBpToolbar;
        this.ivRecycleBin = ivRecycleBin;
        this.ivShareDetail = ivShareDetail;
        this.tvDetailBpmBpValue = tvDetailBpmBpValue;
        this.tvDetailBpmNote = tvDetailBpmNote;
        this.tvDetailBpmPp = tvDetailBpmPp;
        this.tvDetailBpmPrValue = tvDetailBpmPrValue;
        this.tvDetailTitle = tvDetailTitle;
        this.tvRemarkContentEtHint = tvRemarkContentEtHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BpmActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout gets no parent layout params and stays detached. The
        // caller then places getRoot, for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BpmActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it only supplies layout params, and
        // inflate returns the layout's own root rather than the parent. bind needs that root.
        View root = inflater.inflate(R.layout.bpm_activity_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BpmActivityDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view it was looking
        // for. A successful pass returns from inside the block, so the code after it runs only on
        // failure.
        missingId: {
            // Lookups run in this order and stop at the first miss. If several views are absent,
            // only the earliest one in this sequence is named in the error.
            id = R.id.be_action_back;
            LinearLayout beActionBack = rootView.findViewById(id);
            if (beActionBack == null) {
                break missingId;
            }

            id = R.id.be_bp_result_view;
            BeBpResultView beBpResultView = rootView.findViewById(id);
            if (beBpResultView == null) {
                break missingId;
            }

            id = R.id.be_bp_toolbar;
            LinearLayout beBpToolbar = rootView.findViewById(id);
            if (beBpToolbar == null) {
                break missingId;
            }

            id = R.id.iv_recycle_bin;
            ImageView ivRecycleBin = rootView.findViewById(id);
            if (ivRecycleBin == null) {
                break missingId;
            }

            id = R.id.iv_share_detail;
            ImageView ivShareDetail = rootView.findViewById(id);
            if (ivShareDetail == null) {
                break missingId;
            }

            id = R.id.tv_detail_bpm_bp_value;
            TextView tvDetailBpmBpValue = rootView.findViewById(id);
            if (tvDetailBpmBpValue == null) {
                break missingId;
            }

            id = R.id.tv_detail_bpm_note;
            EditText tvDetailBpmNote = rootView.findViewById(id);
            if (tvDetailBpmNote == null) {
                break missingId;
            }

            id = R.id.tv_detail_bpm_pp;
            TextView tvDetailBpmPp = rootView.findViewById(id);
            if (tvDetailBpmPp == null) {
                break missingId;
            }

            id = R.id.tv_detail_bpm_pr_value;
            TextView tvDetailBpmPrValue = rootView.findViewById(id);
            if (tvDetailBpmPrValue == null) {
                break missingId;
            }

            id = R.id.tv_detail_title;
            TextView tvDetailTitle = rootView.findViewById(id);
            if (tvDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_remark_content_et_hint;
            CheckedTextView tvRemarkContentEtHint = rootView.findViewById(id);
            if (tvRemarkContentEtHint == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout. The
            // same applies to any child whose id matches a view of a different class.
            return new BpmActivityDetailBinding((LinearLayout) rootView, beActionBack,
                    beBpResultView, beBpToolbar, ivRecycleBin, ivShareDetail, tvDetailBpmBpValue,
                    tvDetailBpmNote, tvDetailBpmPp, tvDetailBpmPrValue, tvDetailTitle,
                    tvRemarkContentEtHint);
        }
        // For example, if tv_detail_bpm_note is absent, id still holds R.id.tv_detail_bpm_note.
        // getResourceName then yields a string in package:id/tv_detail_bpm_note form, and that
        // string is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
