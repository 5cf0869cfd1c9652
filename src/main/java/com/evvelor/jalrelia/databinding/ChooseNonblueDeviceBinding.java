/*
 * Gives typed access to the back button and one device row in the choose_nonblue_device layout,
 * and the static ways to inflate or bind that layout. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * reach inflateInternal or bind with the same layout ID, so every path yields a binding for this
 * one layout.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Binding for the choose_nonblue_device layout: back button and the B02 entry.
 */
public abstract class ChooseNonblueDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llB02;

  /**
   * The subclass constructor must pass ivBack before llB02, since both are stored by position.
   */
  protected ChooseNonblueDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, LinearLayout llB02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llB02 = llB02;
  }

  @NonNull
  public static ChooseNonblueDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChooseNonblueDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument types the return value, so no cast is needed here. A non-null root
    // gives the new view its layout parameters, and attachToRoot decides whether it is also added
    // to the root.
    return ViewDataBinding.<ChooseNonblueDeviceBinding>inflateInternal(inflater, R.layout.choose_nonblue_device, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseNonblueDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form that this call reaches inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChooseNonblueDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached view and must add it
    // to a container.
    return ViewDataBinding.<ChooseNonblueDeviceBinding>inflateInternal(inflater, R.layout.choose_nonblue_device, null, false, component);
  }

  public static ChooseNonblueDeviceBinding bind(@NonNull View view) {
    // Accepts a view that has already been inflated, for example one set with setContentView,
    // rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChooseNonblueDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the lookup which binding class the view belongs to, and the result is
    // cast to this base type.
    return (ChooseNonblueDeviceBinding)bind(component, view, R.layout.choose_nonblue_device);
  }
}
