/*
 * Gives typed access to pf10_2_device_settings, whose only id-carrying view is the RelativeLayout
 * rlOxygenPrReminder, and offers static inflate and bind factories for that layout. Each overload
 * ends in inflateInternal or the base bind call with R.layout.pf10_2_device_settings, and the ones
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.device.R;

/**
 * View references for pf10_2_device_settings, one final field for each view with an id.
 */
public abstract class Pf102DeviceSettingsBinding extends ViewDataBinding {
  /**
   * Set from bindings[1] in Pf102DeviceSettingsBindingImpl, which is the slot sViewsWithIds gives
   * R.id.rl_oxygen_pr_reminder.
   */
  @NonNull
  public final android.widget.RelativeLayout rlOxygenPrReminder;

  protected Pf102DeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlOxygenPrReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlOxygenPrReminder = rlOxygenPrReminder;
  }

  /**
   * With attachToRoot true the hierarchy joins root; with false a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static Pf102DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pf102DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Pf102DeviceSettingsBinding>inflateInternal(inflater, R.layout.pf10_2_device_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot().
   */
  @NonNull
  public static Pf102DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pf102DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Pf102DeviceSettingsBinding>inflateInternal(inflater, R.layout.pf10_2_device_settings, null, false, component);
  }

  public static Pf102DeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the other component-taking overload, this one is deprecated; it casts the base bind
   * result to this type.
   */
  @Deprecated
  public static Pf102DeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Pf102DeviceSettingsBinding)bind(component, view, R.layout.pf10_2_device_settings);
  }
}
