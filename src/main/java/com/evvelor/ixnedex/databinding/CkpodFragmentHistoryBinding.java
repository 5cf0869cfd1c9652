/*
 * Gives typed access to the views of the ckpod_fragment_history layout, so callers do not have to
 * look each one up themselves. An instance comes from inflate, which builds
 * R.layout.ckpod_fragment_history and hands its root to bind, or from bind called directly on a
 * view tree that already exists. bind looks up 37 child IDs in a fixed order and constructs the
 * object only when every lookup succeeds. The first ID it cannot find aborts binding with a
 * NullPointerException that names that ID. Every reference is a final field set once in the
 * private constructor, so a finished binding never changes.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvelor.checkpod.widget.O2ChartViewPager;
import com.evvelor.ixnedex.R;

public final class CkpodFragmentHistoryBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout of the bound tree, exposed only through getRoot; it is the same
   * view that bind searched and then cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.O2BnMonth; like every public field here, it is non-null once construction
   * succeeds, because bind will not build the object if any lookup returns null.
   */
  @NonNull
  public final TextView O2BnMonth;

  @NonNull
  public final TextView O2BnWeek;

  @NonNull
  public final TextView O2BnYear;

  @NonNull
  public final ImageView O2ChartBnHr;

  @NonNull
  public final ImageView O2ChartBnO2;

  @NonNull
  public final ImageView O2ChartBnTemp;

  @NonNull
  public final LinearLayout O2ChartRelativeBnChartSleep;

  @NonNull
  public final LinearLayout O2LinearDateSwitch;

  @NonNull
  public final RelativeLayout O2ReChartMain;

  /**
   * Looked up by the snake_case ID chart_title, as chartTitleR and chartUnit are by chart_title_r
   * and chart_unit, so renaming an ID in the layout means changing the matching lookup in bind.
   */
  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final TextView chartTitleR;

  @NonNull
  public final TextView chartUnit;

  /**
   * Typed as O2ChartViewPager, so the view with ID chartViewPager must be of that class in the
   * layout; otherwise the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final O2ChartViewPager chartViewPager;

  /**
   * Only the reference is stored here; adapters and layout managers for this list and
   * ckpodDeviceHistoryRv must be attached by the caller.
   */
  @NonNull
  public final RecyclerView ckpodAppHistoryRv;

  @NonNull
  public final RecyclerView ckpodDeviceHistoryRv;

  @NonNull
  public final ImageView ivBtnShareStart;

  @NonNull
  public final LinearLayout llBtnEndDate;

  @NonNull
  public final LinearLayout llBtnStartDate;

  @NonNull
  public final LinearLayout llContainerApp;

  @NonNull
  public final LinearLayout llContainerDevice;

  @NonNull
  public final LinearLayout llContainerSelection;

  @NonNull
  public final LinearLayout llContainerTabs;

  @NonNull
  public final RelativeLayout rlAppListContainer;

  @NonNull
  public final RelativeLayout rlBtnAppRecords;

  @NonNull
  public final RelativeLayout rlBtnDeviceRecords;

  @NonNull
  public final RelativeLayout rlDeviceListContainer;

  @NonNull
  public final RelativeLayout rlO2ChartBnO2;

  @NonNull
  public final RelativeLayout rlShareContainer;

  /**
   * Bound from the ID toolbar but typed as a RelativeLayout, so through this field it offers only
   * RelativeLayout and ViewGroup methods.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAppEmptyView;

  @NonNull
  public final TextView tvBtnAppRecords;

  @NonNull
  public final TextView tvBtnCancelShare;

  @NonNull
  public final TextView tvBtnDeviceRecords;

  @NonNull
  public final TextView tvBtnEndDate;

  @NonNull
  public final TextView tvBtnShareDone;

  @NonNull
  public final TextView tvBtnStartDate;

  @NonNull
  public final TextView tvDeviceEmptyView;

  /**
   * Private, so instances come only from bind, which passes views that were all found under
   * rootView; the constructor just stores each one, with arguments in the same order as the
   * fields.
   */
  private CkpodFragmentHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView O2BnMonth,
      @NonNull TextView O2BnWeek, @NonNull TextView O2BnYear, @NonNull ImageView O2ChartBnHr,
      @NonNull ImageView O2ChartBnO2, @NonNull ImageView O2ChartBnTemp,
      @NonNull LinearLayout O2ChartRelativeBnChartSleep, @NonNull LinearLayout O2LinearDateSwitch,
      @NonNull RelativeLayout O2ReChartMain, @NonNull TextView chartTitle,
      @NonNull TextView chartTitleR, @NonNull TextView chartUnit,
      @NonNull O2ChartViewPager chartViewPager, @NonNull RecyclerView ckpodAppHistoryRv,
      @NonNull RecyclerView ckpodDeviceHistoryRv, @NonNull ImageView ivBtnShareStart,
      @NonNull LinearLayout llBtnEndDate, @NonNull LinearLayout llBtnStartDate,
      @NonNull LinearLayout llContainerApp, @NonNull LinearLayout llContainerDevice,
      @NonNull LinearLayout llContainerSelection, @NonNull LinearLayout llContainerTabs,
      @NonNull RelativeLayout rlAppListContainer, @NonNull RelativeLayout rlBtnAppRecords,
      @NonNull RelativeLayout rlBtnDeviceRecords, @NonNull RelativeLayout rlDeviceListContainer,
      @NonNull RelativeLayout rlO2ChartBnO2, @NonNull RelativeLayout rlShareContainer,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAppEmptyView,
      @NonNull TextView tvBtnAppRecords, @NonNull TextView tvBtnCancelShare,
      @NonNull TextView tvBtnDeviceRecords, @NonNull TextView tvBtnEndDate,
      @NonNull TextView tvBtnShareDone, @NonNull TextView tvBtnStartDate,
      @NonNull TextView tvDeviceEmptyView) {
    this.rootView = rootView;
    this.O2BnMonth = O2BnMonth;
    this.O2BnWeek = O2BnWeek;
    this.O2BnYear = O2BnYear;
    this.O2ChartBnHr = O2ChartBnHr;
    this.O2ChartBnO2 = O2ChartBnO2;
    this.O2ChartBnTemp = O2ChartBnTemp;
    this.O2ChartRelativeBnChartSleep = O2ChartRelativeBnChartSleep;
    this.O2LinearDateSwitch = O2LinearDateSwitch;
    this.O2ReChartMain = O2ReChartMain;
    this.chartTitle = chartTitle;
    this.chartTitleR = chartTitleR;
    this.chartUnit = chartUnit;
    this.chartViewPager = chartViewPager;
    this.ckpodAppHistoryRv = ckpodAppHistoryRv;
    this.ckpodDeviceHistoryRv = ckpodDeviceHistoryRv;
    this.ivBtnShareStart = ivBtnShareStart;
    this.llBtnEndDate = llBtnEndDate;
    this.llBtnStartDate = llBtnStartDate;
    this.llContainerApp = llContainerApp;
    this.llContainerDevice = llContainerDevice;
    this.llContainerSelection = llContainerSelection;
    this.llContainerTabs = llContainerTabs;
    this.rlAppListContainer = rlAppListContainer;
    this.rlBtnAppRecords = rlBtnAppRecords;
    this.rlBtnDeviceRecords = rlBtnDeviceRecords;
    this.rlDeviceListContainer = rlDeviceListContainer;
    this.rlO2ChartBnO2 = rlO2ChartBnO2;
    this.rlShareContainer = rlShareContainer;
    this.toolbar = toolbar;
    this.tvAppEmptyView = tvAppEmptyView;
    this.tvBtnAppRecords = tvBtnAppRecords;
    this.tvBtnCancelShare = tvBtnCancelShare;
    this.tvBtnDeviceRecords = tvBtnDeviceRecords;
    this.tvBtnEndDate = tvBtnEndDate;
    this.tvBtnShareDone = tvBtnShareDone;
    this.tvBtnStartDate = tvBtnStartDate;
    this.tvDeviceEmptyView = tvDeviceEmptyView;
  }

  /**
   * Returns the view that bind received, typed as RelativeLayout through the covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes get no
   * parent-derived LayoutParams and the caller must add the view to a hierarchy.
   */
  @NonNull
  public static CkpodFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater so the root's layout_* attributes become LayoutParams that
   * suit that parent, but attaching is then done by hand; parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static CkpodFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's own root; with true,
    // LayoutInflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.ckpod_fragment_history, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an ID is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing all 37 IDs, whether it was just
   * inflated or is already attached to a window.
   */
  @NonNull
  public static CkpodFragmentHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is declared outside the labeled block so that,
    // after a break, it still names the lookup that failed.
    int id;
    // Any null lookup breaks out of this block, skips the constructor and falls through to the
    // error path. Lookups run top to bottom, so only the first missing ID is reported: with
    // O2BnMonth present and O2BnWeek absent, id is R.id.O2BnWeek at the break.
    missingId: {
      id = R.id.O2BnMonth;
      // findViewById checks rootView itself and then its descendants, and returns the first match,
      // so an ID that appears twice in the layout binds whichever view is met first.
      TextView O2BnMonth = rootView.findViewById(id);
      if (O2BnMonth == null) {
        break missingId;
      }

      id = R.id.O2BnWeek;
      TextView O2BnWeek = rootView.findViewById(id);
      if (O2BnWeek == null) {
        break missingId;
      }

      id = R.id.O2BnYear;
      TextView O2BnYear = rootView.findViewById(id);
      if (O2BnYear == null) {
        break missingId;
      }

      id = R.id.O2ChartBnHr;
      ImageView O2ChartBnHr = rootView.findViewById(id);
      if (O2ChartBnHr == null) {
        break missingId;
      }

      id = R.id.O2ChartBnO2;
      ImageView O2ChartBnO2 = rootView.findViewById(id);
      if (O2ChartBnO2 == null) {
        break missingId;
      }

      id = R.id.O2ChartBnTemp;
      ImageView O2ChartBnTemp = rootView.findViewById(id);
      if (O2ChartBnTemp == null) {
        break missingId;
      }

      id = R.id.O2ChartRelativeBnChartSleep;
      LinearLayout O2ChartRelativeBnChartSleep = rootView.findViewById(id);
      if (O2ChartRelativeBnChartSleep == null) {
        break missingId;
      }

      id = R.id.O2LinearDateSwitch;
      LinearLayout O2LinearDateSwitch = rootView.findViewById(id);
      if (O2LinearDateSwitch == null) {
        break missingId;
      }

      id = R.id.O2ReChartMain;
      RelativeLayout O2ReChartMain = rootView.findViewById(id);
      if (O2ReChartMain == null) {
        break missingId;
      }

      id = R.id.chart_title;
      TextView chartTitle = rootView.findViewById(id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.chart_title_r;
      TextView chartTitleR = rootView.findViewById(id);
      if (chartTitleR == null) {
        break missingId;
      }

      id = R.id.chart_unit;
      TextView chartUnit = rootView.findViewById(id);
      if (chartUnit == null) {
        break missingId;
      }

      id = R.id.chartViewPager;
      O2ChartViewPager chartViewPager = rootView.findViewById(id);
      if (chartViewPager == null) {
        break missingId;
      }

      id = R.id.ckpod_app_history_rv;
      RecyclerView ckpodAppHistoryRv = rootView.findViewById(id);
      if (ckpodAppHistoryRv == null) {
        break missingId;
      }

      id = R.id.ckpod_device_history_rv;
      RecyclerView ckpodDeviceHistoryRv = rootView.findViewById(id);
      if (ckpodDeviceHistoryRv == null) {
        break missingId;
      }

      id = R.id.iv_btn_share_start;
      ImageView ivBtnShareStart = rootView.findViewById(id);
      if (ivBtnShareStart == null) {
        break missingId;
      }

      id = R.id.ll_btn_end_date;
      LinearLayout llBtnEndDate = rootView.findViewById(id);
      if (llBtnEndDate == null) {
        break missingId;
      }

      id = R.id.ll_btn_start_date;
      LinearLayout llBtnStartDate = rootView.findViewById(id);
      if (llBtnStartDate == null) {
        break missingId;
      }

      id = R.id.ll_container_app;
      LinearLayout llContainerApp = rootView.findViewById(id);
      if (llContainerApp == null) {
        break missingId;
      }

      id = R.id.ll_container_device;
      LinearLayout llContainerDevice = rootView.findViewById(id);
      if (llContainerDevice == null) {
        break missingId;
      }

      id = R.id.ll_container_selection;
      LinearLayout llContainerSelection = rootView.findViewById(id);
      if (llContainerSelection == null) {
        break missingId;
      }

      id = R.id.ll_container_tabs;
      LinearLayout llContainerTabs = rootView.findViewById(id);
      if (llContainerTabs == null) {
        break missingId;
      }

      id = R.id.rl_app_list_container;
      RelativeLayout rlAppListContainer = rootView.findViewById(id);
      if (rlAppListContainer == null) {
        break missingId;
      }

      id = R.id.rl_btn_app_records;
      RelativeLayout rlBtnAppRecords = rootView.findViewById(id);
      if (rlBtnAppRecords == null) {
        break missingId;
      }

      id = R.id.rl_btn_device_records;
      RelativeLayout rlBtnDeviceRecords = rootView.findViewById(id);
      if (rlBtnDeviceRecords == null) {
        break missingId;
      }

      id = R.id.rl_device_list_container;
      RelativeLayout rlDeviceListContainer = rootView.findViewById(id);
      if (rlDeviceListContainer == null) {
        break missingId;
      }

      id = R.id.rl_O2ChartBnO2;
      RelativeLayout rlO2ChartBnO2 = rootView.findViewById(id);
      if (rlO2ChartBnO2 == null) {
        break missingId;
      }

      id = R.id.rl_share_container;
      RelativeLayout rlShareContainer = rootView.findViewById(id);
      if (rlShareContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_empty_view;
      TextView tvAppEmptyView = rootView.findViewById(id);
      if (tvAppEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_btn_app_records;
      TextView tvBtnAppRecords = rootView.findViewById(id);
      if (tvBtnAppRecords == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel_share;
      TextView tvBtnCancelShare = rootView.findViewById(id);
      if (tvBtnCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_btn_device_records;
      TextView tvBtnDeviceRecords = rootView.findViewById(id);
      if (tvBtnDeviceRecords == null) {
        break missingId;
      }

      id = R.id.tv_btn_end_date;
      TextView tvBtnEndDate = rootView.findViewById(id);
      if (tvBtnEndDate == null) {
        break missingId;
      }

      id = R.id.tv_btn_share_done;
      TextView tvBtnShareDone = rootView.findViewById(id);
      if (tvBtnShareDone == null) {
        break missingId;
      }

      id = R.id.tv_btn_start_date;
      TextView tvBtnStartDate = rootView.findViewById(id);
      if (tvBtnStartDate == null) {
        break missingId;
      }

      id = R.id.tv_device_empty_view;
      TextView tvDeviceEmptyView = rootView.findViewById(id);
      if (tvDeviceEmptyView == null) {
        break missingId;
      }

      // Reached only when all 37 lookups have succeeded; the cast throws ClassCastException if
      // bind is given a root that is not a RelativeLayout.
      return new CkpodFragmentHistoryBinding((RelativeLayout) rootView, O2BnMonth, O2BnWeek,
          O2BnYear, O2ChartBnHr, O2ChartBnO2, O2ChartBnTemp, O2ChartRelativeBnChartSleep,
          O2LinearDateSwitch, O2ReChartMain, chartTitle, chartTitleR, chartUnit, chartViewPager,
          ckpodAppHistoryRv, ckpodDeviceHistoryRv, ivBtnShareStart, llBtnEndDate, llBtnStartDate,
          llContainerApp, llContainerDevice, llContainerSelection, llContainerTabs,
          rlAppListContainer, rlBtnAppRecords, rlBtnDeviceRecords, rlDeviceListContainer,
          rlO2ChartBnO2, rlShareContainer, toolbar, tvAppEmptyView, tvBtnAppRecords,
          tvBtnCancelShare, tvBtnDeviceRecords, tvBtnEndDate, tvBtnShareDone, tvBtnStartDate,
          tvDeviceEmptyView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable. This local reuses the name missingId, which Java allows because labels and
    // variables have separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind or inflate time as one exception, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
