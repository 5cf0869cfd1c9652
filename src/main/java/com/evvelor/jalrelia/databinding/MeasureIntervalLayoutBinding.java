/*
 * Gives typed access to the measure_interval_layout views: a ConstraintLayout, the RecyclerView
 * for the interval list, and the binding of an included toolbar layout. An instance comes from
 * inflating the layout or binding an existing view, and the overloads without a component forward
 * DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Binding for the measure_interval_layout layout: the interval list in its container under the
 * included toolbar.
 */
public abstract class MeasureIntervalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final RecyclerView recyclerMeasureInterval;

  /**
   * This is a nested binding, not a view, so the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Stores the three references unchanged; the concrete subclass decides which located views and
   * which included binding go into each.
   */
  protected MeasureIntervalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout ctl, RecyclerView recyclerMeasureInterval, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctl = ctl;
    this.recyclerMeasureInterval = recyclerMeasureInterval;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MeasureIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MeasureIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type directly, in place of the
    // cast the bind path still uses.
    return ViewDataBinding.<MeasureIntervalLayoutBinding>inflateInternal(inflater, R.layout.measure_interval_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MeasureIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MeasureIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached view with no container layout params.
    return ViewDataBinding.<MeasureIntervalLayoutBinding>inflateInternal(inflater, R.layout.measure_interval_layout, null, false, component);
  }

  public static MeasureIntervalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MeasureIntervalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from measure_interval_layout for the cast to hold.
    return (MeasureIntervalLayoutBinding)bind(component, view, R.layout.measure_interval_layout);
  }
}
