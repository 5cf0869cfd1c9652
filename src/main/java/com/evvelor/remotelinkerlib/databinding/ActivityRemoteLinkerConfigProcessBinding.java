/*
 * Holds typed references to the views of activity_remote_linker_config_process. These are a
 * SetupStatusImageView, five SetupProgressItemView rows, a CircularProgressView, a BgTextView, two
 * text views, and the included toolbar as a nested binding. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 * Filling the fields is left to a subclass through the protected constructor.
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
import com.evvelor.remotelinkerlib.view.BgTextView;
import com.evvelor.remotelinkerlib.view.CircularProgressView;
import com.evvelor.remotelinkerlib.view.SetupProgressItemView;
import com.evvelor.remotelinkerlib.view.SetupStatusImageView;

/**
 * View references for activity_remote_linker_config_process, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityRemoteLinkerConfigProcessBinding extends ViewDataBinding {
  @NonNull
  public final com.evvelor.remotelinkerlib.view.SetupStatusImageView ivCenterImg;

  /**
   * The five progress rows are separate fields, one per step. Their order on screen comes from the
   * layout, not from the order of these fields.
   */
  @NonNull
  public final com.evvelor.remotelinkerlib.view.SetupProgressItemView proConnectingToRemoteLinker;

  @NonNull
  public final com.evvelor.remotelinkerlib.view.SetupProgressItemView proConnectingWifi;

  @NonNull
  public final com.evvelor.remotelinkerlib.view.SetupProgressItemView proRegisterRemoteServer;

  @NonNull
  public final com.evvelor.remotelinkerlib.view.SetupProgressItemView proSearchRemoteLinker;

  @NonNull
  public final com.evvelor.remotelinkerlib.view.SetupProgressItemView proSendingDatas;

  @NonNull
  public final com.evvelor.remotelinkerlib.view.CircularProgressView progressCircular;

  /**
   * Nested binding of the include, not a View; the toolbar's views are its own fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final com.evvelor.remotelinkerlib.view.BgTextView tvDone;

  @NonNull
  public final android.widget.TextView tvMsg1;

  @NonNull
  public final android.widget.TextView tvMsg2;

  /**
   * Takes the eleven views in alphabetical order of the field names, not layout order, so a
   * subclass must match each argument by name. Five of them share the type SetupProgressItemView
   * and two share TextView, so a swap among them would still compile.
   */
  protected ActivityRemoteLinkerConfigProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SetupStatusImageView ivCenterImg, SetupProgressItemView proConnectingToRemoteLinker, SetupProgressItemView proConnectingWifi, SetupProgressItemView proRegisterRemoteServer, SetupProgressItemView proSearchRemoteLinker, SetupProgressItemView proSendingDatas, CircularProgressView progressCircular, BaseLayoutSecondToolbarBinding toolbar, BgTextView tvDone, TextView tvMsg1, TextView tvMsg2) {
    // The local field count sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCenterImg = ivCenterImg;
    this.proConnectingToRemoteLinker = proConnectingToRemoteLinker;
    this.proConnectingWifi = proConnectingWifi;
    this.proRegisterRemoteServer = proRegisterRemoteServer;
    this.proSearchRemoteLinker = proSearchRemoteLinker;
    this.proSendingDatas = proSendingDatas;
    this.progressCircular = progressCircular;
    this.toolbar = toolbar;
    this.tvDone = tvDone;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ActivityRemoteLinkerConfigProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteLinkerConfigProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteLinkerConfigProcessBinding>inflateInternal(inflater, R.layout.activity_remote_linker_config_process, root, attachToRoot, component);
  }

  /**
   * No parent, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityRemoteLinkerConfigProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoteLinkerConfigProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteLinkerConfigProcessBinding>inflateInternal(inflater, R.layout.activity_remote_linker_config_process, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityRemoteLinkerConfigProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteLinkerConfigProcessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRemoteLinkerConfigProcessBinding)bind(component, view, R.layout.activity_remote_linker_config_process);
  }
}
