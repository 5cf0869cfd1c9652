/*
 * Holds references to a SwipeRefreshLayout and two TextViews from layout_wifi_list_empty, all set
 * once by the constructor. Static methods create instances by inflating the layout or by binding a
 * view already inflated from it. Overloads without a component fetch DataBindingUtil's default and
 * forward to the deprecated variants. Those variants call inflateInternal or the library's bind
 * with this layout id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvelor.remotelinkerlib.R;

/**
 * View references for layout_wifi_list_empty, one final field for each view with an id.
 */
public abstract class LayoutWifiListEmptyBinding extends ViewDataBinding {
  /**
   * Set once; the subclass passes the view found under swipe_refresh_layout.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Set once from the view under id tv2d4_g.
   */
  @NonNull
  public final android.widget.TextView tv2d4G;

  @NonNull
  public final android.widget.TextView tvInputWifiName;

  /**
   * Views must arrive as the refresh layout, then tv2d4G, then tvInputWifiName; the subclass
   * passes slots 1, 2 and 3 in that order.
   */
  protected LayoutWifiListEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, TextView tv2d4G, TextView tvInputWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv2d4G = tv2d4G;
    this.tvInputWifiName = tvInputWifiName;
  }

  @NonNull
  public static LayoutWifiListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiListEmptyBinding>inflateInternal(inflater, R.layout.layout_wifi_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWifiListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned view and give it
    // layout parameters.
    return ViewDataBinding.<LayoutWifiListEmptyBinding>inflateInternal(inflater, R.layout.layout_wifi_list_empty, null, false, component);
  }

  public static LayoutWifiListEmptyBinding bind(@NonNull View view) {
    // Attaches to an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWifiListEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps this layout id to this binding type.
    return (LayoutWifiListEmptyBinding)bind(component, view, R.layout.layout_wifi_list_empty);
  }
}
