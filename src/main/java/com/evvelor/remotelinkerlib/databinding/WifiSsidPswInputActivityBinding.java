/*
 * Gives typed access to the views of the Wi-Fi name and password screen. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.wifi_ssid_psw_input_activity, and bind
 * wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are filled only through the protected
 * constructor, which WifiSsidPswInputActivityBindingImpl calls with the views it finds in the
 * inflated tree, so a view that is renamed in the layout must also be changed there.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;
import com.evvelor.remotelinkerlib.view.BgTextView;

/**
 * View references for wifi_ssid_psw_input_activity, one final field for each view with an id and one nested binding for each include.
 */
public abstract class WifiSsidPswInputActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbMyWifiHaveNotPsw;

  @NonNull
  public final android.widget.EditText etWifiPwd;

  @NonNull
  public final android.widget.EditText etWifiSsid;

  @NonNull
  public final android.widget.ImageView ivChangePsw;

  @NonNull
  public final android.widget.RelativeLayout rlChangePsw;

  /**
   * A nested binding for the included toolbar layout, not a View; the toolbar's own views are
   * reached through this binding's fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tv2d4G;

  @NonNull
  public final com.evvelor.remotelinkerlib.view.BgTextView tvNext;

  protected WifiSsidPswInputActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbMyWifiHaveNotPsw, EditText etWifiPwd, EditText etWifiSsid, ImageView ivChangePsw, RelativeLayout rlChangePsw, BaseLayoutSecondToolbarBinding toolbar, TextView tv2d4G, BgTextView tvNext) {
    // The local field count is the number of observed objects this binding tracks;
    // WifiSsidPswInputActivityBindingImpl passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and is set once here, so the same view objects last for the whole life
    // of the binding.
    this.cbMyWifiHaveNotPsw = cbMyWifiHaveNotPsw;
    this.etWifiPwd = etWifiPwd;
    this.etWifiSsid = etWifiSsid;
    this.ivChangePsw = ivChangePsw;
    this.rlChangePsw = rlChangePsw;
    this.toolbar = toolbar;
    this.tv2d4G = tv2d4G;
    this.tvNext = tvNext;
  }

  @NonNull
  public static WifiSsidPswInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiSsidPswInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root is only used for
    // the layout parameters.
    return ViewDataBinding.<WifiSsidPswInputActivityBinding>inflateInternal(inflater, R.layout.wifi_ssid_psw_input_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WifiSsidPswInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiSsidPswInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated tree stays detached until the caller adds it, for
    // example with setContentView.
    return ViewDataBinding.<WifiSsidPswInputActivityBinding>inflateInternal(inflater, R.layout.wifi_ssid_psw_input_activity, null, false, component);
  }

  public static WifiSsidPswInputActivityBinding bind(@NonNull View view) {
    // view should be the root of this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiSsidPswInputActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the binding machinery pick the class that matches this layout; the cast
    // narrows the result to this type.
    return (WifiSsidPswInputActivityBinding)bind(component, view, R.layout.wifi_ssid_psw_input_activity);
  }
}
