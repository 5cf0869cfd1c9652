/*
 * Holds typed references to the views of the bf_fragment_history layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds twenty-six views by ID under that root and passes them, with the root cast to
 * CoordinatorLayout, to the private constructor. Instances come only from bind, so every field is
 * non-null once construction succeeds. If any ID is absent, bind stops at the first one and throws
 * with that ID's resource name instead of returning a partial binding.
 */
package com.evvelor.lib.bodyfat.databinding;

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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.widget.O2ChartViewPager;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * view tree it was bound to.
 */
public final class BfFragmentHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CoordinatorLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardViewHistoryChart;

  @NonNull
  public final O2ChartViewPager chartViewPager;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llContainerCalendar;

  @NonNull
  public final LinearLayout llContainerTabs;

  @NonNull
  public final RelativeLayout rlAppListContainer;

  /**
   * Typed LinearLayout: bind casts the view found under rl_container_btn_time to LinearLayout, so
   * the layout must declare it as one or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlContainerBtnTime;

  @NonNull
  public final RelativeLayout rlContainerHistoryChart;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RecyclerView rvBfHistory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAppEmptyView;

  @NonNull
  public final TextView tvBfCalendar;

  @NonNull
  public final TextView tvBtnBodyFat;

  @NonNull
  public final TextView tvBtnMonth;

  @NonNull
  public final TextView tvBtnWeek;

  @NonNull
  public final TextView tvBtnWeight;

  @NonNull
  public final TextView tvBtnYear;

  @NonNull
  public final TextView tvUnitValue;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so bind looks it up without a cast and accepts any view class under this
   * ID; the same holds for viewDotWeight.
   */
  @NonNull
  public final View viewDotBodyFat;

  @NonNull
  public final View viewDotWeight;

  /**
   * Private, so instances come only from bind, which checks each argument for null before passing
   * it.
   */
  private BfFragmentHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cardViewHistoryChart,
      @NonNull O2ChartViewPager chartViewPager, @NonNull ImageView ivArrow,
      @NonNull ImageView ivUserIcon, @NonNull LinearLayout llContainerCalendar,
      @NonNull LinearLayout llContainerTabs, @NonNull RelativeLayout rlAppListContainer,
      @NonNull LinearLayout rlContainerBtnTime, @NonNull RelativeLayout rlContainerHistoryChart,
      @NonNull RelativeLayout rlUser, @NonNull RecyclerView rvBfHistory,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAppEmptyView,
      @NonNull TextView tvBfCalendar, @NonNull TextView tvBtnBodyFat, @NonNull TextView tvBtnMonth,
      @NonNull TextView tvBtnWeek, @NonNull TextView tvBtnWeight, @NonNull TextView tvBtnYear,
      @NonNull TextView tvUnitValue, @NonNull TextView tvUserName, @NonNull View viewDotBodyFat,
      @NonNull View viewDotWeight) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardViewHistoryChart = cardViewHistoryChart;
    this.chartViewPager = chartViewPager;
    this.ivArrow = ivArrow;
    this.ivUserIcon = ivUserIcon;
    this.llContainerCalendar = llContainerCalendar;
    this.llContainerTabs = llContainerTabs;
    this.rlAppListContainer = rlAppListContainer;
    this.rlContainerBtnTime = rlContainerBtnTime;
    this.rlContainerHistoryChart = rlContainerHistoryChart;
    this.rlUser = rlUser;
    this.rvBfHistory = rvBfHistory;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAppEmptyView = tvAppEmptyView;
    this.tvBfCalendar = tvBfCalendar;
    this.tvBtnBodyFat = tvBtnBodyFat;
    this.tvBtnMonth = tvBtnMonth;
    this.tvBtnWeek = tvBtnWeek;
    this.tvBtnWeight = tvBtnWeight;
    this.tvBtnYear = tvBtnYear;
    this.tvUnitValue = tvUnitValue;
    this.tvUserName = tvUserName;
    this.viewDotBodyFat = viewDotBodyFat;
    this.viewDotWeight = viewDotWeight;
  }

  /**
   * Returns the root stored at construction, which is the view inflate produced or the one passed
   * to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no LayoutParams from a
   * container; the caller must add it to a hierarchy.
   */
  @NonNull
  public static BfFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static BfFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build LayoutParams of the
    // parent's type for the root without adding it; attaching happens separately on the next
    // lines.
    View root = inflater.inflate(R.layout.bf_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same fully inflated tree either way.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a CoordinatorLayout and which contains all twenty-six IDs;
   * findViewById searches the root and its descendants. Each lookup casts to the field's type, so
   * a view of the wrong class under an ID throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static BfFragmentHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after an early break it still names the ID that failed, which
    // the message after the block relies on.
    int id;
    // A missing view breaks out of this labeled block to the throw below, while a complete set
    // returns from inside, so the code after the block runs only on failure. Example: if
    // tv_btn_week is absent, app_bar through tv_btn_month are found, id becomes R.id.tv_btn_week,
    // findViewById returns null, and the exception names tv_btn_week; later IDs are never checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_view_history_chart;
      CardView cardViewHistoryChart = (CardView) rootView.findViewById(id);
      if (cardViewHistoryChart == null) {
        break missingId;
      }

      id = R.id.chartViewPager;
      O2ChartViewPager chartViewPager = (O2ChartViewPager) rootView.findViewById(id);
      if (chartViewPager == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = (ImageView) rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_container_calendar;
      LinearLayout llContainerCalendar = (LinearLayout) rootView.findViewById(id);
      if (llContainerCalendar == null) {
        break missingId;
      }

      id = R.id.ll_container_tabs;
      LinearLayout llContainerTabs = (LinearLayout) rootView.findViewById(id);
      if (llContainerTabs == null) {
        break missingId;
      }

      id = R.id.rl_app_list_container;
      RelativeLayout rlAppListContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlAppListContainer == null) {
        break missingId;
      }

      id = R.id.rl_container_btn_time;
      LinearLayout rlContainerBtnTime = (LinearLayout) rootView.findViewById(id);
      if (rlContainerBtnTime == null) {
        break missingId;
      }

      id = R.id.rl_container_history_chart;
      RelativeLayout rlContainerHistoryChart = (RelativeLayout) rootView.findViewById(id);
      if (rlContainerHistoryChart == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = (RelativeLayout) rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rv_bf_history;
      RecyclerView rvBfHistory = (RecyclerView) rootView.findViewById(id);
      if (rvBfHistory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_empty_view;
      TextView tvAppEmptyView = (TextView) rootView.findViewById(id);
      if (tvAppEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_bf_calendar;
      TextView tvBfCalendar = (TextView) rootView.findViewById(id);
      if (tvBfCalendar == null) {
        break missingId;
      }

      id = R.id.tv_btn_body_fat;
      TextView tvBtnBodyFat = (TextView) rootView.findViewById(id);
      if (tvBtnBodyFat == null) {
        break missingId;
      }

      id = R.id.tv_btn_month;
      TextView tvBtnMonth = (TextView) rootView.findViewById(id);
      if (tvBtnMonth == null) {
        break missingId;
      }

      id = R.id.tv_btn_week;
      TextView tvBtnWeek = (TextView) rootView.findViewById(id);
      if (tvBtnWeek == null) {
        break missingId;
      }

      id = R.id.tv_btn_weight;
      TextView tvBtnWeight = (TextView) rootView.findViewById(id);
      if (tvBtnWeight == null) {
        break missingId;
      }

      id = R.id.tv_btn_year;
      TextView tvBtnYear = (TextView) rootView.findViewById(id);
      if (tvBtnYear == null) {
        break missingId;
      }

      id = R.id.tv_unit_value;
      TextView tvUnitValue = (TextView) rootView.findViewById(id);
      if (tvUnitValue == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_dot_body_fat;
      View viewDotBodyFat = rootView.findViewById(id);
      if (viewDotBodyFat == null) {
        break missingId;
      }

      id = R.id.view_dot_weight;
      View viewDotWeight = rootView.findViewById(id);
      if (viewDotWeight == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // CoordinatorLayout fails with ClassCastException only once every child ID was found.
      return new BfFragmentHistoryBinding((CoordinatorLayout) rootView, appBar, cardViewHistoryChart,
          chartViewPager, ivArrow, ivUserIcon, llContainerCalendar, llContainerTabs,
          rlAppListContainer, rlContainerBtnTime, rlContainerHistoryChart, rlUser, rvBfHistory,
          tabLayout, toolbar, toolbarLayout, tvAppEmptyView, tvBfCalendar, tvBtnBodyFat,
          tvBtnMonth, tvBtnWeek, tvBtnWeight, tvBtnYear, tvUnitValue, tvUserName, viewDotBodyFat,
          viewDotWeight);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time rather than later, when a field would
    // be dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
