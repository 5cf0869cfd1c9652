/*
 * Holds final references to the views of the activity_history_bo_help layout and gives static ways
 * to create the binding. The inflate overloads build a new view tree, while bind wraps a view that
 * already exists. The overloads without a component argument pass in DataBindingUtil's default
 * component, and all of them end in ViewDataBinding's own inflate or bind.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Abstract: a concrete subclass locates the views and passes them to the protected constructor.
 */
public abstract class ActivityHistoryBoHelpBinding extends ViewDataBinding {
  @NonNull
  public final Group ctl2;

  @NonNull
  public final Group ctl3;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * A nested binding for an included layout, not a View, so its own views are reached through its
   * fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv66;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * Stores each reference as given; _localFieldCount goes to ViewDataBinding, which sizes its
   * per-field change tracking from it.
   */
  protected ActivityHistoryBoHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group ctl2, Group ctl3, AppCompatImageView iv1, AppCompatImageView iv2,
      ConstraintLayout parent, BaseLayoutSecondToolbarBinding toolbar, TextView tv1, TextView tv10,
      TextView tv2, TextView tv3, TextView tv33, TextView tv4, TextView tv5, TextView tv6,
      TextView tv66, TextView tv7, TextView tv8, TextView tv9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.parent = parent;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv33 = tv33;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv66 = tv66;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @NonNull
  public static ActivityHistoryBoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // The null parent and false attach flag mean the caller has to add the returned root to a view
    // tree.
    return ViewDataBinding.<ActivityHistoryBoHelpBinding>inflateInternal(inflater, R.layout.activity_history_bo_help, null, false, dataBindingComponent);
  }

  @NonNull
  public static ActivityHistoryBoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityHistoryBoHelpBinding>inflateInternal(inflater, R.layout.activity_history_bo_help, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ActivityHistoryBoHelpBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBoHelpBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Passes this layout's resource id so the binding matching this layout is looked up, then
    // casts the result to this type.
    return (ActivityHistoryBoHelpBinding)bind(dataBindingComponent, view, R.layout.activity_history_bo_help);
  }
}
