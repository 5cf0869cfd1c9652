/*
 * Declares the view fields of the reminder screen and the static factories that create its
 * binding. Each inflate overload ends in inflateInternal with R.layout.measure_reminder_layout,
 * and each bind overload casts what ViewDataBinding.bind returns for that layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take
 * it as an Object. MeasureReminderLayoutBindingImpl fills the fields through the protected
 * constructor. The fields are final and set once, so each view reference stays fixed for the life
 * of the binding.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.evvelor.jalrelia.R;

/**
 * Binding for the measure_reminder_layout layout: the reminder switch, five time rows with their
 * delete buttons and the add row under the included toolbar.
 */
public abstract class MeasureReminderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addItem;

  @NonNull
  public final ViSwitch btReminder;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final RelativeLayout item3;

  @NonNull
  public final RelativeLayout item4;

  @NonNull
  public final RelativeLayout item5;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivDelete4;

  @NonNull
  public final ImageView ivDelete5;

  /**
   * Holds the binding of the included second-toolbar layout, not a view. The subclass registers it
   * as a contained binding so that its rebinds run with this one.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTime5;

  /**
   * Views are taken by position. Swapping two arguments of the same type, such as tvTime1 and
   * tvTime2, still compiles but binds the wrong view, so the order must match what
   * MeasureReminderLayoutBindingImpl passes.
   */
  protected MeasureReminderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout addItem, ViSwitch btReminder, RelativeLayout item1, RelativeLayout item2, RelativeLayout item3, RelativeLayout item4, RelativeLayout item5, ImageView ivDelete1, ImageView ivDelete2, ImageView ivDelete3, ImageView ivDelete4, ImageView ivDelete5, BaseLayoutSecondToolbarBinding toolbar, TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTime4, TextView tvTime5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItem = addItem;
    this.btReminder = btReminder;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.toolbar = toolbar;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTime5 = tvTime5;
  }

  @NonNull
  public static MeasureReminderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MeasureReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeasureReminderLayoutBinding>inflateInternal(inflater, R.layout.measure_reminder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MeasureReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MeasureReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeasureReminderLayoutBinding>inflateInternal(inflater, R.layout.measure_reminder_layout, null, false, component);
  }

  /**
   * Takes a view already inflated from measure_reminder_layout rather than inflating a new one.
   */
  public static MeasureReminderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MeasureReminderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MeasureReminderLayoutBinding)bind(component, view, R.layout.measure_reminder_layout);
  }
}
