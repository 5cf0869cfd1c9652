/*
 * Holds references to three TextViews from layout_wifi_select_enable_location, assigned once by
 * the constructor. Static methods produce instances either by inflating the layout or by binding a
 * view already inflated from it. Overloads without a component insert DataBindingUtil's default.
 * Each then forwards to a deprecated variant that calls inflateInternal or the library's bind with
 * this layout id.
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
 * View references for layout_wifi_select_enable_location, one final field for each view with an id.
 */
public abstract class LayoutWifiSelectEnableLocationBinding extends ViewDataBinding {
  /**
   * Set once; the subclass passes the view mapped from tv2d4_g.
   */
  @NonNull
  public final android.widget.TextView tv2d4G;

  /**
   * Set once from the view with id tv_grant_location_permission.
   */
  @NonNull
  public final android.widget.TextView tvGrantLocationPermission;

  @NonNull
  public final android.widget.TextView tvInputWifiName;

  /**
   * The views must arrive as tv2d4G, tvGrantLocationPermission, tvInputWifiName; the subclass
   * supplies slots 1, 2, 3 to match.
   */
  protected LayoutWifiSelectEnableLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv2d4G, TextView tvGrantLocationPermission, TextView tvInputWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv2d4G = tv2d4G;
    this.tvGrantLocationPermission = tvGrantLocationPermission;
    this.tvInputWifiName = tvInputWifiName;
  }

  @NonNull
  public static LayoutWifiSelectEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to build layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiSelectEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiSelectEnableLocationBinding>inflateInternal(inflater, R.layout.layout_wifi_select_enable_location, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWifiSelectEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiSelectEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the result is a detached view without container layout parameters, left for the
    // caller to place.
    return ViewDataBinding.<LayoutWifiSelectEnableLocationBinding>inflateInternal(inflater, R.layout.layout_wifi_select_enable_location, null, false, component);
  }

  public static LayoutWifiSelectEnableLocationBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWifiSelectEnableLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library resolving this layout id to this binding class.
    return (LayoutWifiSelectEnableLocationBinding)bind(component, view, R.layout.layout_wifi_select_enable_location);
  }
}
