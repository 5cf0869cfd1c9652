/*
 * Holds typed references to the seven views of the fd_fragment_history layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Every factory
 * goes through ViewDataBinding, which builds the concrete binding registered for the layout id, so
 * callers get the views without calling findViewById. The fields are final and are filled once by
 * the constructor from the slots that FdFragmentHistoryBindingImpl maps.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.widget.O2ChartViewPager;

public abstract class FdFragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button O2BnMonth;

  @NonNull
  public final Button O2BnWeek;

  @NonNull
  public final O2ChartViewPager O2ChartViewPager;

  @NonNull
  public final LinearLayout O2LinearDateSwitch;

  @NonNull
  public final RelativeLayout O2ReChartMain;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final RecyclerView recordHistory;

  /**
   * The subclass calls this with views it has already looked up; _localFieldCount is the number of
   * observable slots the base class tracks for this binding.
   */
  protected FdFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button O2BnMonth, Button O2BnWeek, O2ChartViewPager O2ChartViewPager,
      LinearLayout O2LinearDateSwitch, RelativeLayout O2ReChartMain, TextView chartTitle,
      RecyclerView recordHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.O2BnMonth = O2BnMonth;
    this.O2BnWeek = O2BnWeek;
    this.O2ChartViewPager = O2ChartViewPager;
    this.O2LinearDateSwitch = O2LinearDateSwitch;
    this.O2ReChartMain = O2ReChartMain;
    this.chartTitle = chartTitle;
    this.recordHistory = recordHistory;
  }

  /**
   * With attachToRoot false, the parent only lends its layout params, and the returned root view
   * is not added to it yet.
   */
  @NonNull
  public static FdFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FdFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource through DataBindingUtil; the cast holds because this
    // layout id is bound to this binding type.
    return ViewDataBinding.<FdFragmentHistoryBinding>inflateInternal(inflater, R.layout.fd_fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FdFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FdFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes from XML are not resolved against any
    // container until the view is added somewhere.
    return ViewDataBinding.<FdFragmentHistoryBinding>inflateInternal(inflater, R.layout.fd_fragment_history, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated fd_fragment_history layout.
   */
  public static FdFragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FdFragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FdFragmentHistoryBinding)bind(component, view, R.layout.fd_fragment_history);
  }
}
