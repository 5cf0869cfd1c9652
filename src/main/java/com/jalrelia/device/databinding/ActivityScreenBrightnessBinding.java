/*
 * Holds typed references to the activity_screen_brightness layout's RecyclerView and its included
 * toolbar's binding, and provides the static factory methods that create or attach them. All paths
 * end in ViewDataBinding with R.layout.activity_screen_brightness. The protected constructor fills
 * both fields once. Overloads without a component use DataBindingUtil's default component, while
 * those with one are marked deprecated.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.device.R;

/**
 * View references for activity_screen_brightness, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityScreenBrightnessBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerScreenBrightness;

  /**
   * A binding for the included toolbar layout, not a View. The toolbar's views are reached through
   * its fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Called by subclasses once the view tree is mapped. _localFieldCount sizes the observed-field
   * table in ViewDataBinding, and both views are stored exactly as passed.
   */
  protected ActivityScreenBrightnessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerScreenBrightness, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerScreenBrightness = recyclerScreenBrightness;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the tree joins root immediately; with false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. component is handed unchanged to inflateInternal along with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenBrightnessBinding>inflateInternal(inflater, R.layout.activity_screen_brightness, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static ActivityScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means nothing is attached and no parent's layout parameters are
    // created.
    return ViewDataBinding.<ActivityScreenBrightnessBinding>inflateInternal(inflater, R.layout.activity_screen_brightness, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating another.
   */
  public static ActivityScreenBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenBrightnessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is required because the inherited helper returns the base ViewDataBinding type.
    return (ActivityScreenBrightnessBinding)bind(component, view, R.layout.activity_screen_brightness);
  }
}
