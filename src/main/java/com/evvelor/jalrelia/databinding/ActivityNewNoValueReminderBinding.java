/*
 * Declares the typed fields for the activity_new_no_value_reminder layout: two RelativeLayout
 * rows, two ViSwitch controls, three text views, an image view and the included second-toolbar
 * binding. Static inflate and bind factories return this type. Each overload without a component
 * parameter supplies DataBindingUtil's default component, and each overload that takes one is
 * deprecated.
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

public abstract class ActivityNewNoValueReminderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView intervalTimeImage;

  @NonNull
  public final ViSwitch noValueDashboardSwitch;

  @NonNull
  public final ViSwitch noValueDeviceSwitch;

  @NonNull
  public final RelativeLayout rlDelayTime;

  @NonNull
  public final RelativeLayout rlNoValueReminder;

  @NonNull
  public final AppCompatTextView setSpo2Vibration;

  /**
   * Holds the included layout's binding, not a view; the toolbar's views are reached through it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDelayTimeVal;

  @NonNull
  public final AppCompatTextView tvNoValueDashboard;

  protected ActivityNewNoValueReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView intervalTimeImage, ViSwitch noValueDashboardSwitch,
      ViSwitch noValueDeviceSwitch, RelativeLayout rlDelayTime, RelativeLayout rlNoValueReminder,
      AppCompatTextView setSpo2Vibration, BaseLayoutSecondToolbarBinding toolbar,
      AppCompatTextView tvDelayTimeVal, AppCompatTextView tvNoValueDashboard) {
    // The subclass passes the views in this parameter order, cast from its bindings slots, so the
    // two must change together.
    super(_bindingComponent, _root, _localFieldCount);
    this.intervalTimeImage = intervalTimeImage;
    this.noValueDashboardSwitch = noValueDashboardSwitch;
    this.noValueDeviceSwitch = noValueDeviceSwitch;
    this.rlDelayTime = rlDelayTime;
    this.rlNoValueReminder = rlNoValueReminder;
    this.setSpo2Vibration = setSpo2Vibration;
    this.toolbar = toolbar;
    this.tvDelayTimeVal = tvDelayTimeVal;
    this.tvNoValueDashboard = tvNoValueDashboard;
  }

  @NonNull
  public static ActivityNewNoValueReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewNoValueReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_new_no_value_reminder and returns its binding;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ActivityNewNoValueReminderBinding>inflateInternal(inflater, R.layout.activity_new_no_value_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewNoValueReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewNoValueReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container.
    return ViewDataBinding.<ActivityNewNoValueReminderBinding>inflateInternal(inflater, R.layout.activity_new_no_value_reminder, null, false, component);
  }

  public static ActivityNewNoValueReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewNoValueReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for activity_new_no_value_reminder on the given view and casts it to
    // this type.
    return (ActivityNewNoValueReminderBinding)ViewDataBinding.bind(component, view, R.layout.activity_new_no_value_reminder);
  }
}
