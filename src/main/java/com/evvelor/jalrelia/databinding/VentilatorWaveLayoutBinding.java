/*
 * Gives typed access to the views of the ventilator_wave_layout resource: two VentilatorWaveChart
 * views for pressure and SpO2, plus a loading TextView. Callers either inflate the layout through
 * one of the inflate overloads or attach to an existing tree with bind. Every overload ends in
 * ViewDataBinding with R.layout.ventilator_wave_layout, and the variants without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.evvelor.jalrelia.R;
import com.evvelor.jalrelia.history.ventilator.VentilatorWaveChart;

public abstract class VentilatorWaveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VentilatorWaveChart pressureChart;

  @NonNull
  public final VentilatorWaveChart spo2Chart;

  @NonNull
  public final TextView tvLoading;

  /**
   * Stores the views the subclass found; pressureChart and spo2Chart share a type, so a swapped
   * argument still compiles but binds the wrong chart.
   */
  protected VentilatorWaveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VentilatorWaveChart pressureChart, VentilatorWaveChart spo2Chart, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pressureChart = pressureChart;
    this.spo2Chart = spo2Chart;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static VentilatorWaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VentilatorWaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding inflate this resource and return its binding.
    return ViewDataBinding.<VentilatorWaveLayoutBinding>inflateInternal(inflater, R.layout.ventilator_wave_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VentilatorWaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VentilatorWaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attachment, so the caller adds the view.
    return ViewDataBinding.<VentilatorWaveLayoutBinding>inflateInternal(inflater, R.layout.ventilator_wave_layout, null, false, component);
  }

  public static VentilatorWaveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VentilatorWaveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from ventilator_wave_layout.
    return (VentilatorWaveLayoutBinding)bind(component, view, R.layout.ventilator_wave_layout);
  }
}
