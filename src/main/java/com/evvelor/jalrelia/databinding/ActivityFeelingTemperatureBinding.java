/*
 * Gives typed access to the activity_feeling_temperature layout: two ViSwitch toggles, three
 * RelativeLayout rows with their text views, two images, and an included toolbar whose own binding
 * is exposed as a field. Static inflate and bind overloads either create the binding or attach it
 * to an existing view. The short forms add DataBindingUtil.getDefaultComponent() and forward to
 * the forms that call ViewDataBinding.inflateInternal or bind with this layout resource. The
 * subclass constructor sets each field once.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.evvelor.jalrelia.R;

public abstract class ActivityFeelingTemperatureBinding extends ViewDataBinding {
  @NonNull
  public final ViSwitch reminderInDashboardSwitch;

  @NonNull
  public final RelativeLayout rlHighThreshold;

  @NonNull
  public final RelativeLayout rlLowThreshold;

  @NonNull
  public final RelativeLayout rlPrDasBoardReminder;

  @NonNull
  public final AppCompatImageView sensitivityImage;

  @NonNull
  public final AppCompatImageView sensitivityImage1;

  @NonNull
  public final ViSwitch temDropSwitch;

  /**
   * toolbar is the binding of a layout included from the base library, so its views are reached
   * through its own fields rather than directly from this class.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDeviceReminder;

  @NonNull
  public final AppCompatTextView tvHighThreshold;

  @NonNull
  public final AppCompatTextView tvLowThreshold;

  /**
   * The subclass passes 1 for _localFieldCount; that single observed slot is the toolbar binding.
   */
  protected ActivityFeelingTemperatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViSwitch reminderInDashboardSwitch, RelativeLayout rlHighThreshold,
      RelativeLayout rlLowThreshold, RelativeLayout rlPrDasBoardReminder,
      AppCompatImageView sensitivityImage, AppCompatImageView sensitivityImage1,
      ViSwitch temDropSwitch, BaseLayoutSecondToolbarBinding toolbar,
      AppCompatTextView tvDeviceReminder, AppCompatTextView tvHighThreshold,
      AppCompatTextView tvLowThreshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reminderInDashboardSwitch = reminderInDashboardSwitch;
    this.rlHighThreshold = rlHighThreshold;
    this.rlLowThreshold = rlLowThreshold;
    this.rlPrDasBoardReminder = rlPrDasBoardReminder;
    this.sensitivityImage = sensitivityImage;
    this.sensitivityImage1 = sensitivityImage1;
    this.temDropSwitch = temDropSwitch;
    this.toolbar = toolbar;
    this.tvDeviceReminder = tvDeviceReminder;
    this.tvHighThreshold = tvHighThreshold;
    this.tvLowThreshold = tvLowThreshold;
  }

  @NonNull
  public static ActivityFeelingTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeelingTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeelingTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies the layout parameters given to the new root
    // view; pass null to skip that.
    return (ActivityFeelingTemperatureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feeling_temperature, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeelingTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself, for example through
    // setContentView.
    return (ActivityFeelingTemperatureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feeling_temperature, null, false, component);
  }

  public static ActivityFeelingTemperatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeelingTemperatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from activity_feeling_temperature instead of creating a
    // new one.
    return (ActivityFeelingTemperatureBinding)bind(component, view, R.layout.activity_feeling_temperature);
  }
}
