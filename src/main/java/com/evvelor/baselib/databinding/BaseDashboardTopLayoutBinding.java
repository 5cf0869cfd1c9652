/*
 * Gives typed access to the base_dashboard_top_layout views through thirteen final fields, all of
 * them views and none an included binding. The static inflate and bind overloads resolve through
 * ViewDataBinding with this layout's id and cast the result. The class sets no listeners, text or
 * adapters, so callers configure every view after inflating or binding.
 */
package com.evvelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.R;
import com.evvelor.baselib.view.NewBatteryLevelView;
import com.evvelor.baselib.xpopup.ReminderBubble;

public abstract class BaseDashboardTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NewBatteryLevelView bvDashBattery;

  @NonNull
  public final ConstraintLayout clDbOffline;

  /**
   * This is a plain ImageView, unlike the three AppCompatImageView fields after it, so casts and
   * calls must use the ImageView type.
   */
  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final AppCompatImageView ivCurrentDeviceImage;

  @NonNull
  public final AppCompatImageView ivDeviceCharge;

  @NonNull
  public final AppCompatImageView ivDeviceSettings;

  /**
   * The binding attaches no adapter or layout manager, and a RecyclerView without a layout manager
   * lays out nothing, so the caller must set both.
   */
  @NonNull
  public final RecyclerView rcvDevice;

  @NonNull
  public final ReminderBubble reminderBubble;

  /**
   * Five AppCompatTextView fields start here, so code that takes them by position must keep this
   * order.
   */
  @NonNull
  public final AppCompatTextView tvAddDevice;

  @NonNull
  public final AppCompatTextView tvCurrentDevice;

  @NonNull
  public final AppCompatTextView tvCurrentDeviceBleState;

  @NonNull
  public final AppCompatTextView tvCurrentNoDevice;

  @NonNull
  public final AppCompatTextView tvReconnect;

  /**
   * Parameters follow alphabetical field order. Five are AppCompatTextView and three are
   * AppCompatImageView, so swapping two of the same type still compiles but wires the wrong views.
   * The subclass must pass arguments in exactly this order.
   */
  protected BaseDashboardTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewBatteryLevelView bvDashBattery, ConstraintLayout clDbOffline,
      ImageView ivConnect, AppCompatImageView ivCurrentDeviceImage,
      AppCompatImageView ivDeviceCharge, AppCompatImageView ivDeviceSettings,
      RecyclerView rcvDevice, ReminderBubble reminderBubble, AppCompatTextView tvAddDevice,
      AppCompatTextView tvCurrentDevice, AppCompatTextView tvCurrentDeviceBleState,
      AppCompatTextView tvCurrentNoDevice, AppCompatTextView tvReconnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvDashBattery = bvDashBattery;
    this.clDbOffline = clDbOffline;
    this.ivConnect = ivConnect;
    this.ivCurrentDeviceImage = ivCurrentDeviceImage;
    this.ivDeviceCharge = ivDeviceCharge;
    this.ivDeviceSettings = ivDeviceSettings;
    this.rcvDevice = rcvDevice;
    this.reminderBubble = reminderBubble;
    this.tvAddDevice = tvAddDevice;
    this.tvCurrentDevice = tvCurrentDevice;
    this.tvCurrentDeviceBleState = tvCurrentDeviceBleState;
    this.tvCurrentNoDevice = tvCurrentNoDevice;
    this.tvReconnect = tvReconnect;
  }

  /**
   * attachToRoot true adds the inflated tree to root, and root, when given, also supplies the
   * layout params.
   */
  @NonNull
  public static BaseDashboardTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static BaseDashboardTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseDashboardTopLayoutBinding)inflateInternal(inflater, R.layout.base_dashboard_top_layout, root, attachToRoot, component);
  }

  /**
   * Same as a null parent with attachToRoot false, through the deprecated overload below.
   */
  @NonNull
  public static BaseDashboardTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDashboardTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BaseDashboardTopLayoutBinding)inflateInternal(inflater, R.layout.base_dashboard_top_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from base_dashboard_top_layout.
   */
  @NonNull
  public static BaseDashboardTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDashboardTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseDashboardTopLayoutBinding)bind(component, view, R.layout.base_dashboard_top_layout);
  }
}
