/*
 * Exposes the views of remotelinker_wifi_setup_start_now as public final fields and offers inflate
 * and bind entry points. A subclass looks the views up once and passes them into the constructor.
 * The overloads without a component supply the default component and reach inflateInternal or bind
 * with this layout id.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for remotelinker_wifi_setup_start_now, one final field for each view with an id and one nested binding for each include.
 */
public abstract class RemotelinkerWifiSetupStartNowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDevice;

  @NonNull
  public final android.widget.TextView letLinkYoutDevice;

  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvIHaveNotARemoteLinker;

  @NonNull
  public final android.widget.TextView tvStartNow;

  /**
   * Parameters come in the order the fields are declared, and the subclass's casts must follow
   * that same order.
   */
  protected RemotelinkerWifiSetupStartNowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDevice, TextView letLinkYoutDevice, BaseLayoutSecondToolbarBinding toolbar, TextView tvIHaveNotARemoteLinker, TextView tvStartNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.letLinkYoutDevice = letLinkYoutDevice;
    this.toolbar = toolbar;
    this.tvIHaveNotARemoteLinker = tvIHaveNotARemoteLinker;
    this.tvStartNow = tvStartNow;
  }

  @NonNull
  public static RemotelinkerWifiSetupStartNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot controls attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotelinkerWifiSetupStartNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library's result for this layout id is cast to this type.
    return ViewDataBinding.<RemotelinkerWifiSetupStartNowBinding>inflateInternal(inflater, R.layout.remotelinker_wifi_setup_start_now, root, attachToRoot, component);
  }

  @NonNull
  public static RemotelinkerWifiSetupStartNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotelinkerWifiSetupStartNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<RemotelinkerWifiSetupStartNowBinding>inflateInternal(inflater, R.layout.remotelinker_wifi_setup_start_now, null, false, component);
  }

  public static RemotelinkerWifiSetupStartNowBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemotelinkerWifiSetupStartNowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the result is cast to this type.
    return (RemotelinkerWifiSetupStartNowBinding)bind(component, view, R.layout.remotelinker_wifi_setup_start_now);
  }
}
