/*
 * Exposes six views of popup_calender and provides the static factories that create the binding.
 * Each inflate overload ends in inflateInternal with R.layout.popup_calender, and each bind
 * overload casts what ViewDataBinding.bind returns for that layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it as an Object.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;
import com.haibin.calendarview.CalendarView;

/**
 * Binding for the popup_calender layout: month navigation, the calendar and the close and
 * back-to-today buttons.
 */
public abstract class PopupCalenderBinding extends ViewDataBinding {
  @NonNull
  public final TextView backToToday;

  /**
   * The calendar widget from the imported calendar library. The binding only holds it, so its
   * listeners and current month are set on the view itself.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView preMonth;

  /**
   * Views are assigned by position. close, nextMonth and preMonth are all ImageViews, so swapped
   * arguments would compile and put the wrong icon in a field.
   */
  protected PopupCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backToToday, CalendarView calendarView, ImageView close, TextView date, ImageView nextMonth, ImageView preMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToToday = backToToday;
    this.calendarView = calendarView;
    this.close = close;
    this.date = date;
    this.nextMonth = nextMonth;
    this.preMonth = preMonth;
  }

  @NonNull
  public static PopupCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCalenderBinding>inflateInternal(inflater, R.layout.popup_calender, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCalenderBinding>inflateInternal(inflater, R.layout.popup_calender, null, false, component);
  }

  /**
   * Works on a view already inflated from popup_calender instead of inflating a new tree.
   */
  public static PopupCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupCalenderBinding)bind(component, view, R.layout.popup_calender);
  }
}
