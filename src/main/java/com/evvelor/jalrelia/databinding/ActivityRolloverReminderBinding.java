/*
 * Gives typed access to the views of the activity_rollover_reminder layout, including a nested
 * binding for an included toolbar layout, and provides static inflate and bind factories. As in
 * the other binding classes, overloads without a component pass DataBindingUtil's default
 * component to their deprecated twins. Those twins pass this layout's resource id to
 * ViewDataBinding. The toolbar field differs from the rest: it holds a
 * BaseLayoutSecondToolbarBinding object rather than a View, so toolbar views are reached through
 * that binding's own fields.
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
 * Abstract, so a subclass supplies every view and the nested toolbar binding through the protected
 * constructor, and the final fields are never reassigned afterwards.
 */
public abstract class ActivityRolloverReminderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RlReminderInDevice;

  @NonNull
  public final TextView highSensitivityHint;

  @NonNull
  public final ViSwitch reminderInDashboardSwitch;

  @NonNull
  public final ViSwitch reminderInDeviceSwitch;

  @NonNull
  public final RelativeLayout rlPrDasBoardReminder;

  @NonNull
  public final RelativeLayout rlStandardSensitivity;

  @NonNull
  public final AppCompatImageView sensitivityImage;

  @NonNull
  public final AppCompatTextView standardSensitivity;

  /**
   * A binding object for the included layout, not a view. Use toolbar.getRoot() for the toolbar's
   * root view, and its own fields for its children.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDeviceReminder;

  @NonNull
  public final AppCompatTextView tvReminder;

  @NonNull
  public final AppCompatTextView tvSensitivity;

  /**
   * The subclass passes a local field count of 1, one observed slot, which it uses to watch the
   * toolbar binding. The remaining arguments arrive in the same order as the fields.
   */
  protected ActivityRolloverReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout RlReminderInDevice, TextView highSensitivityHint,
      ViSwitch reminderInDashboardSwitch, ViSwitch reminderInDeviceSwitch,
      RelativeLayout rlPrDasBoardReminder, RelativeLayout rlStandardSensitivity,
      AppCompatImageView sensitivityImage, AppCompatTextView standardSensitivity,
      BaseLayoutSecondToolbarBinding toolbar, AppCompatTextView tvDeviceReminder,
      AppCompatTextView tvReminder, AppCompatTextView tvSensitivity) {
    // Must come first under Java's rules, so the base class stores the root and component before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.RlReminderInDevice = RlReminderInDevice;
    this.highSensitivityHint = highSensitivityHint;
    this.reminderInDashboardSwitch = reminderInDashboardSwitch;
    this.reminderInDeviceSwitch = reminderInDeviceSwitch;
    this.rlPrDasBoardReminder = rlPrDasBoardReminder;
    this.rlStandardSensitivity = rlStandardSensitivity;
    this.sensitivityImage = sensitivityImage;
    this.standardSensitivity = standardSensitivity;
    this.toolbar = toolbar;
    this.tvDeviceReminder = tvDeviceReminder;
    this.tvReminder = tvReminder;
    this.tvSensitivity = tvSensitivity;
  }

  /**
   * root supplies layout params, and it becomes the parent only when attachToRoot is true, as in
   * LayoutInflater.
   */
  @NonNull
  public static ActivityRolloverReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set globally through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRolloverReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is what links this class to activity_rollover_reminder. The type argument
    // only fixes the static return type.
    return ViewDataBinding.<ActivityRolloverReminderBinding>inflateInternal(inflater, R.layout.activity_rollover_reminder, root, attachToRoot, component);
  }

  /**
   * For an inflation without a parent, for example before passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityRolloverReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRolloverReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the inflated root unattached, with its XML layout
    // params not resolved against a parent.
    return ViewDataBinding.<ActivityRolloverReminderBinding>inflateInternal(inflater, R.layout.activity_rollover_reminder, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_rollover_reminder instead of
   * inflating a new one.
   */
  public static ActivityRolloverReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRolloverReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind maps the view using this layout's id, and the result is cast to this class.
    return (ActivityRolloverReminderBinding)bind(component, view, R.layout.activity_rollover_reminder);
  }
}
