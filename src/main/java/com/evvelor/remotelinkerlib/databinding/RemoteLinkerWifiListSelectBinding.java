/*
 * Typed access to the remote_linker_wifi_list_select layout: a FrameLayout container and the
 * binding of an included second-level toolbar, both handed in by the subclass constructor and kept
 * in final fields. The static inflate and bind overloads pass the layout id to ViewDataBinding,
 * using DataBindingUtil's default component when the caller gives none.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for remote_linker_wifi_list_select, one final field for each view with an id and one nested binding for each include.
 */
public abstract class RemoteLinkerWifiListSelectBinding extends ViewDataBinding {
  /**
   * Typed as FrameLayout; the subclass casts slot 2 to this type, so the layout's fl_container
   * must be a FrameLayout or the cast fails.
   */
  @NonNull
  public final android.widget.FrameLayout flContainer;

  /**
   * Binding of the included toolbar layout; the subclass invalidates, queries and executes it
   * together with this binding.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Arguments come in field order, with the container first and the toolbar second.
   */
  protected RemoteLinkerWifiListSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RemoteLinkerWifiListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerWifiListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views join root; with false root only provides layout params.
    return ViewDataBinding.<RemoteLinkerWifiListSelectBinding>inflateInternal(inflater, R.layout.remote_linker_wifi_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLinkerWifiListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerWifiListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: a null root and attachToRoot false.
    return ViewDataBinding.<RemoteLinkerWifiListSelectBinding>inflateInternal(inflater, R.layout.remote_linker_wifi_list_select, null, false, component);
  }

  public static RemoteLinkerWifiListSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteLinkerWifiListSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view and casts the generic binding to this type.
    return (RemoteLinkerWifiListSelectBinding)bind(component, view, R.layout.remote_linker_wifi_list_select);
  }
}
