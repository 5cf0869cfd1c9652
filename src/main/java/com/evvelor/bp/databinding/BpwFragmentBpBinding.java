/*
 * Gives the screen laid out by R.layout.bpw_fragment_bp typed access to its views. These are a
 * toolbar with a user section, a CombinedChart with a BpLegend, a list in a BpwLRecyclerView, and
 * several image and text views. inflate builds the tree and passes the root to bind. bind resolves
 * thirteen required views by ID in field order and returns one immutable binding holding them and
 * the root, or throws naming the first absent view.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting310.charts.CombinedChart;
import com.evvelor.bp.R;
import com.evvelor.bp.widget.BpLegend;
import com.evvelor.bpw.widget.BpwLRecyclerView;

/**
 * Instances are created only through bind, so all fourteen references, the root included, are
 * non-null once a caller holds one.
 */
public final class BpwFragmentBpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout beBpToolbar;

  @NonNull
  public final TextView beTvBpUser;

  @NonNull
  public final RelativeLayout beUserSection;

  /**
   * Chart and legend are separate views; this binding only exposes them and does not link them to
   * each other.
   */
  @NonNull
  public final CombinedChart bpHistoryChart;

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
  public final BpwLRecyclerView rvBpList;

  @NonNull
  public final TextView tvNameW;

  private BpwFragmentBpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout beBpToolbar, @NonNull TextView beTvBpUser,
      @NonNull RelativeLayout beUserSection, @NonNull CombinedChart bpHistoryChart,
      @NonNull BpLegend bpLegend, @NonNull ImageView ivNameW, @NonNull ImageView ivSharePdf,
      @NonNull ImageView ivUserIcon, @NonNull ImageView ivUserIndicator,
      @NonNull RelativeLayout rlBpChartContainer, @NonNull RelativeLayout rlNameW,
      @NonNull BpwLRecyclerView rvBpList, @NonNull TextView tvNameW) {
    this.rootView = rootView;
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
    this.rvBpList = rvBpList;
    this.tvNameW = tvNameW;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwFragmentBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwFragmentBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root even when a parent is given,
    // which bind relies on for its cast and lookups. The parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.bpw_fragment_bp, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwFragmentBpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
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
      // If the layout puts a different view type on these IDs, lookups of custom types such as
      // CombinedChart, BpLegend and BpwLRecyclerView fail with ClassCastException, not with the
      // missing-view exception.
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

      id = R.id.rv_bp_list;
      BpwLRecyclerView rvBpList = rootView.findViewById(id);
      if (rvBpList == null) {
        break missingId;
      }

      id = R.id.tv_name_w;
      TextView tvNameW = rootView.findViewById(id);
      if (tvNameW == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be a RelativeLayout
      // or a subclass of it.
      return new BpwFragmentBpBinding((RelativeLayout) rootView, beBpToolbar, beTvBpUser,
          beUserSection, bpHistoryChart, bpLegend, ivNameW, ivSharePdf, ivUserIcon, ivUserIndicator,
          rlBpChartContainer, rlNameW, rvBpList, tvNameW);
    }
    // id is whichever lookup broke out. With rl_name_w absent, for instance, the ten earlier finds
    // are discarded and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
