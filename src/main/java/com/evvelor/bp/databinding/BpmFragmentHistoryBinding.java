/*
 * Wraps the views of the bpm_fragment_history layout, whose root is a CoordinatorLayout, in final
 * fields of one object. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up seventeen required ids in alphabetical order of id name and throws a
 * NullPointerException naming the first one it cannot find. Only when all are found does the
 * private constructor store them, and nothing in the class changes the views afterwards.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting310.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evvelor.bp.R;
import com.evvelor.bpm.widget.BpmLegend;

/**
 * The constructor is private, so bind is the only way to obtain an instance. Each instance refers
 * to a single view tree for its whole lifetime.
 */
public final class BpmFragmentHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to CoordinatorLayout, so binding a root
   * of another class fails at that cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView beBpList;

  @NonNull
  public final RelativeLayout beBpToolbar;

  @NonNull
  public final TextView beTvBpUserA;

  @NonNull
  public final TextView beTvBpUserB;

  @NonNull
  public final RelativeLayout beUserSection;

  /**
   * Typed as the charting library's CombinedChart. The lookup in bind assigns to this type, so a
   * bp_history_chart view of another class throws ClassCastException there rather than being
   * reported as missing.
   */
  @NonNull
  public final CombinedChart bpHistoryChart;

  /**
   * The same rule applies to the BpmLegend widget type: a bp_legend view of another class fails at
   * its assignment in bind.
   */
  @NonNull
  public final BpmLegend bpLegend;

  @NonNull
  public final ImageView ivNameW;

  @NonNull
  public final ImageView ivSharePdf;

  @NonNull
  public final LinearLayout llContainerEmptyView;

  @NonNull
  public final RelativeLayout rlAppListContainer;

  @NonNull
  public final RelativeLayout rlNameW;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvNameW;

  @NonNull
  public final TextView tvSyncData;

  /**
   * Stores references without any checks; bind has already rejected every missing view before
   * calling it.
   */
  private BpmFragmentHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView beBpList,
      @NonNull RelativeLayout beBpToolbar, @NonNull TextView beTvBpUserA,
      @NonNull TextView beTvBpUserB, @NonNull RelativeLayout beUserSection,
      @NonNull CombinedChart bpHistoryChart, @NonNull BpmLegend bpLegend, @NonNull ImageView ivNameW,
      @NonNull ImageView ivSharePdf, @NonNull LinearLayout llContainerEmptyView,
      @NonNull RelativeLayout rlAppListContainer, @NonNull RelativeLayout rlNameW,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvNameW, @NonNull TextView tvSyncData) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.beBpList = beBpList;
    this.beBpToolbar = beBpToolbar;
    this.beTvBpUserA = beTvBpUserA;
    this.beTvBpUserB = beTvBpUserB;
    this.beUserSection = beUserSection;
    this.bpHistoryChart = bpHistoryChart;
    this.bpLegend = bpLegend;
    this.ivNameW = ivNameW;
    this.ivSharePdf = ivSharePdf;
    this.llContainerEmptyView = llContainerEmptyView;
    this.rlAppListContainer = rlAppListContainer;
    this.rlNameW = rlNameW;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvNameW = tvNameW;
    this.tvSyncData = tvSyncData;
  }

  /**
   * Returns the same object bind received as its root, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static BpmFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because that branch calls parent.addView.
   */
  @NonNull
  public static BpmFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, and bind needs that
    // root. When parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bpm_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be the inflated root or any view whose subtree holds all seventeen ids, since
   * findViewById searches the view itself and its descendants.
   */
  @NonNull
  public static BpmFragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the error path that follows this block. The block itself can
    // only be left normally through its final return.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.be_bp_list;
      RecyclerView beBpList = rootView.findViewById(id);
      if (beBpList == null) {
        break missingId;
      }

      id = R.id.be_bp_toolbar;
      RelativeLayout beBpToolbar = rootView.findViewById(id);
      if (beBpToolbar == null) {
        break missingId;
      }

      id = R.id.be_tv_bp_userA;
      TextView beTvBpUserA = rootView.findViewById(id);
      if (beTvBpUserA == null) {
        break missingId;
      }

      id = R.id.be_tv_bp_userB;
      TextView beTvBpUserB = rootView.findViewById(id);
      if (beTvBpUserB == null) {
        break missingId;
      }

      id = R.id.be_user_section;
      RelativeLayout beUserSection = rootView.findViewById(id);
      if (beUserSection == null) {
        break missingId;
      }

      id = R.id.bp_history_chart;
      CombinedChart bpHistoryChart = rootView.findViewById(id);
      if (bpHistoryChart == null) {
        break missingId;
      }

      id = R.id.bp_legend;
      BpmLegend bpLegend = rootView.findViewById(id);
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

      id = R.id.ll_container_empty_view;
      LinearLayout llContainerEmptyView = rootView.findViewById(id);
      if (llContainerEmptyView == null) {
        break missingId;
      }

      id = R.id.rl_app_list_container;
      RelativeLayout rlAppListContainer = rootView.findViewById(id);
      if (rlAppListContainer == null) {
        break missingId;
      }

      id = R.id.rl_name_w;
      RelativeLayout rlNameW = rootView.findViewById(id);
      if (rlNameW == null) {
        break missingId;
      }

      // Lookups stop at the first miss in this alphabetical order. For example, if toolbar and
      // tv_sync_data were both absent, only toolbar would be named in the exception.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_name_w;
      TextView tvNameW = rootView.findViewById(id);
      if (tvNameW == null) {
        break missingId;
      }

      id = R.id.tv_sync_data;
      TextView tvSyncData = rootView.findViewById(id);
      if (tvSyncData == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups succeeded; the CoordinatorLayout cast is applied
      // here, after every lookup has been made.
      return new BpmFragmentHistoryBinding((CoordinatorLayout) rootView, appBar, beBpList,
          beBpToolbar, beTvBpUserA, beTvBpUserB, beUserSection, bpHistoryChart, bpLegend, ivNameW,
          ivSharePdf, llContainerEmptyView, rlAppListContainer, rlNameW, toolbar, toolbarLayout,
          tvNameW, tvSyncData);
    }
    // id still holds the id of the lookup that failed; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller of bind or of either inflate overload; nothing in this class
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
