/*
 * Holds typed references to the back button and the device list of activity_sub_device_scan, plus
 * static factories that inflate that layout or attach to it. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and bind reaches ViewDataBinding.bind.
 * Variants without a component first take DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so instances come only from subclasses, and both fields are set once.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.R;

/**
 * Binding for the activity_sub_device_scan layout: back button and the list of found devices.
 */
public abstract class ActivitySubDeviceScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView scannerRecycler;

  /**
   * The arguments are stored unchanged, and the two parameters have different types, so they
   * cannot be swapped silently.
   */
  protected ActivitySubDeviceScanBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, RecyclerView scannerRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.scannerRecycler = scannerRecycler;
  }

  @NonNull
  public static ActivitySubDeviceScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySubDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library maps to it. When
    // attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<ActivitySubDeviceScanBinding>inflateInternal(inflater, R.layout.activity_sub_device_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySubDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree, which the caller must add to a parent
    // itself.
    return ViewDataBinding.<ActivitySubDeviceScanBinding>inflateInternal(inflater, R.layout.activity_sub_device_scan, null, false, component);
  }

  public static ActivitySubDeviceScanBinding bind(@NonNull View view) {
    // Uses the default component, then the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySubDeviceScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ActivitySubDeviceScanBinding)bind(component, view, R.layout.activity_sub_device_scan);
  }
}
