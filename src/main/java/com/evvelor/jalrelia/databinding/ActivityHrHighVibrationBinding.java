/*
 * Binds the activity_hr_high_vibration layout. It holds seven views, among them a ViSwitch, two
 * RelativeLayouts and AppCompat text and image views. It also holds toolbar, which is the binding
 * of an included base-library layout rather than a view. Its static inflate and bind factories go
 * through the data binding library with R.layout.activity_hr_high_vibration. The non-deprecated
 * factories supply DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.evvelor.jalrelia.R;

public abstract class ActivityHrHighVibrationBinding extends ViewDataBinding {
  @NonNull
  public final ViSwitch btnSwitchVibration;

  @NonNull
  public final RelativeLayout clVibration;

  @NonNull
  public final RelativeLayout rlHr;

  /**
   * A nested binding, not a View. The toolbar's own views are reached through its fields, and its
   * top view through getRoot().
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvHeartbeat;

  @NonNull
  public final AppCompatTextView tvHrValue;

  /**
   * Holds an AppCompatImageView, not a text view.
   */
  @NonNull
  public final AppCompatImageView tvIntervalTimeImage1;

  @NonNull
  public final AppCompatTextView tvLowHr;

  /**
   * Views arrive in the alphabetical order of the field names. The toolbar argument has to be the
   * included layout's binding object, not its root view.
   */
  protected ActivityHrHighVibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViSwitch btnSwitchVibration, RelativeLayout clVibration,
      RelativeLayout rlHr, BaseLayoutSecondToolbarBinding toolbar, AppCompatTextView tvHeartbeat,
      AppCompatTextView tvHrValue, AppCompatImageView tvIntervalTimeImage1,
      AppCompatTextView tvLowHr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchVibration = btnSwitchVibration;
    this.clVibration = clVibration;
    this.rlHr = rlHr;
    this.toolbar = toolbar;
    this.tvHeartbeat = tvHeartbeat;
    this.tvHrValue = tvHrValue;
    this.tvIntervalTimeImage1 = tvIntervalTimeImage1;
    this.tvLowHr = tvLowHr;
  }

  @NonNull
  public static ActivityHrHighVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is used. root and attachToRoot reach the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHrHighVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHrHighVibrationBinding>inflateInternal(inflater, R.layout.activity_hr_high_vibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHrHighVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHrHighVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller has to add the root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityHrHighVibrationBinding>inflateInternal(inflater, R.layout.activity_hr_high_vibration, null, false, component);
  }

  public static ActivityHrHighVibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHrHighVibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_hr_high_vibration tree for the cast to hold.
    return (ActivityHrHighVibrationBinding)bind(component, view, R.layout.activity_hr_high_vibration);
  }
}
