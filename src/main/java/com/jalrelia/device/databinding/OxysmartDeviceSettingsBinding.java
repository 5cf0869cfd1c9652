/*
 * Gives typed access to oxysmart_device_settings, whose only id-carrying view is the ViSwitch
 * oxyDeviceModeBtn, and offers static inflate and bind factories for that layout. Each overload
 * ends in inflateInternal or the base bind call with R.layout.oxysmart_device_settings, and the
 * ones without a component argument pass DataBindingUtil.getDefaultComponent().
 * OxysmartDeviceSettingsBindingImpl is the subclass in this package that fills the field.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.device.R;

/**
 * View references for oxysmart_device_settings, one final field for each view with an id.
 */
public abstract class OxysmartDeviceSettingsBinding extends ViewDataBinding {
  /**
   * Set from slot 1 of the bindings array in OxysmartDeviceSettingsBindingImpl, which is the slot
   * sViewsWithIds gives R.id.oxy_device_mode_btn.
   */
  @NonNull
  public final com.evvelor.baselib.view.ViSwitch oxyDeviceModeBtn;

  protected OxysmartDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViSwitch oxyDeviceModeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oxyDeviceModeBtn = oxyDeviceModeBtn;
  }

  @NonNull
  public static OxysmartDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OxysmartDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OxysmartDeviceSettingsBinding>inflateInternal(inflater, R.layout.oxysmart_device_settings, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static OxysmartDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OxysmartDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OxysmartDeviceSettingsBinding>inflateInternal(inflater, R.layout.oxysmart_device_settings, null, false, component);
  }

  public static OxysmartDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a ViewDataBinding, hence the cast to this type.
   */
  @Deprecated
  public static OxysmartDeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OxysmartDeviceSettingsBinding)bind(component, view, R.layout.oxysmart_device_settings);
  }
}
