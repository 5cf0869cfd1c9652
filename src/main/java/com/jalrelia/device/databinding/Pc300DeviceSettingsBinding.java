/*
 * Binding type for pc300_device_settings, a layout with no id-carrying views, so it holds no view
 * fields and only offers static inflate and bind factories. Each overload ends in inflateInternal
 * or the base bind call with R.layout.pc300_device_settings, and the ones without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The views of this layout are reached
 * through getRoot().
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.device.R;

/**
 * View references for pc300_device_settings, one final field for each view with an id.
 */
public abstract class Pc300DeviceSettingsBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; the local field count goes straight to ViewDataBinding.
   */
  protected Pc300DeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Pc300DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pc300DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Pc300DeviceSettingsBinding>inflateInternal(inflater, R.layout.pc300_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static Pc300DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static Pc300DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Pc300DeviceSettingsBinding>inflateInternal(inflater, R.layout.pc300_device_settings, null, false, component);
  }

  /**
   * Wraps an existing view inflated from pc300_device_settings rather than inflating a new one.
   */
  public static Pc300DeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Pc300DeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Pc300DeviceSettingsBinding)bind(component, view, R.layout.pc300_device_settings);
  }
}
