/*
 * Factories that turn the remote_linker_support_linker_tip_layout layout into a binding, either by
 * inflating it or by wrapping a view already inflated from it. The class declares no view fields,
 * so callers get only the root and the base ViewDataBinding behaviour. Overloads that lack a
 * component pass DataBindingUtil's default one to the overloads that call ViewDataBinding with the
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
 * View references for remote_linker_support_linker_tip_layout, one final field for each view with an id.
 */
public abstract class RemoteLinkerSupportLinkerTipLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the local field count comes from the concrete subclass.
   */
  protected RemoteLinkerSupportLinkerTipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RemoteLinkerSupportLinkerTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerSupportLinkerTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false it stays detached, and
    // root, if not null, supplies layout params.
    return ViewDataBinding.<RemoteLinkerSupportLinkerTipLayoutBinding>inflateInternal(inflater, R.layout.remote_linker_support_linker_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLinkerSupportLinkerTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLinkerSupportLinkerTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<RemoteLinkerSupportLinkerTipLayoutBinding>inflateInternal(inflater, R.layout.remote_linker_support_linker_tip_layout, null, false, component);
  }

  public static RemoteLinkerSupportLinkerTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteLinkerSupportLinkerTipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view rather than inflating one, and casts the generic result to this type.
    return (RemoteLinkerSupportLinkerTipLayoutBinding)bind(component, view, R.layout.remote_linker_support_linker_tip_layout);
  }
}
