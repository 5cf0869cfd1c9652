/*
 * Declares typed, non-null references to the views of the activity_abdominal_movement layout. The
 * static inflate and bind methods pass that layout id to ViewDataBinding, which builds the
 * concrete subclass and fills these fields through the protected constructor. The overloads
 * without a component use DataBindingUtil's default component.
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

/**
 * Binding for the activity_abdominal_movement layout: the monitoring and reminder switches and the
 * low and high threshold rows under the included toolbar.
 */
public abstract class ActivityAbdominalMovementBinding extends ViewDataBinding {
  @NonNull
  public final ViSwitch monitoringSwitch;

  @NonNull
  public final ViSwitch reminderInDashboardSwitch;

  @NonNull
  public final ViSwitch reminderInDeviceSwitch;

  @NonNull
  public final RelativeLayout rlHighThreshold;

  @NonNull
  public final RelativeLayout rlLowThreshold;

  /**
   * A nested binding of the included toolbar layout rather than a plain view. Its own views are
   * reached through it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvHighThreshold;

  @NonNull
  public final AppCompatTextView tvLowThreshold;

  /**
   * The subclass passes the views in exactly this parameter order. Swapping two arguments of the
   * same type, such as the two thresholds, would bind the wrong view without any error.
   */
  protected ActivityAbdominalMovementBinding(Object _bindingComponent, View _root, int _localFieldCount, ViSwitch monitoringSwitch, ViSwitch reminderInDashboardSwitch, ViSwitch reminderInDeviceSwitch, RelativeLayout rlHighThreshold, RelativeLayout rlLowThreshold, BaseLayoutSecondToolbarBinding toolbar, AppCompatTextView tvHighThreshold, AppCompatTextView tvLowThreshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monitoringSwitch = monitoringSwitch;
    this.reminderInDashboardSwitch = reminderInDashboardSwitch;
    this.reminderInDeviceSwitch = reminderInDeviceSwitch;
    this.rlHighThreshold = rlHighThreshold;
    this.rlLowThreshold = rlLowThreshold;
    this.toolbar = toolbar;
    this.tvHighThreshold = tvHighThreshold;
    this.tvLowThreshold = tvLowThreshold;
  }

  @NonNull
  public static ActivityAbdominalMovementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAbdominalMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to activity_abdominal_movement. Inflating another layout
    // here would not yield this binding type.
    return ViewDataBinding.<ActivityAbdominalMovementBinding>inflateInternal(inflater, R.layout.activity_abdominal_movement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbdominalMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAbdominalMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAbdominalMovementBinding>inflateInternal(inflater, R.layout.activity_abdominal_movement, null, false, component);
  }

  /**
   * For a view already inflated from this layout, this builds the binding around it instead of
   * inflating a new one.
   */
  public static ActivityAbdominalMovementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAbdominalMovementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from activity_abdominal_movement, since the layout
    // id selects the binding class.
    return (ActivityAbdominalMovementBinding)bind(component, view, R.layout.activity_abdominal_movement);
  }
}
