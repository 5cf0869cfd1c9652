/*
 * Gives typed access to the views of fragment_connecting_wifi_failed: the ll2d4G LinearLayout and
 * the tvContactCustomerSupport and tvSetUpNetwork text views, with no includes. All static inflate
 * and bind overloads end in inflateInternal or bind with this layout's id, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * the three views through the protected constructor.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.remotelinkerlib.R;

/**
 * View references for fragment_connecting_wifi_failed, one final field for each view with an id.
 */
public abstract class FragmentConnectingWifiFailedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout ll2d4G;

  @NonNull
  public final android.widget.TextView tvContactCustomerSupport;

  @NonNull
  public final android.widget.TextView tvSetUpNetwork;

  /**
   * The three views come from the subclass already found and cast, in the order ll2d4G,
   * tvContactCustomerSupport, tvSetUpNetwork, and each is stored once in a final field.
   */
  protected FragmentConnectingWifiFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll2d4G, TextView tvContactCustomerSupport, TextView tvSetUpNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll2d4G = ll2d4G;
    this.tvContactCustomerSupport = tvContactCustomerSupport;
    this.tvSetUpNetwork = tvSetUpNetwork;
  }

  @NonNull
  public static FragmentConnectingWifiFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the tree is added to root; otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectingWifiFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_connecting_wifi_failed and returns the binding instance the
    // library creates for that layout.
    return ViewDataBinding.<FragmentConnectingWifiFailedBinding>inflateInternal(inflater, R.layout.fragment_connecting_wifi_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectingWifiFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectingWifiFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no layout params from a parent are
    // applied.
    return ViewDataBinding.<FragmentConnectingWifiFailedBinding>inflateInternal(inflater, R.layout.fragment_connecting_wifi_failed, null, false, component);
  }

  public static FragmentConnectingWifiFailedBinding bind(@NonNull View view) {
    // Resolves the binding for an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectingWifiFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This only succeeds for a view inflated from this layout, because bind selects the binding
    // class by the layout id given here.
    return (FragmentConnectingWifiFailedBinding)bind(component, view, R.layout.fragment_connecting_wifi_failed);
  }
}
