/*
 * Holds typed references to the views of the activity_new_pulse_rate_remind layout and provides
 * static factories that create or attach it. The layout has three ViSwitch toggles, five
 * RelativeLayout rows, text and image views, and the binding of an included toolbar layout. Each
 * inflate overload that takes no component fills in DataBindingUtil.getDefaultComponent() and ends
 * in ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to a view tree
 * that was already inflated. All fields are final and are set once by the protected constructor,
 * so a concrete subclass must find the views and pass them in.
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
 * Abstract, so it cannot be built directly: a concrete subclass supplies the views, and callers
 * read these public fields after a static factory returns.
 */
public abstract class ActivityNewPulseRateRemindBinding extends ViewDataBinding {
  @NonNull
  public final ViSwitch dasPrBoardSwitch;

  @NonNull
  public final AppCompatImageView intervalTimeImage;

  @NonNull
  public final AppCompatTextView rateVibrationReminder;

  @NonNull
  public final RelativeLayout rlPrDasBoardReminder;

  @NonNull
  public final RelativeLayout rlPrLowThreshold;

  @NonNull
  public final RelativeLayout rlPrUpThreshold;

  @NonNull
  public final RelativeLayout rlRateSoundReminder;

  @NonNull
  public final RelativeLayout rlRateVibrationReminder;

  @NonNull
  public final ViSwitch stSoundSwitch;

  @NonNull
  public final ViSwitch stVibrationSwitch;

  /**
   * Unlike the other fields, this is not a view but the binding object of an included layout; the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDeviceReminder;

  @NonNull
  public final AppCompatTextView tvHrLowThresholdVal;

  @NonNull
  public final AppCompatTextView tvHrUpThresholdVal;

  @NonNull
  public final AppCompatTextView tvLowThreshold;

  @NonNull
  public final AppCompatTextView tvPrThreshold;

  @NonNull
  public final AppCompatTextView tvReminderInDash;

  @NonNull
  public final AppCompatImageView tvThresholdImage;

  /**
   * The parameters after _localFieldCount are positional, so a subclass must pass the views in
   * exactly this order. Swapping two of the same type, such as stSoundSwitch and
   * stVibrationSwitch, would compile but mix up the fields. _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  protected ActivityNewPulseRateRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViSwitch dasPrBoardSwitch, AppCompatImageView intervalTimeImage,
      AppCompatTextView rateVibrationReminder, RelativeLayout rlPrDasBoardReminder,
      RelativeLayout rlPrLowThreshold, RelativeLayout rlPrUpThreshold,
      RelativeLayout rlRateSoundReminder, RelativeLayout rlRateVibrationReminder,
      ViSwitch stSoundSwitch, ViSwitch stVibrationSwitch,
      BaseLayoutSecondToolbarBinding toolbar, AppCompatTextView tvDeviceReminder,
      AppCompatTextView tvHrLowThresholdVal, AppCompatTextView tvHrUpThresholdVal,
      AppCompatTextView tvLowThreshold, AppCompatTextView tvPrThreshold,
      AppCompatTextView tvReminderInDash, AppCompatImageView tvThresholdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dasPrBoardSwitch = dasPrBoardSwitch;
    this.intervalTimeImage = intervalTimeImage;
    this.rateVibrationReminder = rateVibrationReminder;
    this.rlPrDasBoardReminder = rlPrDasBoardReminder;
    this.rlPrLowThreshold = rlPrLowThreshold;
    this.rlPrUpThreshold = rlPrUpThreshold;
    this.rlRateSoundReminder = rlRateSoundReminder;
    this.rlRateVibrationReminder = rlRateVibrationReminder;
    this.stSoundSwitch = stSoundSwitch;
    this.stVibrationSwitch = stVibrationSwitch;
    this.toolbar = toolbar;
    this.tvDeviceReminder = tvDeviceReminder;
    this.tvHrLowThresholdVal = tvHrLowThresholdVal;
    this.tvHrUpThresholdVal = tvHrUpThresholdVal;
    this.tvLowThreshold = tvLowThreshold;
    this.tvPrThreshold = tvPrThreshold;
    this.tvReminderInDash = tvReminderInDash;
    this.tvThresholdImage = tvThresholdImage;
  }

  /**
   * Uses the default component. Following LayoutInflater rules, attachToRoot true adds the
   * inflated tree to root; false only uses root for layout parameters.
   */
  @NonNull
  public static ActivityNewPulseRateRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPulseRateRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding tied to its root view, cast
    // to this type.
    return ViewDataBinding.<ActivityNewPulseRateRemindBinding>inflateInternal(inflater, R.layout.activity_new_pulse_rate_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPulseRateRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPulseRateRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no layout parameters
    // from any parent; the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityNewPulseRateRemindBinding>inflateInternal(inflater, R.layout.activity_new_pulse_rate_remind, null, false, component);
  }

  public static ActivityNewPulseRateRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPulseRateRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view. The cast assumes
    // the view really was inflated from activity_new_pulse_rate_remind.
    return (ActivityNewPulseRateRemindBinding)bind(component, view, R.layout.activity_new_pulse_rate_remind);
  }
}
