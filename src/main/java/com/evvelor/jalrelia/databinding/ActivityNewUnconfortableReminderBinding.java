/*
 * Holds typed references to the views of the activity_new_unconfortable_reminder layout and
 * supplies static factories that create or attach it. The layout has two ViSwitch toggles, four
 * RelativeLayout rows, text and image views, and an included toolbar binding. Inflate overloads
 * without a component use DataBindingUtil.getDefaultComponent() and finish in
 * ViewDataBinding.inflateInternal with this layout id. Bind overloads attach to a tree that is
 * already inflated. Every field is final and set once by the protected constructor, which a
 * concrete subclass calls with the views it found.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Cannot be built directly: a concrete subclass locates the views, and callers use the public
 * fields once a factory returns.
 */
public abstract class ActivityNewUnconfortableReminderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RlReminderInDevice;

  @NonNull
  public final AppCompatTextView highSensitivity;

  /**
   * highSensitivityHint and uncomfortableReminderHint are plain TextViews, unlike the
   * AppCompatTextView fields, so code that needs AppCompat features must not assume that type for
   * them.
   */
  @NonNull
  public final TextView highSensitivityHint;

  @NonNull
  public final AppCompatImageView highSensitivityImage;

  @NonNull
  public final ViSwitch reminderInDashboardSwitch;

  @NonNull
  public final ViSwitch reminderInDeviceSwitch;

  @NonNull
  public final RelativeLayout rlHighSensitivity;

  @NonNull
  public final RelativeLayout rlPrDasBoardReminder;

  @NonNull
  public final RelativeLayout rlStandardSensitivity;

  @NonNull
  public final AppCompatTextView standardSensitivity;

  @NonNull
  public final AppCompatImageView standardSensitivityImage;

  /**
   * This is the binding of an included layout, not a view; the toolbar's views are reached through
   * it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDashReminder;

  @NonNull
  public final AppCompatTextView tvReminder;

  @NonNull
  public final TextView uncomfortableReminderHint;

  /**
   * The view parameters are positional, so a subclass must keep this order. Swapping
   * reminderInDashboardSwitch and reminderInDeviceSwitch, which share a type, would compile but
   * wire the wrong switches. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected ActivityNewUnconfortableReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout RlReminderInDevice,
      AppCompatTextView highSensitivity, TextView highSensitivityHint,
      AppCompatImageView highSensitivityImage, ViSwitch reminderInDashboardSwitch,
      ViSwitch reminderInDeviceSwitch, RelativeLayout rlHighSensitivity,
      RelativeLayout rlPrDasBoardReminder, RelativeLayout rlStandardSensitivity,
      AppCompatTextView standardSensitivity, AppCompatImageView standardSensitivityImage,
      BaseLayoutSecondToolbarBinding toolbar, AppCompatTextView tvDashReminder,
      AppCompatTextView tvReminder, TextView uncomfortableReminderHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RlReminderInDevice = RlReminderInDevice;
    this.highSensitivity = highSensitivity;
    this.highSensitivityHint = highSensitivityHint;
    this.highSensitivityImage = highSensitivityImage;
    this.reminderInDashboardSwitch = reminderInDashboardSwitch;
    this.reminderInDeviceSwitch = reminderInDeviceSwitch;
    this.rlHighSensitivity = rlHighSensitivity;
    this.rlPrDasBoardReminder = rlPrDasBoardReminder;
    this.rlStandardSensitivity = rlStandardSensitivity;
    this.standardSensitivity = standardSensitivity;
    this.standardSensitivityImage = standardSensitivityImage;
    this.toolbar = toolbar;
    this.tvDashReminder = tvDashReminder;
    this.tvReminder = tvReminder;
    this.uncomfortableReminderHint = uncomfortableReminderHint;
  }

  /**
   * With attachToRoot true, LayoutInflater adds the tree to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityNewUnconfortableReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewUnconfortableReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id through the base class and returns its binding, cast to this type.
    return ViewDataBinding.<ActivityNewUnconfortableReminderBinding>inflateInternal(inflater, R.layout.activity_new_unconfortable_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewUnconfortableReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewUnconfortableReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityNewUnconfortableReminderBinding>inflateInternal(inflater, R.layout.activity_new_unconfortable_reminder, null, false, component);
  }

  public static ActivityNewUnconfortableReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewUnconfortableReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout id on the view. The cast assumes the view came from
    // activity_new_unconfortable_reminder.
    return (ActivityNewUnconfortableReminderBinding)bind(component, view, R.layout.activity_new_unconfortable_reminder);
  }
}
