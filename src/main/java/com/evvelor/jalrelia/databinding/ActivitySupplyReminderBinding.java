/*
 * Gives callers typed references to the views of the supply reminder screen, so they never look
 * views up by id. Each static inflate or bind entry point leads into the library's inflateInternal
 * or bind with R.layout.activity_supply_reminder. That call builds the concrete subclass, which
 * fills the final fields through the protected constructor. The overloads that take no component
 * pass DataBindingUtil's default component. Fields are set once in the constructor and never
 * reassigned.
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
 * Binding for the activity_supply_reminder layout: the reminder switch and the cycle row under the
 * included toolbar.
 */
public abstract class ActivitySupplyReminderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cycleValue;

  @NonNull
  public final ViSwitch reminderSwitch;

  @NonNull
  public final RelativeLayout rlCycle;

  /**
   * A binding for the included toolbar layout, not a view; the toolbar's own views are reached
   * through this object.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * is how many observable slots the base class reserves for listeners.
   */
  protected ActivitySupplyReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView cycleValue, ViSwitch reminderSwitch, RelativeLayout rlCycle, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleValue = cycleValue;
    this.reminderSwitch = reminderSwitch;
    this.rlCycle = rlCycle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySupplyReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the four-argument overload is the single place that
    // names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySupplyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<ActivitySupplyReminderBinding>inflateInternal(inflater, R.layout.activity_supply_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupplyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySupplyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a root that has no container layout parameters and is
    // attached to nothing; the caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivitySupplyReminderBinding>inflateInternal(inflater, R.layout.activity_supply_reminder, null, false, component);
  }

  public static ActivitySupplyReminderBinding bind(@NonNull View view) {
    // Works on a view tree that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySupplyReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding from the layout id and the view's tag; the cast
    // assumes the view's tree was inflated from activity_supply_reminder.
    return (ActivitySupplyReminderBinding)bind(component, view, R.layout.activity_supply_reminder);
  }
}
