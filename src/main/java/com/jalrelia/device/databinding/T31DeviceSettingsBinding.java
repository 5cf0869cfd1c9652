/*
 * Holds the four views of the t31_device_settings layout, two RelativeLayout rows and two
 * AppCompatTextView labels, and offers static ways to obtain such a holder. Each overload without
 * a component fetches the default one from DataBindingUtil and forwards it. The component-taking
 * overloads hand R.layout.t31_device_settings to the shared ViewDataBinding inflate or bind step,
 * which builds the concrete subclass and returns it cast to this type. The fields are set once by
 * the constructor, so a reference kept by a caller stays valid for the life of the binding.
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
 * View references for t31_device_settings, one final field for each view with an id.
 */
public abstract class T31DeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlHighSetting;

  @NonNull
  public final android.widget.RelativeLayout rlLowSetting;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHigh;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLow;

  /**
   * Only a subclass can call this. It receives each view already found in the inflated tree and
   * stores it unchanged, so the argument order decides which field each view lands in.
   */
  protected T31DeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlHighSetting, RelativeLayout rlLowSetting, AppCompatTextView tvHigh, AppCompatTextView tvLow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHighSetting = rlHighSetting;
    this.rlLowSetting = rlLowSetting;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
  }

  @NonNull
  public static T31DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component, which keeps callers off the
    // deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static T31DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view joins root is decided by attachToRoot; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<T31DeviceSettingsBinding>inflateInternal(inflater, R.layout.t31_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static T31DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static T31DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<T31DeviceSettingsBinding>inflateInternal(inflater, R.layout.t31_device_settings, null, false, component);
  }

  public static T31DeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static T31DeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id, so the view given should
    // be the root of a t31_device_settings layout for this cast to hold.
    return (T31DeviceSettingsBinding)bind(component, view, R.layout.t31_device_settings);
  }
}
