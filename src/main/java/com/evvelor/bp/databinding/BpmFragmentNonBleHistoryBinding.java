/*
 * Wraps the inflated history-screen layout in an object that holds a typed, non-null reference to
 * each of its views, so callers reach them as fields instead of repeating lookups. Both inflate
 * overloads build the view tree and pass it to bind, which finds each view by ID in a fixed order
 * and only then calls the private constructor. A missing view stops binding with an exception, so
 * a partly filled object is never returned. After construction the object keeps no state beyond
 * these references.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting310.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evvelor.bp.R;
import com.evvelor.bpm.widget.BpmLegend;

public final class BpmFragmentNonBleHistoryBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to FrameLayout, so binding a tree whose root
   * has another type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Typed as the charting library's CombinedChart, so the layout must declare that exact class (or
   * a subclass) for this ID, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final CombinedChart bpHistoryChart;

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
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The constructor stores references and checks nothing itself, so a new caller must give the
   * same guarantee.
   */
  private BpmFragmentNonBleHistoryBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView beBpList, @NonNull RelativeLayout beBpToolbar,
      @NonNull TextView beTvBpUserA, @NonNull TextView beTvBpUserB,
      @NonNull RelativeLayout beUserSection, @NonNull CombinedChart bpHistoryChart,
      @NonNull BpmLegend bpLegend, @NonNull ImageView ivNameW, @NonNull ImageView ivSharePdf,
      @NonNull LinearLayout llContainerEmptyView, @NonNull RelativeLayout rlAppListContainer,
      @NonNull RelativeLayout rlNameW, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvNameW,
      @NonNull TextView tvSyncData) {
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
   * Returns the same root instance on every call, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent and no layout params from one, so the caller adds getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static BpmFragmentNonBleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static BpmFragmentNonBleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can still build layout params from
    // it, and so inflate returns the layout's own root rather than parent, which bind needs as its
    // root.
    View root = inflater.inflate(R.layout.bpm_fragment_non_ble_history, parent, false);
    // Adding the view by hand here matches what the inflater's own attach would do, while root
    // keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmFragmentNonBleHistoryBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, and id still holds
    // the ID just tried. For example, if be_user_section is absent, the first five lookups
    // succeed, the sixth breaks, and the error names be_user_section even if later views are also
    // absent.
    missingId: {
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // in the tree.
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

      // Reached only when all seventeen lookups returned views. Arguments are positional and
      // several share a type, so they must stay in constructor order.
      return new BpmFragmentNonBleHistoryBinding((FrameLayout) rootView, appBar, beBpList,
          beBpToolbar, beTvBpUserA, beTvBpUserB, beUserSection, bpHistoryChart, bpLegend, ivNameW,
          ivSharePdf, llContainerEmptyView, rlAppListContainer, rlNameW, toolbar, toolbarLayout,
          tvNameW, tvSyncData);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
