/*
 * Turns the be_fragment_bp layout into an object that holds a typed, final reference to each of
 * its fourteen id-bearing views, plus the RelativeLayout root. Both inflate methods build the tree
 * from R.layout.be_fragment_bp and pass its root to bind. bind can also be called on its own for a
 * tree inflated elsewhere. bind resolves every view before the constructor runs, so a returned
 * binding never holds a null field. If any lookup fails, no binding is made and a
 * NullPointerException names the missing id.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting310.charts.CombinedChart;
import com.evvelor.bp.R;
import com.evvelor.bp.widget.BpLegend;

public final class BeFragmentBpBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and handed out through getRoot; it is the same view
     * that was passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView beBpList;

    @NonNull
    public final ScrollView beBpSv;

    @NonNull
    public final RelativeLayout beBpToolbar;

    @NonNull
    public final TextView beTvBpUser;

    @NonNull
    public final RelativeLayout beUserSection;

    @NonNull
    public final CombinedChart bpHistoryChart;

    /**
     * Custom view from the app's widget package; the layout must declare it under id bp_legend
     * with this class, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BpLegend bpLegend;

    @NonNull
    public final ImageView ivNameW;

    @NonNull
    public final ImageView ivSharePdf;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final ImageView ivUserIndicator;

    @NonNull
    public final RelativeLayout rlBpChartContainer;

    @NonNull
    public final RelativeLayout rlNameW;

    @NonNull
    public final TextView tvNameW;

    private BeFragmentBpBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView beBpList,
        @NonNull ScrollView beBpSv, @NonNull RelativeLayout beBpToolbar,
        @NonNull TextView beTvBpUser, @NonNull RelativeLayout beUserSection,
        @NonNull CombinedChart bpHistoryChart, @NonNull BpLegend bpLegend,
        @NonNull ImageView ivNameW, @NonNull ImageView ivSharePdf, @NonNull ImageView ivUserIcon,
        @NonNull ImageView ivUserIndicator, @NonNull RelativeLayout rlBpChartContainer,
        @NonNull RelativeLayout rlNameW, @NonNull TextView tvNameW) {
        this.rootView = rootView;
        this.beBpList = beBpList;
        this.beBpSv = beBpSv;
        this.beBpToolbar = beBpToolbar;
        this.beTvBpUser = beTvBpUser;
        this.beUserSection = beUserSection;
        this.bpHistoryChart = bpHistoryChart;
        this.bpLegend = bpLegend;
        this.ivNameW = ivNameW;
        this.ivSharePdf = ivSharePdf;
        this.ivUserIcon = ivUserIcon;
        this.ivUserIndicator = ivUserIndicator;
        this.rlBpChartContainer = rlBpChartContainer;
        this.rlNameW = rlNameW;
        this.tvNameW = tvNameW;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeFragmentBpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView would then throw
     * a NullPointerException.
     */
    @NonNull
    public static BeFragmentBpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // but leaves the attaching to the step below, so bind gets the layout's own root rather
        // than parent.
        View root = inflater.inflate(R.layout.be_fragment_bp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view makes this call throw even though the root may already have been added to
        // parent above.
        return bind(root);
    }

    @NonNull
    public static BeFragmentBpBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the error.
        int id;
        // Each null check breaks out of this labeled block straight to the throw below, while the
        // success path returns from inside it; the throw is reached only through a break.
        missingId: {
            id = R.id.be_bp_list;
            RecyclerView beBpList = rootView.findViewById(id);
            if (beBpList == null) {
                break missingId;
            }

            id = R.id.be_bp_sv;
            ScrollView beBpSv = rootView.findViewById(id);
            if (beBpSv == null) {
                break missingId;
            }

            id = R.id.be_bp_toolbar;
            RelativeLayout beBpToolbar = rootView.findViewById(id);
            if (beBpToolbar == null) {
                break missingId;
            }

            id = R.id.be_tv_bp_user;
            TextView beTvBpUser = rootView.findViewById(id);
            if (beTvBpUser == null) {
                break missingId;
            }

            id = R.id.be_user_section;
            RelativeLayout beUserSection = rootView.findViewById(id);
            if (beUserSection == null) {
                break missingId;
            }

            id = R.id.bp_history_chart;
            // Example: if the layout lacks bp_history_chart, the five lookups before it succeed,
            // id stays at R.id.bp_history_chart, and the break skips the remaining eight lookups.
            CombinedChart bpHistoryChart = rootView.findViewById(id);
            if (bpHistoryChart == null) {
                break missingId;
            }

            id = R.id.bp_legend;
            BpLegend bpLegend = rootView.findViewById(id);
            if (bpLegend == null) {
                break missingId;
            }

            id = R.id.iv_name_w;
            ImageView ivNameW = rootView.findViewById(id);
            if (ivNameW == null) {
                break missingId;
            }

            id = R.id.iv_share_pdf;
            ImageView ivSharePdf = rootView.findViewById(id);
            if (ivSharePdf == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            ImageView ivUserIcon = rootView.findViewById(id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_indicator;
            ImageView ivUserIndicator = rootView.findViewById(id);
            if (ivUserIndicator == null) {
                break missingId;
            }

            id = R.id.rl_bp_chart_container;
            RelativeLayout rlBpChartContainer = rootView.findViewById(id);
            if (rlBpChartContainer == null) {
                break missingId;
            }

            id = R.id.rl_name_w;
            RelativeLayout rlNameW = rootView.findViewById(id);
            if (rlNameW == null) {
                break missingId;
            }

            id = R.id.tv_name_w;
            TextView tvNameW = rootView.findViewById(id);
            if (tvNameW == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // type throws ClassCastException even when every child id is found.
            return new BeFragmentBpBinding((RelativeLayout) rootView, beBpList, beBpSv, beBpToolbar,
                beTvBpUser, beUserSection, bpHistoryChart, bpLegend, ivNameW, ivSharePdf,
                ivUserIcon, ivUserIndicator, rlBpChartContainer, rlNameW, tvNameW);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message reads as a name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
