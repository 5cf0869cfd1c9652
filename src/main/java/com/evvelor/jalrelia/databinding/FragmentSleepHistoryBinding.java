/*
 * Declares typed references to the sleep history layout's views and the static ways to obtain
 * them. A concrete subclass fills every final field through the protected constructor. Callers get
 * an instance from inflate, which builds R.layout.fragment_sleep_history, or from bind, which
 * wraps a view that is already inflated. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the overloads that take one are marked deprecated.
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
import com.evvelor.baselib.view.SleepWeekChart;
import com.evvelor.jalrelia.R;

public abstract class FragmentSleepHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SleepWeekChart chart;

  @NonNull
  public final ConstraintLayout foot;

  /**
   * In the concrete binding this is the layout's root view (slot 0), so the refresh layout wraps
   * all the other views.
   */
  @NonNull
  public final TwinklingRefreshLayout refresh;

  /**
   * rv and sleepDataRv are two separate lists, and each has its own view id and slot.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView sleepDataRv;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSleepTips;

  @NonNull
  public final TextView tvUnit0;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  protected FragmentSleepHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SleepWeekChart chart, ConstraintLayout foot, TwinklingRefreshLayout refresh,
      RecyclerView rv, RecyclerView sleepDataRv, LinearLayout tabs, TextView tvDate, TextView tvHour,
      TextView tvLine1, TextView tvLine2, TextView tvMinute, TextView tvMonth, TextView tvMore,
      TextView tvRefresh, TextView tvSleepTips, TextView tvUnit0, TextView tvUnit1, TextView tvWeek,
      TextView tvYear) {
    // _localFieldCount is the number of observed local fields; the concrete binding passes 0
    // because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored as it is, so the argument order must match the casts in the
    // concrete binding. Swapping two TextViews would compile but wire the wrong views.
    this.chart = chart;
    this.foot = foot;
    this.refresh = refresh;
    this.rv = rv;
    this.sleepDataRv = sleepDataRv;
    this.tabs = tabs;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvMore = tvMore;
    this.tvRefresh = tvRefresh;
    this.tvSleepTips = tvSleepTips;
    this.tvUnit0 = tvUnit0;
    this.tvUnit1 = tvUnit1;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentSleepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the generic
    // argument.
    return ViewDataBinding.<FragmentSleepHistoryBinding>inflateInternal(inflater, R.layout.fragment_sleep_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned unattached, and no parent's
    // layout params are applied to it.
    return ViewDataBinding.<FragmentSleepHistoryBinding>inflateInternal(inflater, R.layout.fragment_sleep_history, null, false, component);
  }

  public static FragmentSleepHistoryBinding bind(@NonNull View view) {
    // Wraps a view that was inflated without data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which binding to create for the view; the cast then
    // narrows the result to this type.
    return (FragmentSleepHistoryBinding)bind(component, view, R.layout.fragment_sleep_history);
  }
}
