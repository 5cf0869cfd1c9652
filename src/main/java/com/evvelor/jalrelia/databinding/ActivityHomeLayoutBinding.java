/*
 * Holds typed references to the three id-bearing views of the activity_home_layout layout: a plain
 * View named line, a BottomNavigationView and a FrameLayout named tab. Its static factories either
 * inflate that layout or attach to a tree that is already inflated. Every inflate call ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_home_layout. Every bind call ends in
 * ViewDataBinding.bind, and the result is cast to this type.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvelor.jalrelia.R;

public abstract class ActivityHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final FrameLayout tab;

  /**
   * Subclasses pass in the views they found in the inflated tree. The fields are final, so each
   * one points at the same view for the life of the binding.
   */
  protected ActivityHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, BottomNavigationView navigation, FrameLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.navigation = navigation;
    this.tab = tab;
  }

  @NonNull
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil supplies the default DataBindingComponent. The root and attachToRoot values
    // are passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only gives the inflater parent layout parameters.
    // With true, the inflated tree is also added under root.
    return ViewDataBinding.<ActivityHomeLayoutBinding>inflateInternal(inflater, R.layout.activity_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller has to add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityHomeLayoutBinding>inflateInternal(inflater, R.layout.activity_home_layout, null, false, component);
  }

  public static ActivityHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_home_layout tree, because the cast depends on the
    // library returning a binding for that layout id.
    return (ActivityHomeLayoutBinding)bind(component, view, R.layout.activity_home_layout);
  }
}
