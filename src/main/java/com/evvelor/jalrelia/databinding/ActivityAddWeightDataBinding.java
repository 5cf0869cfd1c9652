/*
 * Exposes typed references to the views of the activity_add_weight_data layout, plus static ways
 * to inflate that layout or attach to a view made from it. Every inflate overload calls
 * ViewDataBinding.inflateInternal, and every bind overload calls ViewDataBinding.bind, with this
 * layout's id. The library then constructs ActivityAddWeightDataBindingImpl, which assigns each
 * final field once through the protected constructor. Overloads taking no component use
 * DataBindingUtil.getDefaultComponent(). The toolbar is a nested binding, and rulerViewSetting is
 * a RulerView from the baselib library rather than a platform widget.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.RulerView;
import com.evvelor.jalrelia.R;

public abstract class ActivityAddWeightDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout llSetDate;

  @NonNull
  public final LinearLayout llSetTime;

  @NonNull
  public final RulerView rulerViewSetting;

  /**
   * Binding of the included toolbar layout, not a View; it rebinds along with this binding.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeightSetting;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * The argument order must match the slot casts in the implementation; several arguments are
   * TextViews, so a reordering still compiles but binds the wrong views. _localFieldCount sizes
   * the base class's table of observed fields.
   */
  protected ActivityAddWeightDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, LinearLayout llSetDate, LinearLayout llSetTime,
      RulerView rulerViewSetting, BaseLayoutSecondToolbarBinding toolbar, TextView tvDate,
      TextView tvTime, TextView tvWeightSetting, TextView tvWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.llSetDate = llSetDate;
    this.llSetTime = llSetTime;
    this.rulerViewSetting = rulerViewSetting;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWeightSetting = tvWeightSetting;
    this.tvWeightUnit = tvWeightUnit;
  }

  /**
   * With attachToRoot false, a non-null root still provides layout params for the inflated root;
   * with true, the view is added to root.
   */
  @NonNull
  public static ActivityAddWeightDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddWeightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is what the library uses to choose the binding class it returns.
    return ViewDataBinding.<ActivityAddWeightDataBinding>inflateInternal(inflater, R.layout.activity_add_weight_data, root, attachToRoot, component);
  }

  /**
   * Uses a null root and no attach, so the result has no parent and no LayoutParams from its root
   * attributes.
   */
  @NonNull
  public static ActivityAddWeightDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddWeightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWeightDataBinding>inflateInternal(inflater, R.layout.activity_add_weight_data, null, false, component);
  }

  /**
   * For an existing view inflated from activity_add_weight_data; uses the default component.
   */
  public static ActivityAddWeightDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddWeightDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view coming from activity_add_weight_data, since the base bind resolves the
    // binding class from this layout id.
    return (ActivityAddWeightDataBinding)bind(component, view, R.layout.activity_add_weight_data);
  }
}
