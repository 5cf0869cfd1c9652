/*
 * Gives typed access to the twelve id-carrying views of remote_device_setting_layout: two
 * LinearLayout containers, six RelativeLayout rows, one ViSwitch and three AppCompatTextView
 * views. It also offers static inflate and bind factories for that layout. Each overload ends in
 * inflateInternal or the base bind call with R.layout.remote_device_setting_layout, and the ones
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 * RemoteDeviceSettingLayoutBindingImpl in this package finds the views and passes them to the
 * protected constructor, which stores each in a final field.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.device.R;

/**
 * View references for remote_device_setting_layout, one final field for each view with an id.
 */
public abstract class RemoteDeviceSettingLayoutBinding extends ViewDataBinding {
  /**
   * Comes from bindings[1], the first slot after the root.
   */
  @NonNull
  public final android.widget.LinearLayout llMainUserContainer;

  /**
   * Comes from bindings[11].
   */
  @NonNull
  public final android.widget.LinearLayout llSharedByContainer;

  @NonNull
  public final android.widget.RelativeLayout rlDownloadRecords;

  @NonNull
  public final android.widget.RelativeLayout rlPrReminder;

  @NonNull
  public final android.widget.RelativeLayout rlResetLinkerWifi;

  @NonNull
  public final android.widget.RelativeLayout rlShareRemoteDevice;

  @NonNull
  public final android.widget.RelativeLayout rlSpo2Reminder;

  @NonNull
  public final android.widget.RelativeLayout rlUpdateLinker;

  @NonNull
  public final com.evvelor.baselib.view.ViSwitch setOfflineSwitch;

  /**
   * tvPrThreshold comes from slot 5 and tvSpo2Threshold from slot 3, each one slot after its row,
   * rlPrReminder at 4 and rlSpo2Reminder at 2.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrThreshold;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSharedByName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSpo2Threshold;

  /**
   * Arguments come in field order while slots follow sViewsWithIds. For example, the third
   * parameter, rlDownloadRecords, receives bindings[8], and the ninth, setOfflineSwitch, receives
   * bindings[6].
   */
  protected RemoteDeviceSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMainUserContainer, LinearLayout llSharedByContainer, RelativeLayout rlDownloadRecords, RelativeLayout rlPrReminder, RelativeLayout rlResetLinkerWifi, RelativeLayout rlShareRemoteDevice, RelativeLayout rlSpo2Reminder, RelativeLayout rlUpdateLinker, ViSwitch setOfflineSwitch, AppCompatTextView tvPrThreshold, AppCompatTextView tvSharedByName, AppCompatTextView tvSpo2Threshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainUserContainer = llMainUserContainer;
    this.llSharedByContainer = llSharedByContainer;
    this.rlDownloadRecords = rlDownloadRecords;
    this.rlPrReminder = rlPrReminder;
    this.rlResetLinkerWifi = rlResetLinkerWifi;
    this.rlShareRemoteDevice = rlShareRemoteDevice;
    this.rlSpo2Reminder = rlSpo2Reminder;
    this.rlUpdateLinker = rlUpdateLinker;
    this.setOfflineSwitch = setOfflineSwitch;
    this.tvPrThreshold = tvPrThreshold;
    this.tvSharedByName = tvSharedByName;
    this.tvSpo2Threshold = tvSpo2Threshold;
  }

  /**
   * With attachToRoot true the hierarchy joins root; with false a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static RemoteDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteDeviceSettingLayoutBinding>inflateInternal(inflater, R.layout.remote_device_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemoteDeviceSettingLayoutBinding>inflateInternal(inflater, R.layout.remote_device_setting_layout, null, false, component);
  }

  /**
   * Binds an existing view inflated from remote_device_setting_layout rather than inflating a new
   * hierarchy.
   */
  public static RemoteDeviceSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteDeviceSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RemoteDeviceSettingLayoutBinding)bind(component, view, R.layout.remote_device_setting_layout);
  }
}
