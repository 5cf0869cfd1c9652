/*
 * Gives typed access to the duoek_device_settings layout: a switch from the base library and a
 * text view. The static inflate and bind methods hand the layout id to ViewDataBinding, which
 * builds the concrete subclass, and the constructor stores both views in final fields. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.device.R;

/**
 * View references for duoek_device_settings, one final field for each view with an id.
 */
public abstract class DuoekDeviceSettingsBinding extends ViewDataBinding {
  /**
   * A ViSwitch from the base library rather than a platform widget; the subclass passes it the
   * view under R.id.sb_heat.
   */
  @NonNull
  public final com.evvelor.baselib.view.ViSwitch sbHeat;

  /**
   * Set once in the constructor from the view under R.id.tv_heartbeat_value.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHeartbeatValue;

  /**
   * The subclass passes 0 local fields, so nothing here is observed.
   */
  protected DuoekDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViSwitch sbHeat, AppCompatTextView tvHeartbeatValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbHeat = sbHeat;
    this.tvHeartbeatValue = tvHeartbeatValue;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static DuoekDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DuoekDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DuoekDeviceSettingsBinding>inflateInternal(inflater, R.layout.duoek_device_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view has no layout parameters
   * until it is added to a parent.
   */
  @NonNull
  public static DuoekDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DuoekDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DuoekDeviceSettingsBinding>inflateInternal(inflater, R.layout.duoek_device_settings, null, false, component);
  }

  /**
   * The view must be the root of duoek_device_settings, because the result is cast to this type.
   */
  public static DuoekDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DuoekDeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DuoekDeviceSettingsBinding)bind(component, view, R.layout.duoek_device_settings);
  }
}
