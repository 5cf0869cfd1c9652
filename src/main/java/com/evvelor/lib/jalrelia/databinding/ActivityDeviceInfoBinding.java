/*
 * Base binding for activity_device_info. It exposes the layout's single TextView, and its static
 * helpers inflate the layout or bind an existing view through the default DataBindingComponent.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;

/**
 * Binding for the activity_device_info layout: the one text view that lists the device's details.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInfo;

  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once and final: the subclass passes slot 1 of the mapped views.
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the concrete binding for this layout. attachToRoot decides whether the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_device_info and casts the result to this base
    // type.
    return (ActivityDeviceInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_info);
  }
}
