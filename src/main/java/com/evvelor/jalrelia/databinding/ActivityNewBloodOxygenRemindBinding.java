/*
 * Holds typed references to the views of the activity_new_blood_oxygen_remind layout and offers
 * static entry points that create that layout or attach to it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id. Each bind overload ends in
 * ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() first. The class is abstract, so instances come only from
 * subclasses. Every field is final and is set once in the constructor.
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

/**
 * Binding for the activity_new_blood_oxygen_remind layout: the SpO2 vibration, sound, dashboard
 * reminder and threshold rows under the included toolbar.
 */
public abstract class ActivityNewBloodOxygenRemindBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clVibration;

  @NonNull
  public final ViSwitch dasSpo2BoardSwitch;

  @NonNull
  public final AppCompatImageView intervalTimeImage;

  @NonNull
  public final AppCompatTextView oxgenDashboardReminder;

  @NonNull
  public final RelativeLayout rlSoundReminder;

  @NonNull
  public final RelativeLayout rlSpo2DasBoardReminder;

  @NonNull
  public final RelativeLayout rlSpo2Vibration;

  @NonNull
  public final RelativeLayout rlThreshold;

  @NonNull
  public final AppCompatTextView setSpo2Vibration;

  @NonNull
  public final AppCompatTextView setSpo2VibrationVal;

  @NonNull
  public final AppCompatTextView spo2VibrationReminder;

  /**
   * This is not a view but the nested binding of the included toolbar layout. Its own views are
   * reached through it, and like the view fields it is assigned once.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvThreshold;

  @NonNull
  public final AppCompatImageView tvThresholdImage;

  @NonNull
  public final AppCompatTextView tvThresholdVal;

  @NonNull
  public final ViSwitch vibrationSwitch;

  @NonNull
  public final ViSwitch volumeSwitch;

  /**
   * Stores each view from the inflated tree unchanged. The parameters follow the alphabetical
   * order of the field names. Several share a type, such as the four RelativeLayout rows, so
   * swapped arguments still compile but wire the wrong view to a field.
   */
  protected ActivityNewBloodOxygenRemindBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout clVibration, ViSwitch dasSpo2BoardSwitch, AppCompatImageView intervalTimeImage, AppCompatTextView oxgenDashboardReminder, RelativeLayout rlSoundReminder, RelativeLayout rlSpo2DasBoardReminder, RelativeLayout rlSpo2Vibration, RelativeLayout rlThreshold, AppCompatTextView setSpo2Vibration, AppCompatTextView setSpo2VibrationVal, AppCompatTextView spo2VibrationReminder, BaseLayoutSecondToolbarBinding toolbar, AppCompatTextView tvThreshold, AppCompatImageView tvThresholdImage, AppCompatTextView tvThresholdVal, ViSwitch vibrationSwitch, ViSwitch volumeSwitch) {
    // _localFieldCount tells the base class how many observable slots to track. The view fields
    // are assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clVibration = clVibration;
    this.dasSpo2BoardSwitch = dasSpo2BoardSwitch;
    this.intervalTimeImage = intervalTimeImage;
    this.oxgenDashboardReminder = oxgenDashboardReminder;
    this.rlSoundReminder = rlSoundReminder;
    this.rlSpo2DasBoardReminder = rlSpo2DasBoardReminder;
    this.rlSpo2Vibration = rlSpo2Vibration;
    this.rlThreshold = rlThreshold;
    this.setSpo2Vibration = setSpo2Vibration;
    this.setSpo2VibrationVal = setSpo2VibrationVal;
    this.spo2VibrationReminder = spo2VibrationReminder;
    this.toolbar = toolbar;
    this.tvThreshold = tvThreshold;
    this.tvThresholdImage = tvThresholdImage;
    this.tvThresholdVal = tvThresholdVal;
    this.vibrationSwitch = vibrationSwitch;
    this.volumeSwitch = volumeSwitch;
  }

  @NonNull
  public static ActivityNewBloodOxygenRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then defers to the four-argument overload, so both paths
    // inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewBloodOxygenRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding that the library maps to it.
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityNewBloodOxygenRemindBinding>inflateInternal(inflater, R.layout.activity_new_blood_oxygen_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBloodOxygenRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewBloodOxygenRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree whose root has no parent layout parameters
    // until the caller adds it.
    return ViewDataBinding.<ActivityNewBloodOxygenRemindBinding>inflateInternal(inflater, R.layout.activity_new_blood_oxygen_remind, null, false, component);
  }

  public static ActivityNewBloodOxygenRemindBinding bind(@NonNull View view) {
    // Uses the default component, then the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewBloodOxygenRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for an already inflated view. The cast holds only
    // when view is the root of this layout.
    return (ActivityNewBloodOxygenRemindBinding)bind(component, view, R.layout.activity_new_blood_oxygen_remind);
  }
}
