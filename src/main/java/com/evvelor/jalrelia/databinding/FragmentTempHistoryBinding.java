/*
 * Exposes the temperature-history fragment layout as a typed binding with fifteen final view
 * references: a PolylinePointChart, a TwinklingRefreshLayout, a RecyclerView, a LinearLayout, a
 * footer ConstraintLayout and ten TextViews. The constructor only stores views that its subclass
 * has already located. The inflate overloads create a new tree from R.layout.fragment_temp_history
 * and the bind overloads wrap an existing one. The plain overloads forward DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.evvelor.baselib.view.PolylinePointChart;
import com.evvelor.jalrelia.R;

public abstract class FragmentTempHistoryBinding extends ViewDataBinding {
  @NonNull
  public final PolylinePointChart chart;

  @NonNull
  public final ConstraintLayout foot;

  /**
   * In the Impl subclass this is the layout's root view (slot 0), so it is also what getRoot
   * returns.
   */
  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointHint;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeek;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the layout. A
   * subclass must supply them in exactly this order, because ten parameters share the TextView
   * type and a swap between them would still compile.
   */
  protected FragmentTempHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PolylinePointChart chart, ConstraintLayout foot, TwinklingRefreshLayout refresh,
      RecyclerView rv, LinearLayout tabs, TextView tvAvg, TextView tvDate, TextView tvMonth,
      TextView tvMore, TextView tvPoint, TextView tvPointHint, TextView tvRefresh, TextView tvTemp,
      TextView tvUnit, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.foot = foot;
    this.refresh = refresh;
    this.rv = rv;
    this.tabs = tabs;
    this.tvAvg = tvAvg;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvMore = tvMore;
    this.tvPoint = tvPoint;
    this.tvPointHint = tvPointHint;
    this.tvRefresh = tvRefresh;
    this.tvTemp = tvTemp;
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static FragmentTempHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTempHistoryBinding>inflateInternal(inflater, R.layout.fragment_temp_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // container.
    return ViewDataBinding.<FragmentTempHistoryBinding>inflateInternal(inflater, R.layout.fragment_temp_history, null, false, component);
  }

  public static FragmentTempHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views under view instead of inflating new ones, so view must be the root of a
    // fragment_temp_history tree.
    return (FragmentTempHistoryBinding)bind(component, view, R.layout.fragment_temp_history);
  }
}
