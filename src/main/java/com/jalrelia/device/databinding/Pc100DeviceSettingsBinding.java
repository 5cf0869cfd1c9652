/*
 * Gives typed access to the three id-carrying views of pc100_device_settings (a RelativeLayout
 * row, a ViSwitch and an AppCompatTextView) and offers static inflate and bind factories for that
 * layout. Each overload ends in inflateInternal or the base bind call with
 * R.layout.pc100_device_settings. The ones without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Pc100DeviceSettingsBindingImpl in this package supplies
 * the views through the protected constructor.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.device.R;

/**
 * View references for pc100_device_settings, one final field for each view with an id.
 */
public abstract class Pc100DeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlPc100MeasureInterval;

  @NonNull
  public final com.evvelor.baselib.view.ViSwitch setMeasurementIntervalSwitch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView setPc100MeasureInterval;

  /**
   * Parameters arrive in field order, not slot order: Pc100DeviceSettingsBindingImpl passes
   * bindings[2], bindings[1] and bindings[3]. This is because sViewsWithIds gives the switch slot
   * 1, the row slot 2 and the text view slot 3.
   */
  protected Pc100DeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlPc100MeasureInterval, ViSwitch setMeasurementIntervalSwitch, AppCompatTextView setPc100MeasureInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPc100MeasureInterval = rlPc100MeasureInterval;
    this.setMeasurementIntervalSwitch = setMeasurementIntervalSwitch;
    this.setPc100MeasureInterval = setPc100MeasureInterval;
  }

  /**
   * With attachToRoot true the hierarchy is added to root; otherwise root, if not null, only
   * supplies layout parameters.
   */
  @NonNull
  public static Pc100DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pc100DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Pc100DeviceSettingsBinding>inflateInternal(inflater, R.layout.pc100_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static Pc100DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pc100DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Pc100DeviceSettingsBinding>inflateInternal(inflater, R.layout.pc100_device_settings, null, false, component);
  }

  public static Pc100DeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Pc100DeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Pc100DeviceSettingsBinding)bind(component, view, R.layout.pc100_device_settings);
  }
}
