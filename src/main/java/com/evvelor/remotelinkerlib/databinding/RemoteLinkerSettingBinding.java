/*
 * Static factories that produce a ViewDataBinding for the remote_linker_setting layout, either by
 * inflating it or by wrapping a view that already exists. Overloads without a component fill in
 * DataBindingUtil's default one and delegate to the overloads that take a component, which pass
 * the layout id on to ViewDataBinding.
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
 * Binding of remote_linker_setting. The screen reads its views by id (findViewById), so no view has a field.
 */
public abstract class RemoteLinkerSettingBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so a subclass only forwards the component, the root and its count of
   * observed local fields.
   */
  protected RemoteLinkerSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RemoteLinkerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only lends
    // layout params, and a null root supplies neither.
    return ViewDataBinding.<RemoteLinkerSettingBinding>inflateInternal(inflater, R.layout.remote_linker_setting, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLinkerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates a detached tree: root is null and attachToRoot is false.
    return ViewDataBinding.<RemoteLinkerSettingBinding>inflateInternal(inflater, R.layout.remote_linker_setting, null, false, component);
  }

  public static RemoteLinkerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteLinkerSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one; the generic result of
    // ViewDataBinding.bind is cast to this type.
    return (RemoteLinkerSettingBinding)bind(component, view, R.layout.remote_linker_setting);
  }
}
