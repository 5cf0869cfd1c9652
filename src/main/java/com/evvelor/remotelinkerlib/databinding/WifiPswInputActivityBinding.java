/*
 * Exposes the views of wifi_psw_input_activity as public final fields: a check box, the password
 * EditText, an ImageView inside a RelativeLayout, a tip TextView, a BgTextView, and the toolbar's
 * nested binding. A subclass finds these once and passes them into the constructor. Overloads
 * without a component use the default component and reach inflateInternal or bind with this layout
 * id.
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
 * View references for wifi_psw_input_activity, one final field for each view with an id and one nested binding for each include.
 */
public abstract class WifiPswInputActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbMyWifiHaveNotPsw;

  @NonNull
  public final android.widget.EditText etPsw;

  @NonNull
  public final android.widget.ImageView ivChangePsw;

  @NonNull
  public final android.widget.RelativeLayout rlChangePsw;

  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvEnterWifiPswTip;

  @NonNull
  public final com.evvelor.remotelinkerlib.view.BgTextView tvNext;

  /**
   * Views arrive in field declaration order, and the subclass's casts must follow this order
   * rather than slot order.
   */
  protected WifiPswInputActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbMyWifiHaveNotPsw, EditText etPsw, ImageView ivChangePsw, RelativeLayout rlChangePsw, BaseLayoutSecondToolbarBinding toolbar, TextView tvEnterWifiPswTip, BgTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMyWifiHaveNotPsw = cbMyWifiHaveNotPsw;
    this.etPsw = etPsw;
    this.ivChangePsw = ivChangePsw;
    this.rlChangePsw = rlChangePsw;
    this.toolbar = toolbar;
    this.tvEnterWifiPswTip = tvEnterWifiPswTip;
    this.tvNext = tvNext;
  }

  @NonNull
  public static WifiPswInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether to add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiPswInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library's binding for this layout id is cast to this type.
    return ViewDataBinding.<WifiPswInputActivityBinding>inflateInternal(inflater, R.layout.wifi_psw_input_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WifiPswInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiPswInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<WifiPswInputActivityBinding>inflateInternal(inflater, R.layout.wifi_psw_input_activity, null, false, component);
  }

  public static WifiPswInputActivityBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiPswInputActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the result is cast to this type.
    return (WifiPswInputActivityBinding)bind(component, view, R.layout.wifi_psw_input_activity);
  }
}
