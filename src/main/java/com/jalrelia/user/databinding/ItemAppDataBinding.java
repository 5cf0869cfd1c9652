/*
 * Entry points that inflate the item_app_data layout, or attach to a view already inflated from
 * it, and return the result typed as ItemAppDataBinding. Each public overload without a component
 * fills in DataBindingUtil's default component and calls the deprecated overload, which hands the
 * layout id to ViewDataBinding.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for item_app_data, one final field for each view with an id.
 */
public abstract class ItemAppDataBinding extends ViewDataBinding {
  /**
   * Passes the count of observed fields straight to ViewDataBinding; each subclass chooses that
   * count.
   */
  protected ItemAppDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppDataBinding>inflateInternal(inflater, R.layout.item_app_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation goes through the overload below with a null root and
    // attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppDataBinding>inflateInternal(inflater, R.layout.item_app_data, null, false, component);
  }

  public static ItemAppDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (ItemAppDataBinding)bind(component, view, R.layout.item_app_data);
  }
}
