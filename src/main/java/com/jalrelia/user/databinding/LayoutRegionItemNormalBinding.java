/*
 * Static helpers that produce a LayoutRegionItemNormalBinding for layout_region_item_normal,
 * either by inflating the layout or by binding an existing view from it. The overloads without a
 * component look up DataBindingUtil's default component. They then delegate to the deprecated
 * overloads, where the fixed layout id reaches ViewDataBinding.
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
 * View references for layout_region_item_normal, one final field for each view with an id.
 */
public abstract class LayoutRegionItemNormalBinding extends ViewDataBinding {
  /**
   * Passes the number of observed fields on to ViewDataBinding unchanged.
   */
  protected LayoutRegionItemNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRegionItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Used when a parent is known; the component comes from DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegionItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRegionItemNormalBinding>inflateInternal(inflater, R.layout.layout_region_item_normal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRegionItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegionItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent, so the returned view is not attached
    // anywhere.
    return ViewDataBinding.<LayoutRegionItemNormalBinding>inflateInternal(inflater, R.layout.layout_region_item_normal, null, false, component);
  }

  public static LayoutRegionItemNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegionItemNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind returns its base type, so the result is cast here.
    return (LayoutRegionItemNormalBinding)bind(component, view, R.layout.layout_region_item_normal);
  }
}
