/*
 * Holds typed references to the views of the blood_device_settings layout and offers static
 * methods that inflate that layout or bind an existing view to it. The methods without a component
 * argument pass the default component from DataBindingUtil to their deprecated twins. Those twins
 * call ViewDataBinding.inflateInternal or bind with the fixed layout id. The constructor is
 * protected and takes the views in a fixed order, and the general settings binding receives an
 * instance of this type in its slot 14.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.device.R;

public abstract class BloodDeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBloodSugar;

  @NonNull
  public final ConstraintLayout clEcg;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final LinearLayout llSubDevice;

  @NonNull
  public final LinearLayout mode;

  @NonNull
  public final RelativeLayout rlTemperature;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvEcgDevice;

  @NonNull
  public final AppCompatTextView tvGluDevice;

  @NonNull
  public final AppCompatTextView tvMeasurement;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvSub;

  /**
   * Runs the ViewDataBinding setup with _localFieldCount unchanged, then stores each view in its
   * matching final field.
   */
  protected BloodDeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBloodSugar, ConstraintLayout clEcg, AppCompatImageView iv1,
      AppCompatImageView iv2, AppCompatImageView iv3, LinearLayout llSubDevice, LinearLayout mode,
      RelativeLayout rlTemperature, AppCompatTextView tv1, AppCompatTextView tv2,
      AppCompatTextView tv3, AppCompatTextView tvEcgDevice, AppCompatTextView tvGluDevice,
      AppCompatTextView tvMeasurement, AppCompatTextView tvMode, AppCompatTextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBloodSugar = clBloodSugar;
    this.clEcg = clEcg;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.llSubDevice = llSubDevice;
    this.mode = mode;
    this.rlTemperature = rlTemperature;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvEcgDevice = tvEcgDevice;
    this.tvGluDevice = tvGluDevice;
    this.tvMeasurement = tvMeasurement;
    this.tvMode = tvMode;
    this.tvSub = tvSub;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true, and uses the
   * default component.
   */
  @NonNull
  public static BloodDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BloodDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to blood_device_settings, so callers cannot choose another layout for
    // this type.
    return ViewDataBinding.<BloodDeviceSettingsBinding>inflateInternal(inflater, R.layout.blood_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BloodDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent; the overload below sends null and false, so the view is created
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BloodDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BloodDeviceSettingsBinding>inflateInternal(inflater, R.layout.blood_device_settings, null, false, component);
  }

  /**
   * Binds a view already inflated from blood_device_settings, using the default component.
   */
  public static BloodDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BloodDeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for the fixed layout id to this type.
    return (BloodDeviceSettingsBinding)bind(component, view, R.layout.blood_device_settings);
  }
}
