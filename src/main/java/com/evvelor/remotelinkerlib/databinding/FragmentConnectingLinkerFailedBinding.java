/*
 * Gives typed access to the two text views of fragment_connecting_linker_failed,
 * tvContactCustomerSupport and tvSetUpNetwork, with no includes. Static inflate and bind overloads
 * all end in inflateInternal or bind with this layout's id, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the found views into the
 * protected constructor.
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

import com.evvelor.remotelinkerlib.R;

/**
 * View references for fragment_connecting_linker_failed, one final field for each view with an id.
 */
public abstract class FragmentConnectingLinkerFailedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContactCustomerSupport;

  @NonNull
  public final android.widget.TextView tvSetUpNetwork;

  /**
   * The two views arrive from the subclass already cast and are stored once.
   */
  protected FragmentConnectingLinkerFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContactCustomerSupport, TextView tvSetUpNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContactCustomerSupport = tvContactCustomerSupport;
    this.tvSetUpNetwork = tvSetUpNetwork;
  }

  @NonNull
  public static FragmentConnectingLinkerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. When attachToRoot is false, root supplies only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectingLinkerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_connecting_linker_failed and returns the binding built for it.
    return ViewDataBinding.<FragmentConnectingLinkerFailedBinding>inflateInternal(inflater, R.layout.fragment_connecting_linker_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectingLinkerFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectingLinkerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, parent layout params are not applied.
    return ViewDataBinding.<FragmentConnectingLinkerFailedBinding>inflateInternal(inflater, R.layout.fragment_connecting_linker_failed, null, false, component);
  }

  public static FragmentConnectingLinkerFailedBinding bind(@NonNull View view) {
    // Binds an already-inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectingLinkerFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, because bind chooses the class by this id.
    return (FragmentConnectingLinkerFailedBinding)bind(component, view, R.layout.fragment_connecting_linker_failed);
  }
}
