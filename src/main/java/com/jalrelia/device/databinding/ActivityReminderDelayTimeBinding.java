/*
 * Holds typed references to the two parts of the activity_reminder_delay_time layout, a
 * RecyclerView and the included toolbar's binding, and provides the static ways to obtain them.
 * Every inflate and bind path ends in ViewDataBinding with R.layout.activity_reminder_delay_time,
 * and the protected constructor sets both fields once. The overloads that take no component use
 * DataBindingUtil's default component. The overloads that do take one are marked deprecated.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.device.R;

/**
 * View references for activity_reminder_delay_time, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityReminderDelayTimeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerDelayTime;

  /**
   * A nested binding for the included toolbar layout rather than a View, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Only subclasses call this, after mapping the view tree. Each argument is stored as given, and
   * _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  protected ActivityReminderDelayTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerDelayTime, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerDelayTime = recyclerDelayTime;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the new tree is added to root at once; with false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static ActivityReminderDelayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that passes component straight to inflateInternal with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityReminderDelayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReminderDelayTimeBinding>inflateInternal(inflater, R.layout.activity_reminder_delay_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container's layout parameters are applied to the root view.
   */
  @NonNull
  public static ActivityReminderDelayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderDelayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new view is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<ActivityReminderDelayTimeBinding>inflateInternal(inflater, R.layout.activity_reminder_delay_time, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityReminderDelayTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReminderDelayTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited helper returns the general ViewDataBinding type.
    return (ActivityReminderDelayTimeBinding)bind(component, view, R.layout.activity_reminder_delay_time);
  }
}
