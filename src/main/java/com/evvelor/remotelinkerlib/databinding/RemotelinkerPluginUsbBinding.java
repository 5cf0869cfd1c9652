/*
 * Typed access to the remotelinker_plugin_usb layout: the binding of an included second-level
 * toolbar and a TextView held in tvNext. The subclass constructor passes both in already resolved
 * and they are kept in final fields. The inflate and bind overloads hand the layout id to
 * ViewDataBinding, using DataBindingUtil's default component whenever the caller supplies none.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for remotelinker_plugin_usb, one final field for each view with an id and one nested binding for each include.
 */
public abstract class RemotelinkerPluginUsbBinding extends ViewDataBinding {
  /**
   * Nested binding for the included toolbar; the subclass forwards invalidation, pending checks
   * and the lifecycle owner to it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The subclass casts slot 2 to TextView, so tv_next in the layout must be a TextView or the cast
   * fails.
   */
  @NonNull
  public final android.widget.TextView tvNext;

  /**
   * Arguments arrive in field order: toolbar, then tvNext.
   */
  protected RemotelinkerPluginUsbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLayoutSecondToolbarBinding toolbar, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvNext = tvNext;
  }

  @NonNull
  public static RemotelinkerPluginUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotelinkerPluginUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false root lends layout params only.
    return ViewDataBinding.<RemotelinkerPluginUsbBinding>inflateInternal(inflater, R.layout.remotelinker_plugin_usb, root, attachToRoot, component);
  }

  @NonNull
  public static RemotelinkerPluginUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotelinkerPluginUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<RemotelinkerPluginUsbBinding>inflateInternal(inflater, R.layout.remotelinker_plugin_usb, null, false, component);
  }

  public static RemotelinkerPluginUsbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemotelinkerPluginUsbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, casting the generic result to this type.
    return (RemotelinkerPluginUsbBinding)bind(component, view, R.layout.remotelinker_plugin_usb);
  }
}
