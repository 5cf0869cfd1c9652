/*
 * Gathers the eight views of the ventilator_device_settings layout: four RelativeLayout rows and
 * four AppCompatTextView values. It also gives callers static inflate and bind entry points. The
 * overloads without a component take the default one from DataBindingUtil and forward it. The
 * component-taking overloads pass R.layout.ventilator_device_settings to the ViewDataBinding base,
 * which creates the matching subclass and returns it as this type. The fields are assigned once in
 * the constructor, so every read after inflation returns the same view objects.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.device.R;

/**
 * View references for ventilator_device_settings, one final field for each view with an id.
 */
public abstract class VentilatorDeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView filterValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView maskValue;

  @NonNull
  public final android.widget.RelativeLayout rlFilter;

  @NonNull
  public final android.widget.RelativeLayout rlMask;

  @NonNull
  public final android.widget.RelativeLayout rlTube;

  @NonNull
  public final android.widget.RelativeLayout rlWifiSetting;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tubeValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWifiSetting;

  /**
   * The eight views arrive in alphabetical field order, from filterValue first to tvWifiSetting
   * last. Two neighbours of the same class, such as rlFilter and rlMask, would compile if swapped
   * yet land in each other's field, so a subclass must keep this exact sequence.
   */
  protected VentilatorDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView filterValue, AppCompatTextView maskValue, RelativeLayout rlFilter, RelativeLayout rlMask, RelativeLayout rlTube, RelativeLayout rlWifiSetting, AppCompatTextView tubeValue, AppCompatTextView tvWifiSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterValue = filterValue;
    this.maskValue = maskValue;
    this.rlFilter = rlFilter;
    this.rlMask = rlMask;
    this.rlTube = rlTube;
    this.rlWifiSetting = rlWifiSetting;
    this.tubeValue = tubeValue;
    this.tvWifiSetting = tvWifiSetting;
  }

  @NonNull
  public static VentilatorDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, sparing callers the deprecated
    // signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VentilatorDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. With a null root, no parent
    // layout parameters are applied.
    return ViewDataBinding.<VentilatorDeviceSettingsBinding>inflateInternal(inflater, R.layout.ventilator_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static VentilatorDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view, leaving the caller to attach it, for example as an activity's
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VentilatorDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the view unparented.
    return ViewDataBinding.<VentilatorDeviceSettingsBinding>inflateInternal(inflater, R.layout.ventilator_device_settings, null, false, component);
  }

  public static VentilatorDeviceSettingsBinding bind(@NonNull View view) {
    // Used when the view already exists, for example after a plain inflation of the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VentilatorDeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which subclass to build, so the view should be the root of
    // ventilator_device_settings for the cast to succeed.
    return (VentilatorDeviceSettingsBinding)bind(component, view, R.layout.ventilator_device_settings);
  }
}
