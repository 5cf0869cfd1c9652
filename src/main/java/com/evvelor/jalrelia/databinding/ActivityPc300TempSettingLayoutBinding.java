/*
 * Holds typed references to the four radio buttons and the included title bar binding of
 * activity_pc300_temp_setting_layout, along with static factories that inflate that layout or
 * attach to it. The inflate overloads reach ViewDataBinding.inflateInternal with that layout id,
 * and bind reaches ViewDataBinding.bind. Variants without a component use
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come only from
 * subclasses.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Binding for the activity_pc300_temp_setting_layout layout: the measuring mode and target radio
 * buttons under the included title bar.
 */
public abstract class ActivityPc300TempSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbAdult;

  @NonNull
  public final RadioButton rbChildren;

  @NonNull
  public final RadioButton rbEar;

  @NonNull
  public final RadioButton rbObject;

  /**
   * A nested binding for the included toolbar, not a view.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding titleBar;

  /**
   * The parameters follow the alphabetical order of the field names: rbAdult comes first and
   * rbObject fourth. All four share the RadioButton type, so swapping two still compiles but wires
   * the wrong button.
   */
  protected ActivityPc300TempSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbAdult, RadioButton rbChildren, RadioButton rbEar, RadioButton rbObject, BaseLayoutSecondToolbarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAdult = rbAdult;
    this.rbChildren = rbChildren;
    this.rbEar = rbEar;
    this.rbObject = rbObject;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPc300TempSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPc300TempSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityPc300TempSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_pc300_temp_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPc300TempSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPc300TempSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityPc300TempSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_pc300_temp_setting_layout, null, false, component);
  }

  public static ActivityPc300TempSettingLayoutBinding bind(@NonNull View view) {
    // Adds the default component, then calls the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPc300TempSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivityPc300TempSettingLayoutBinding)bind(component, view, R.layout.activity_pc300_temp_setting_layout);
  }
}
