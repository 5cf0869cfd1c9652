/*
 * Gives typed access to eight views of the baby patch setting layout: four LinearLayout rows, two
 * AppCompatTextView views and two ViSwitch controls, while the root is not exposed. Static
 * factories inflate the layout or attach to an already inflated tree. Those without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and call the deprecated overloads. These
 * end in inflateInternal or bind with the layout id, and the library uses that id to build the
 * subclass.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.device.R;

/**
 * Binding for R.layout.layout_baby_patcher_setting. R here is com.jalrelia.device.R, so layout and
 * ids resolve in that package.
 */
public abstract class LayoutBabyPatcherSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout abdominalMovement;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final LinearLayout deviceOffline;

  @NonNull
  public final ViSwitch deviceOfflineReminder;

  @NonNull
  public final LinearLayout feelingTemperature;

  @NonNull
  public final ViSwitch indicatorLight;

  @NonNull
  public final LinearLayout rollover;

  /**
   * Arguments come in field name order, and the subclass must pair each located view with its
   * position here. The two ViSwitch parameters, and likewise the two AppCompatTextView parameters,
   * can be swapped without any type error.
   */
  protected LayoutBabyPatcherSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout abdominalMovement, AppCompatTextView appCompatTextView4,
      AppCompatTextView appCompatTextView5, LinearLayout deviceOffline, ViSwitch deviceOfflineReminder,
      LinearLayout feelingTemperature, ViSwitch indicatorLight, LinearLayout rollover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abdominalMovement = abdominalMovement;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.deviceOffline = deviceOffline;
    this.deviceOfflineReminder = deviceOfflineReminder;
    this.feelingTemperature = feelingTemperature;
    this.indicatorLight = indicatorLight;
    this.rollover = rollover;
  }

  @NonNull
  public static LayoutBabyPatcherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBabyPatcherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBabyPatcherSettingBinding>inflateInternal(inflater, R.layout.layout_baby_patcher_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBabyPatcherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBabyPatcherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBabyPatcherSettingBinding>inflateInternal(inflater, R.layout.layout_baby_patcher_setting, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from layout_baby_patcher_setting.
   */
  public static LayoutBabyPatcherSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBabyPatcherSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBabyPatcherSettingBinding)bind(component, view, R.layout.layout_baby_patcher_setting);
  }
}
