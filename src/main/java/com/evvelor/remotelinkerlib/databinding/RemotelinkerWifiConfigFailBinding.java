/*
 * Provides the entry points that inflate remotelinker_wifi_config_fail or wrap a view already
 * inflated from it, returning the result as this type. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload of the same
 * shape. That overload passes the layout id to the library's inflateInternal or bind.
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
 * Binding of remotelinker_wifi_config_fail. The screen reads its views by id (findViewById), so no view has a field.
 */
public abstract class RemotelinkerWifiConfigFailBinding extends ViewDataBinding {
  /**
   * The constructor takes no view arguments and passes the local field count up unchanged.
   */
  protected RemotelinkerWifiConfigFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RemotelinkerWifiConfigFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotelinkerWifiConfigFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library's result for this layout id is cast to this type.
    return ViewDataBinding.<RemotelinkerWifiConfigFailBinding>inflateInternal(inflater, R.layout.remotelinker_wifi_config_fail, root, attachToRoot, component);
  }

  @NonNull
  public static RemotelinkerWifiConfigFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotelinkerWifiConfigFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so no parent layout params are applied to the new root.
    return ViewDataBinding.<RemotelinkerWifiConfigFailBinding>inflateInternal(inflater, R.layout.remotelinker_wifi_config_fail, null, false, component);
  }

  public static RemotelinkerWifiConfigFailBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemotelinkerWifiConfigFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the library's result is cast to this type.
    return (RemotelinkerWifiConfigFailBinding)bind(component, view, R.layout.remotelinker_wifi_config_fail);
  }
}
