/*
 * Declares typed references to the views of the fragment_hr_history layout: a FetalHrChart, a
 * RecyclerView, a LinearLayout of tabs, a ConstraintLayout and a set of TextViews. The protected
 * constructor stores the views a subclass has already located. The static inflate and bind
 * overloads create or attach a binding for the resource through ViewDataBinding, using
 * DataBindingUtil's default component when none is passed.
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

import com.evvelor.baselib.view.FetalHrChart;
import com.evvelor.jalrelia.R;

public abstract class FragmentHrHistoryBinding extends ViewDataBinding {
  /**
   * FetalHrChart is a custom view from the com.evvelor.baselib.view package.
   */
  @NonNull
  public final FetalHrChart chart;

  @NonNull
  public final ConstraintLayout foot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointHint;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameters are sorted by field name. The subclass fills them by position from its bindings
   * array, so their order must stay in step with it.
   */
  protected FragmentHrHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FetalHrChart chart, ConstraintLayout foot, RecyclerView rv, LinearLayout tabs,
                                     TextView tvDate, TextView tvHr, TextView tvLine1, TextView tvLine2,
                                     TextView tvMonth, TextView tvMore, TextView tvPoint, TextView tvPointHint,
                                     TextView tvUnit, TextView tvWeek, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.foot = foot;
    this.rv = rv;
    this.tabs = tabs;
    this.tvDate = tvDate;
    this.tvHr = tvHr;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvMonth = tvMonth;
    this.tvMore = tvMore;
    this.tvPoint = tvPoint;
    this.tvPointHint = tvPointHint;
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentHrHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, since the four-argument form is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHrHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<FragmentHrHistoryBinding>inflateInternal(inflater, R.layout.fragment_hr_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHrHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentHrHistoryBinding>inflateInternal(inflater, R.layout.fragment_hr_history, null, false, component);
  }

  public static FragmentHrHistoryBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHrHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result for the fragment_hr_history id to this binding type.
    return (FragmentHrHistoryBinding)bind(component, view, R.layout.fragment_hr_history);
  }
}
