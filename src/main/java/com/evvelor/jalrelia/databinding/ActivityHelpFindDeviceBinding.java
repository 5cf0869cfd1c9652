/*
 * Holds the fourteen views of the help-find-device layout that have ids: ConstraintLayout rows,
 * ImageView indicators, LinearLayout containers and an AppCompatImageView back button. Each is a
 * final reference set once in the constructor. The non-deprecated inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and defer to deprecated ones. Those pass
 * R.layout.activity_help_find_device to ViewDataBinding and get back the subclass mapped to that
 * id.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Binding for the activity_help_find_device layout: the collapsible body-fat, monitor and other
 * device groups with their entries.
 */
public abstract class ActivityHelpFindDeviceBinding extends ViewDataBinding {
  /**
   * The binding attaches no listeners or state to these views; any expanding or collapsing is left
   * to the code that holds the binding.
   */
  @NonNull
  public final ConstraintLayout bodyFitDeviceItem;

  /**
   * Declared as AppCompatImageView, unlike the other three images, so its AppCompat methods need
   * no cast.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivMonitorMore;

  @NonNull
  public final ImageView ivNoExpanded;

  @NonNull
  public final ImageView ivOtherDeviceExpanded;

  @NonNull
  public final ConstraintLayout lescaleF5Device;

  @NonNull
  public final ConstraintLayout lescaleP1Device;

  @NonNull
  public final ConstraintLayout lescaleP4Device;

  @NonNull
  public final LinearLayout llB02;

  @NonNull
  public final LinearLayout llBodyFitDevices;

  @NonNull
  public final LinearLayout llMonitorDevices;

  @NonNull
  public final LinearLayout llOtherContent;

  @NonNull
  public final ConstraintLayout monitorDeviceItem;

  @NonNull
  public final ConstraintLayout otherDeviceItem;

  /**
   * Parameters are in alphabetical field order, not layout order, so the subclass must map each
   * slot to the right position. For example, the body-fit row comes first even though it sits in
   * slot 2.
   */
  protected ActivityHelpFindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bodyFitDeviceItem, AppCompatImageView ivBack, ImageView ivMonitorMore, ImageView ivNoExpanded, ImageView ivOtherDeviceExpanded, ConstraintLayout lescaleF5Device, ConstraintLayout lescaleP1Device, ConstraintLayout lescaleP4Device, LinearLayout llB02, LinearLayout llBodyFitDevices, LinearLayout llMonitorDevices, LinearLayout llOtherContent, ConstraintLayout monitorDeviceItem, ConstraintLayout otherDeviceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFitDeviceItem = bodyFitDeviceItem;
    this.ivBack = ivBack;
    this.ivMonitorMore = ivMonitorMore;
    this.ivNoExpanded = ivNoExpanded;
    this.ivOtherDeviceExpanded = ivOtherDeviceExpanded;
    this.lescaleF5Device = lescaleF5Device;
    this.lescaleP1Device = lescaleP1Device;
    this.lescaleP4Device = lescaleP4Device;
    this.llB02 = llB02;
    this.llBodyFitDevices = llBodyFitDevices;
    this.llMonitorDevices = llMonitorDevices;
    this.llOtherContent = llOtherContent;
    this.monitorDeviceItem = monitorDeviceItem;
    this.otherDeviceItem = otherDeviceItem;
  }

  @NonNull
  public static ActivityHelpFindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHelpFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params; the tree stays
    // detached.
    return ViewDataBinding.<ActivityHelpFindDeviceBinding>inflateInternal(inflater, R.layout.activity_help_find_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHelpFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply.
    return ViewDataBinding.<ActivityHelpFindDeviceBinding>inflateInternal(inflater, R.layout.activity_help_find_device, null, false, component);
  }

  public static ActivityHelpFindDeviceBinding bind(@NonNull View view) {
    // view must already be the root of an inflated activity_help_find_device tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHelpFindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts the library to return the subclass registered for this layout id.
    return (ActivityHelpFindDeviceBinding)bind(component, view, R.layout.activity_help_find_device);
  }
}
