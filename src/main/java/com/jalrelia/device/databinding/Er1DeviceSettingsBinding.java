/*
 * Gives typed access to the er1_device_settings layout: three row containers and three text views.
 * The static inflate and bind methods hand the layout id to ViewDataBinding, which builds the
 * concrete subclass, and the constructor stores the six views in final fields. The overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent().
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
 * View references for er1_device_settings, one final field for each view with an id.
 */
public abstract class Er1DeviceSettingsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view under R.id.rl_ecg_low_hr, which is slot 1 in the
   * subclass.
   */
  @NonNull
  public final android.widget.RelativeLayout rlEcgLowHr;

  @NonNull
  public final android.widget.RelativeLayout rlEcgMark;

  @NonNull
  public final android.widget.RelativeLayout rlHrTargetReminder;

  /**
   * An AppCompatTextView despite the set prefix; it is the view under R.id.set_hr_target_reminder.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView setHrTargetReminder;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLowHr;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStatus;

  /**
   * Arguments come in this parameter order, not in tree order. The subclass has to match it; for
   * example, tvLowHr is slot 2 in the tree but the fifth view argument here.
   */
  protected Er1DeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlEcgLowHr, RelativeLayout rlEcgMark, RelativeLayout rlHrTargetReminder, AppCompatTextView setHrTargetReminder, AppCompatTextView tvLowHr, AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEcgLowHr = rlEcgLowHr;
    this.rlEcgMark = rlEcgMark;
    this.rlHrTargetReminder = rlHrTargetReminder;
    this.setHrTargetReminder = setHrTargetReminder;
    this.tvLowHr = tvLowHr;
    this.tvStatus = tvStatus;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static Er1DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Er1DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Er1DeviceSettingsBinding>inflateInternal(inflater, R.layout.er1_device_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view has no layout parameters
   * until it is added to a parent.
   */
  @NonNull
  public static Er1DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Er1DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Er1DeviceSettingsBinding>inflateInternal(inflater, R.layout.er1_device_settings, null, false, component);
  }

  /**
   * The view must be the root of er1_device_settings, because the result is cast to this type.
   */
  public static Er1DeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Er1DeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Er1DeviceSettingsBinding)bind(component, view, R.layout.er1_device_settings);
  }
}
