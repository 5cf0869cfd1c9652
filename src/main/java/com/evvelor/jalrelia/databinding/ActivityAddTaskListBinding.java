/*
 * Exposes the references of the activity_add_task_list layout: a Guideline, the RecyclerView rv
 * and a nested toolbar binding. It also offers static inflate and bind entry points, each ending
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The library
 * then builds ActivityAddTaskListBindingImpl, which sets the final fields once through the
 * protected constructor; overloads without a component use the default one.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

public abstract class ActivityAddTaskListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RecyclerView rv;

  /**
   * Binding for the included toolbar layout rather than a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The parameter order must match the casts in the implementation's constructor; _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected ActivityAddTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline4, RecyclerView rv, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline4 = guideline4;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  /**
   * If attachToRoot is false, a non-null root still supplies layout params for the inflated root
   * view.
   */
  @NonNull
  public static ActivityAddTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddTaskListBinding>inflateInternal(inflater, R.layout.activity_add_task_list, root, attachToRoot, component);
  }

  /**
   * Uses a null root and no attach, so the returned view stands alone and its root layout
   * attributes get no parent LayoutParams.
   */
  @NonNull
  public static ActivityAddTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddTaskListBinding>inflateInternal(inflater, R.layout.activity_add_task_list, null, false, component);
  }

  public static ActivityAddTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_task_list, since the base bind
    // picks the class by this layout id.
    return (ActivityAddTaskListBinding)bind(component, view, R.layout.activity_add_task_list);
  }
}
