/*
 * Exposes the views of the activity_spo2_reminder layout as typed final fields and holds one
 * bindable variable, the SpO2ReminderActivity that the concrete subclass calls when its listeners
 * fire. Callers get an instance from an inflate overload, which inflates the layout, or from bind,
 * which attaches to a view that is already inflated. The shorter overloads pass DataBindingUtil's
 * default component down to the deprecated ones that take a component explicitly. setCtx is
 * abstract so the subclass can record the change and schedule a rebind, while getCtx only reads
 * the protected field.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.activity.SpO2ReminderActivity;

public abstract class ActivitySpo2ReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView ringThresholdPic;

  @NonNull
  public final RelativeLayout rlRingSwitch;

  @NonNull
  public final RelativeLayout rlRingThreshold;

  @NonNull
  public final Switch stRingSwitch;

  @NonNull
  public final TextView tvRingSwitch;

  @NonNull
  public final TextView tvRingThreshold;

  @NonNull
  public final TextView tvRingThresholdVal;

  /**
   * Null until setCtx is called; the subclass reads it each time an event fires rather than
   * keeping a copy, so replacing it redirects later taps and toggles.
   */
  @Bindable
  protected SpO2ReminderActivity mCtx;

  /**
   * The subclass looks the views up before this runs; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivitySpo2ReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ringThresholdPic, RelativeLayout rlRingSwitch, RelativeLayout rlRingThreshold,
      Switch stRingSwitch, TextView tvRingSwitch, TextView tvRingThreshold,
      TextView tvRingThresholdVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ringThresholdPic = ringThresholdPic;
    this.rlRingSwitch = rlRingSwitch;
    this.rlRingThreshold = rlRingThreshold;
    this.stRingSwitch = stRingSwitch;
    this.tvRingSwitch = tvRingSwitch;
    this.tvRingThreshold = tvRingThreshold;
    this.tvRingThresholdVal = tvRingThresholdVal;
  }

  /**
   * The subclass stores the activity in mCtx, raises a dirty bit and requests a rebind; with null,
   * its handlers have nothing to call and do nothing.
   */
  public abstract void setCtx(@Nullable SpO2ReminderActivity Ctx);

  @Nullable
  public SpO2ReminderActivity getCtx() {
    return mCtx;
  }

  @NonNull
  public static ActivitySpo2ReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpo2ReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpo2ReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root may be null, and the
    // inflated tree is then not attached to any parent.
    return ViewDataBinding.<ActivitySpo2ReminderBinding>inflateInternal(inflater, R.layout.activity_spo2_reminder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpo2ReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false for attachToRoot: the result is detached.
    return ViewDataBinding.<ActivitySpo2ReminderBinding>inflateInternal(inflater, R.layout.activity_spo2_reminder, null, false, component);
  }

  public static ActivitySpo2ReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpo2ReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_spo2_reminder hierarchy.
    return (ActivitySpo2ReminderBinding)bind(component, view, R.layout.activity_spo2_reminder);
  }
}
