/*
 * Declares the binding type for remote_linker_reminder_threshold, which exposes no view fields, so
 * callers reach views only through getRoot(). Its constructor just forwards to ViewDataBinding.
 * The static inflate and bind overloads mirror those of the other binding types: those without a
 * component fetch DataBindingUtil's default, and all of them find the concrete binding through the
 * layout id.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.remotelinkerlib.R;

/**
 * Binding of remote_linker_reminder_threshold. The screen reads its views by id (findViewById), so no view has a field.
 */
public abstract class RemoteLinkerReminderThresholdBinding extends ViewDataBinding {
  /**
   * _localFieldCount is 0 from the subclass, as nothing is observed.
   */
  protected RemoteLinkerReminderThresholdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RemoteLinkerReminderThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerReminderThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to its id.
    return ViewDataBinding.<RemoteLinkerReminderThresholdBinding>inflateInternal(inflater, R.layout.remote_linker_reminder_threshold, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLinkerReminderThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerReminderThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so no parent layout params are applied.
    return ViewDataBinding.<RemoteLinkerReminderThresholdBinding>inflateInternal(inflater, R.layout.remote_linker_reminder_threshold, null, false, component);
  }

  public static RemoteLinkerReminderThresholdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteLinkerReminderThresholdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a tree already inflated from this layout.
    return (RemoteLinkerReminderThresholdBinding)bind(component, view, R.layout.remote_linker_reminder_threshold);
  }
}
