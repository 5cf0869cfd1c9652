/*
 * Declares the binding type for remote_linker_reminder_spo2: a row LinearLayout with its TextView,
 * a SwitchCompat, and the included toolbar exposed as a nested BaseLayoutSecondToolbarBinding. The
 * constructor stores each reference once in a final field, taking views the subclass has mapped.
 * Inflate overloads without a component use DataBindingUtil's default and then inflate the layout
 * through inflateInternal. bind wraps a tree that is already inflated.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for remote_linker_reminder_spo2, one final field for each view with an id and one nested binding for each include.
 */
public abstract class RemoteLinkerReminderSpo2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llSpo2Threshold;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchView;

  /**
   * The toolbar is a binding, not a View; its root view comes from toolbar.getRoot().
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvSpo2Threshold;

  /**
   * Views arrive in field-name order, and the subclass passes 1 as _localFieldCount for the
   * toolbar.
   */
  protected RemoteLinkerReminderSpo2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSpo2Threshold, SwitchCompat switchView, BaseLayoutSecondToolbarBinding toolbar, TextView tvSpo2Threshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSpo2Threshold = llSpo2Threshold;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.tvSpo2Threshold = tvSpo2Threshold;
  }

  @NonNull
  public static RemoteLinkerReminderSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null when the app has not set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerReminderSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<RemoteLinkerReminderSpo2Binding>inflateInternal(inflater, R.layout.remote_linker_reminder_spo2, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLinkerReminderSpo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerReminderSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent.
    return ViewDataBinding.<RemoteLinkerReminderSpo2Binding>inflateInternal(inflater, R.layout.remote_linker_reminder_spo2, null, false, component);
  }

  public static RemoteLinkerReminderSpo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteLinkerReminderSpo2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view tree already inflated from this layout.
    return (RemoteLinkerReminderSpo2Binding)bind(component, view, R.layout.remote_linker_reminder_spo2);
  }
}
