/*
 * Binds the activity_hr_low_vibration layout. It holds a ViSwitch, two RelativeLayouts, AppCompat
 * text views and an AppCompatImageView. It also holds toolbar, the binding of the included
 * base_layout_second_toolbar layout. The static factories inflate
 * R.layout.activity_hr_low_vibration or bind an existing tree of it through the data binding
 * library. The non-deprecated factories supply DataBindingUtil's default component and delegate to
 * the deprecated ones.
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

public abstract class ActivityHrLowVibrationBinding extends ViewDataBinding {
  @NonNull
  public final ViSwitch btnSwitchVibration;

  @NonNull
  public final RelativeLayout clVibration;

  @NonNull
  public final RelativeLayout rlMinHr;

  /**
   * A nested binding object, not a View. Its views are reached through its own fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvHeartbeatValue;

  @NonNull
  public final AppCompatImageView tvIntervalTimeImage1;

  @NonNull
  public final AppCompatTextView tvLowHr;

  @NonNull
  public final AppCompatTextView tvLowHrValue;

  /**
   * Arguments follow the alphabetical order of the field names. Several share the
   * AppCompatTextView type, so a swapped pair would compile but leave fields pointing at the wrong
   * views. toolbar has to be the included layout's binding.
   */
  protected ActivityHrLowVibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViSwitch btnSwitchVibration, RelativeLayout clVibration,
      RelativeLayout rlMinHr, BaseLayoutSecondToolbarBinding toolbar,
      AppCompatTextView tvHeartbeatValue, AppCompatImageView tvIntervalTimeImage1,
      AppCompatTextView tvLowHr, AppCompatTextView tvLowHrValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchVibration = btnSwitchVibration;
    this.clVibration = clVibration;
    this.rlMinHr = rlMinHr;
    this.toolbar = toolbar;
    this.tvHeartbeatValue = tvHeartbeatValue;
    this.tvIntervalTimeImage1 = tvIntervalTimeImage1;
    this.tvLowHr = tvLowHr;
    this.tvLowHrValue = tvLowHrValue;
  }

  @NonNull
  public static ActivityHrLowVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and passes root and attachToRoot to the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHrLowVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides parent layout parameters. With true,
    // the inflated tree is also added under root.
    return ViewDataBinding.<ActivityHrLowVibrationBinding>inflateInternal(inflater, R.layout.activity_hr_low_vibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHrLowVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHrLowVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<ActivityHrLowVibrationBinding>inflateInternal(inflater, R.layout.activity_hr_low_vibration, null, false, component);
  }

  public static ActivityHrLowVibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHrLowVibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_hr_low_vibration tree, because the cast depends
    // on the library returning a binding for that layout id.
    return (ActivityHrLowVibrationBinding)bind(component, view, R.layout.activity_hr_low_vibration);
  }
}
