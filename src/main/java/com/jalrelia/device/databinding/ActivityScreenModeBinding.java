/*
 * Holds typed references to the activity_screen_mode layout's RecyclerView and the included
 * toolbar's binding, with static methods that inflate the layout or bind an existing view. Each
 * path ends in ViewDataBinding with R.layout.activity_screen_mode. The protected constructor fills
 * both fields once. Methods without a component use DataBindingUtil's default component.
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
 * View references for activity_screen_mode, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityScreenModeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerScreenMode;

  /**
   * A nested binding for the toolbar include, so the toolbar's views are reached through its
   * fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Only subclasses call this, with views already mapped. _localFieldCount sizes ViewDataBinding's
   * observed-field table.
   */
  protected ActivityScreenModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerScreenMode, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerScreenMode = recyclerScreenMode;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the tree is added to root now; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityScreenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that forwards component unchanged to inflateInternal with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityScreenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenModeBinding>inflateInternal(inflater, R.layout.activity_screen_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static ActivityScreenModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means nothing is attached and no parent's layout parameters are
    // created.
    return ViewDataBinding.<ActivityScreenModeBinding>inflateInternal(inflater, R.layout.activity_screen_mode, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout.
   */
  public static ActivityScreenModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited helper returns the base ViewDataBinding type.
    return (ActivityScreenModeBinding)bind(component, view, R.layout.activity_screen_mode);
  }
}
