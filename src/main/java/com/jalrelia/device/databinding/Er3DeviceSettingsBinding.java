/*
 * Gives typed access to the er3_device_settings layout: two row containers and the text view
 * inside each. The static inflate and bind methods hand the layout id to ViewDataBinding, which
 * builds the concrete subclass, and the constructor stores the four views in final fields. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent().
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

import com.jalrelia.device.R;

/**
 * View references for er3_device_settings, one final field for each view with an id.
 */
public abstract class Er3DeviceSettingsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass passes slot 3, the view under R.id.rl_ecg_low_hr.
   */
  @NonNull
  public final android.widget.RelativeLayout rlEcgLowHr;

  /**
   * Comes from slot 1, the view under R.id.rl_high_hr_reminder, which comes first in the tree.
   */
  @NonNull
  public final android.widget.RelativeLayout rlHighHrReminder;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHighHr;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLowHr;

  /**
   * Arguments come in this parameter order, not in tree order. The subclass has to match it: it
   * passes slots 3, 1, 2 and 4.
   */
  protected Er3DeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlEcgLowHr, RelativeLayout rlHighHrReminder, AppCompatTextView tvHighHr, AppCompatTextView tvLowHr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEcgLowHr = rlEcgLowHr;
    this.rlHighHrReminder = rlHighHrReminder;
    this.tvHighHr = tvHighHr;
    this.tvLowHr = tvLowHr;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static Er3DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Er3DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Er3DeviceSettingsBinding>inflateInternal(inflater, R.layout.er3_device_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view has no layout parameters
   * until it is added to a parent.
   */
  @NonNull
  public static Er3DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Er3DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Er3DeviceSettingsBinding>inflateInternal(inflater, R.layout.er3_device_settings, null, false, component);
  }

  /**
   * The view must be the root of er3_device_settings, because the result is cast to this type.
   */
  public static Er3DeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Er3DeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Er3DeviceSettingsBinding)bind(component, view, R.layout.er3_device_settings);
  }
}
