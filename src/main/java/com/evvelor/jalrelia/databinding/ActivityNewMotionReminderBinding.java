/*
 * Declares the typed fields for the activity_new_motion_reminder layout: two RelativeLayout rows,
 * two ViSwitch controls, a text view and the included second-toolbar binding. Static factories
 * either inflate that layout or attach to an existing view. Each overload without a component
 * parameter uses DataBindingUtil's default component, and each overload that takes a component is
 * deprecated.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.evvelor.jalrelia.R;

public abstract class ActivityNewMotionReminderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clMovingDeviceSwitch;

  @NonNull
  public final ViSwitch movingDashboardSwitch;

  @NonNull
  public final ViSwitch movingDeviceSwitch;

  @NonNull
  public final RelativeLayout rlMovingDashboardSwitch;

  /**
   * Holds the included layout's binding rather than a view, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvMovingDashboard;

  protected ActivityNewMotionReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clMovingDeviceSwitch, ViSwitch movingDashboardSwitch,
      ViSwitch movingDeviceSwitch, RelativeLayout rlMovingDashboardSwitch,
      BaseLayoutSecondToolbarBinding toolbar, AppCompatTextView tvMovingDashboard) {
    // The concrete subclass passes the observed-field count and views in this parameter order, so
    // reordering parameters here means changing that call too.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMovingDeviceSwitch = clMovingDeviceSwitch;
    this.movingDashboardSwitch = movingDashboardSwitch;
    this.movingDeviceSwitch = movingDeviceSwitch;
    this.rlMovingDashboardSwitch = rlMovingDashboardSwitch;
    this.toolbar = toolbar;
    this.tvMovingDashboard = tvMovingDashboard;
  }

  @NonNull
  public static ActivityNewMotionReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMotionReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_new_motion_reminder and returns its binding; with
    // attachToRoot true the new view is added to root.
    return ViewDataBinding.<ActivityNewMotionReminderBinding>inflateInternal(inflater, R.layout.activity_new_motion_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMotionReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMotionReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityNewMotionReminderBinding>inflateInternal(inflater, R.layout.activity_new_motion_reminder, null, false, component);
  }

  public static ActivityNewMotionReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMotionReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for activity_new_motion_reminder on the given view and casts it to this
    // type.
    return (ActivityNewMotionReminderBinding)ViewDataBinding.bind(component, view, R.layout.activity_new_motion_reminder);
  }
}
