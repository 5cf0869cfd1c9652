/*
 * Exposes the views of the activity_setting_goal_weight layout — a save button, a ruler view, two
 * text views and a nested binding for the included second toolbar — and provides static factories
 * to inflate the layout or bind an existing view tree. Overloads without a component delegate with
 * DataBindingUtil's default component, and the deprecated overloads pass this layout's resource id
 * to ViewDataBinding.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.RulerView;
import com.evvelor.jalrelia.R;

public abstract class ActivitySettingGoalWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RulerView rulerViewSetting;

  /**
   * A nested binding object, not a View. Its root view comes from toolbar.getRoot() and its child
   * views from its own fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final TextView tvWeightSetting;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * _localFieldCount tells the base class how many observed slots to allocate. The other arguments
   * map one-to-one, in order, onto the fields.
   */
  protected ActivitySettingGoalWeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, RulerView rulerViewSetting,
      BaseLayoutSecondToolbarBinding toolbar, TextView tvWeightSetting, TextView tvWeightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.rulerViewSetting = rulerViewSetting;
    this.toolbar = toolbar;
    this.tvWeightSetting = tvWeightSetting;
    this.tvWeightUnit = tvWeightUnit;
  }

  @NonNull
  public static ActivitySettingGoalWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the global default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingGoalWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only link to activity_setting_goal_weight. Following LayoutInflater
    // rules, root supplies layout params and becomes the parent only if attachToRoot is true.
    return ViewDataBinding.<ActivitySettingGoalWeightBinding>inflateInternal(inflater, R.layout.activity_setting_goal_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingGoalWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for example when the root view is then passed to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingGoalWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated root unattached, with its layout params not
    // resolved against a parent.
    return ViewDataBinding.<ActivitySettingGoalWeightBinding>inflateInternal(inflater, R.layout.activity_setting_goal_weight, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from activity_setting_goal_weight instead of inflating it
   * again.
   */
  public static ActivitySettingGoalWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySettingGoalWeightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind maps the view using this layout's id, and the result is cast to this class.
    return (ActivitySettingGoalWeightBinding)bind(component, view, R.layout.activity_setting_goal_weight);
  }
}
