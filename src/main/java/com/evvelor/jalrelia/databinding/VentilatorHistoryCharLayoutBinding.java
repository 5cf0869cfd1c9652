/*
 * Gives typed access to the views of the ventilator_history_char_layout resource: a
 * VentilatorChartView, a RecyclerView and three TextViews, each held in a final field. An instance
 * comes either from one of the static inflate overloads, which inflate the layout, or from bind,
 * which attaches to a view that is already inflated. Both paths pass the layout id to
 * ViewDataBinding, which builds the binding for that resource. The overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.history.ventilator.VentilatorChartView;

public abstract class VentilatorHistoryCharLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VentilatorChartView chart;

  @NonNull
  public final RecyclerView rcvParam;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Only stores views that the subclass has already found while mapping the layout, so no lookup
   * happens here and a wrong mapping shows up only later, as the wrong view in a field.
   */
  protected VentilatorHistoryCharLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VentilatorChartView chart, RecyclerView rcvParam, TextView tvTime,
      TextView tvUnit, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.rcvParam = rcvParam;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @NonNull
  public static VentilatorHistoryCharLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; when attachToRoot is true
    // the inflated tree is added to root, following LayoutInflater's rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VentilatorHistoryCharLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which resource to inflate and which binding to build for
    // it.
    return ViewDataBinding.<VentilatorHistoryCharLayoutBinding>inflateInternal(inflater, R.layout.ventilator_history_char_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VentilatorHistoryCharLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VentilatorHistoryCharLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached and gets no layout
    // params from a container.
    return ViewDataBinding.<VentilatorHistoryCharLayoutBinding>inflateInternal(inflater, R.layout.ventilator_history_char_layout, null, false, component);
  }

  public static VentilatorHistoryCharLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VentilatorHistoryCharLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from ventilator_history_char_layout, since bind
    // looks up the binding by that id.
    return (VentilatorHistoryCharLayoutBinding)bind(component, view, R.layout.ventilator_history_char_layout);
  }
}
