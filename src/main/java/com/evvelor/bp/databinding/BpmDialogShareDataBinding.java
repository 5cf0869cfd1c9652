/*
 * Binds the share-data dialog layout, giving typed access to a confirm control, a close image and
 * five TextView options under a LinearLayout root. Two of the options are named for formats and
 * three for time ranges. inflate builds the tree and calls bind, which looks up the seven views in
 * order. bind then returns the holder or throws naming the first absent id.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

/**
 * All seven public fields are non-null once bind returns. Callers can set listeners or selection
 * state on them without null checks.
 */
public final class BpmDialogShareDataBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView dialogTvBtnConfirm;

    public final ImageView ivDialogShareClose;

    public final TextView tvFormatCsv;

    public final TextView tvFormatPdf;

    public final TextView tvLatestDay7;

    public final TextView tvLatestMonth1;

    public final TextView tvLatestMonth3;

    /**
     * The private constructor stores the references as given. bind has already checked each one
     * for null.
     */
    private BpmDialogShareDataBinding(LinearLayout rootView, TextView dialogTvBtnConfirm,
            ImageView ivDialogShareClose, TextView tvFormatCsv, TextView tvFormatPdf,
            TextView tvLatestDay7, TextView tvLatestMonth1, TextView tvLatestMonth3) {
        this.rootView = rootView;
        this.dialogTvBtnConfirm = dialogTvBtnConfirm;
        this.ivDialogShareClose = ivDialogShareClose;
        this.tvFormatCsv = tvFormatCsv;
        this.tvFormatPdf = tvFormatPdf;
        this.tvLatestDay7 = tvLatestDay7;
        this.tvLatestMonth1 = tvLatestMonth1;
        this.tvLatestMonth3 = tvLatestMonth3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BpmDialogShareDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BpmDialogShareDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root and not the parent.
        // Attaching, when requested, is done afterwards with addView.
        View root = inflater.inflate(R.layout.bpm_dialog_share_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BpmDialogShareDataBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // A null from any lookup breaks out of this block. That skips the return and reaches the
        // single throw below.
        missingId: {
            id = R.id.dialog_tv_btn_confirm;
            TextView dialogTvBtnConfirm = rootView.findViewById(id);
            if (dialogTvBtnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_dialog_share_close;
            ImageView ivDialogShareClose = rootView.findViewById(id);
            if (ivDialogShareClose == null) {
                break missingId;
            }

            id = R.id.tv_format_csv;
            TextView tvFormatCsv = rootView.findViewById(id);
            if (tvFormatCsv == null) {
                break missingId;
            }

            id = R.id.tv_format_pdf;
            TextView tvFormatPdf = rootView.findViewById(id);
            if (tvFormatPdf == null) {
                break missingId;
            }

            // The time-range options are looked up after both format options. A missing format
            // view is therefore reported ahead of a missing range view.
            id = R.id.tv_latest_day7;
            TextView tvLatestDay7 = rootView.findViewById(id);
            if (tvLatestDay7 == null) {
                break missingId;
            }

            id = R.id.tv_latest_month1;
            TextView tvLatestMonth1 = rootView.findViewById(id);
            if (tvLatestMonth1 == null) {
                break missingId;
            }

            id = R.id.tv_latest_month3;
            TextView tvLatestMonth3 = rootView.findViewById(id);
            if (tvLatestMonth3 == null) {
                break missingId;
            }

            // This is reached only when all seven lookups succeed. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new BpmDialogShareDataBinding((LinearLayout) rootView, dialogTvBtnConfirm,
                    ivDialogShareClose, tvFormatCsv, tvFormatPdf, tvLatestDay7, tvLatestMonth1,
                    tvLatestMonth3);
        }
        // For example, if only tv_latest_month1 is missing, the five earlier lookups succeed and
        // id holds R.id.tv_latest_month1. The message names that resource and the lookup for
        // tv_latest_month3 never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
