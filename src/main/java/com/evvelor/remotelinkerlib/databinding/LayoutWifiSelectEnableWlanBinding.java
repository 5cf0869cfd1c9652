/*
 * Holds references to three TextViews from layout_wifi_select_enable_wlan, each set once by the
 * constructor. Static methods return instances by inflating the layout or by binding a view
 * already inflated from it. The overloads without a component add DataBindingUtil's default and
 * delegate to deprecated variants. Those variants call inflateInternal or the library's bind with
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
 * View references for layout_wifi_select_enable_wlan, one final field for each view with an id.
 */
public abstract class LayoutWifiSelectEnableWlanBinding extends ViewDataBinding {
  /**
   * Set once; the subclass passes the view under tv2d4_g.
   */
  @NonNull
  public final android.widget.TextView tv2d4G;

  /**
   * Set once from the view with id tv_enable_wlan.
   */
  @NonNull
  public final android.widget.TextView tvEnableWlan;

  @NonNull
  public final android.widget.TextView tvInputWifiName;

  /**
   * The subclass passes its slots 1, 2 and 3, which line up with tv2d4G, tvEnableWlan and
   * tvInputWifiName in this order.
   */
  protected LayoutWifiSelectEnableWlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv2d4G, TextView tvEnableWlan, TextView tvInputWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv2d4G = tv2d4G;
    this.tvEnableWlan = tvEnableWlan;
    this.tvInputWifiName = tvInputWifiName;
  }

  @NonNull
  public static LayoutWifiSelectEnableWlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) takes container's layout parameters but does
    // not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiSelectEnableWlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiSelectEnableWlanBinding>inflateInternal(inflater, R.layout.layout_wifi_select_enable_wlan, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWifiSelectEnableWlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiSelectEnableWlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the view comes back on its own, without container layout
    // parameters.
    return ViewDataBinding.<LayoutWifiSelectEnableWlanBinding>inflateInternal(inflater, R.layout.layout_wifi_select_enable_wlan, null, false, component);
  }

  public static LayoutWifiSelectEnableWlanBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWifiSelectEnableWlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps this layout id to this binding type.
    return (LayoutWifiSelectEnableWlanBinding)bind(component, view, R.layout.layout_wifi_select_enable_wlan);
  }
}
