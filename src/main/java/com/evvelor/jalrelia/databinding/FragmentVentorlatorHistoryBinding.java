/*
 * Exposes the ventilator history fragment layout as a typed binding with sixteen final references:
 * two nested bindings (day and dayChart), a TwinklingRefreshLayout, a RecyclerView, a
 * LinearLayout, an ImageView, a footer ConstraintLayout and nine TextViews. The constructor only
 * stores what its subclass has located. The inflate overloads create a tree from
 * R.layout.fragment_ventorlator_history, the bind overloads wrap an existing one, and the plain
 * overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.evvelor.jalrelia.R;

// 呼吸机
public abstract class FragmentVentorlatorHistoryBinding extends ViewDataBinding {
  /**
   * day and dayChart are bindings of included layouts, so their views are reached through these
   * objects' own fields.
   */
  @NonNull
  public final VentilatorDayLayoutBinding day;

  @NonNull
  public final VentilatorHistoryCharLayoutBinding dayChart;

  @NonNull
  public final ConstraintLayout foot;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSixMonth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameters follow the alphabetical order of the fields. A subclass must supply them in exactly
   * this order, and because nine adjacent parameters share the TextView type, a swap between them
   * compiles without error.
   */
  protected FragmentVentorlatorHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VentilatorDayLayoutBinding day,
      VentilatorHistoryCharLayoutBinding dayChart, ConstraintLayout foot, ImageView ivCalender,
      LinearLayout llDate, TwinklingRefreshLayout refresh, RecyclerView rv, TextView tvDay,
      TextView tvMonth, TextView tvMore, TextView tvRefresh, TextView tvSixMonth, TextView tvTime,
      TextView tvTips, TextView tvWeek, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.dayChart = dayChart;
    this.foot = foot;
    this.ivCalender = ivCalender;
    this.llDate = llDate;
    this.refresh = refresh;
    this.rv = rv;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvMore = tvMore;
    this.tvRefresh = tvRefresh;
    this.tvSixMonth = tvSixMonth;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentVentorlatorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVentorlatorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVentorlatorHistoryBinding>inflateInternal(inflater, R.layout.fragment_ventorlator_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVentorlatorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVentorlatorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached and has no container layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentVentorlatorHistoryBinding>inflateInternal(inflater, R.layout.fragment_ventorlator_history, null, false, component);
  }

  public static FragmentVentorlatorHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVentorlatorHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses the views under view instead of inflating new ones, so view must be the root of a
    // fragment_ventorlator_history tree.
    return (FragmentVentorlatorHistoryBinding)bind(component, view, R.layout.fragment_ventorlator_history);
  }
}
