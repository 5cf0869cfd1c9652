/*
 * Declares typed references to the views of the fragment_health_layout resource and the static
 * ways to obtain a binding for it. Each public final field holds one view from that layout and is
 * set once by the protected constructor, which a subclass calls with views it has already located.
 * The inflate overloads create the layout through ViewDataBinding.inflateInternal. The bind
 * overloads attach a binding to a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.evvelor.jalrelia.R;

/**
 * The class is abstract. FragmentHealthLayoutBindingImpl supplies the located views and the
 * rebinding logic.
 */
public abstract class FragmentHealthLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addReminder;

  @NonNull
  public final AppCompatImageView appCompatImageView12;

  @NonNull
  public final AppCompatImageView appCompatImageView13;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * CalendarLayout and CalendarView come from the com.haibin.calendarview library, not from the
   * platform.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout containerCareGroup;

  @NonNull
  public final ConstraintLayout containerHealthReport;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView deepAnalysis;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final AppCompatImageView icCalender;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final AppCompatImageView myTask;

  @NonNull
  public final RecyclerView rvReminder;

  @NonNull
  public final AppCompatImageView scan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatImageView tvPoint;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are sorted by field name, not by layout order. The subclass passes entries of its
   * bindings array by position, so adding or renaming a view changes which argument each cast
   * lands on.
   */
  protected FragmentHealthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView addReminder, AppCompatImageView appCompatImageView12,
                                        AppCompatImageView appCompatImageView13, AppBarLayout appbar,
                                        CalendarLayout calendarLayout, CalendarView calendarView, ConstraintLayout cl1,
                                        ConstraintLayout constraintLayout3, ConstraintLayout containerCareGroup,
                                        ConstraintLayout containerHealthReport, CoordinatorLayout coordinator,
                                        AppCompatTextView date, AppCompatImageView deepAnalysis, Guideline guideline12,
                                        AppCompatImageView icCalender, AppCompatImageView ivTop,
                                        AppCompatImageView ivUserIcon, AppCompatImageView myTask,
                                        RecyclerView rvReminder, AppCompatImageView scan, TextView tvName,
                                        AppCompatImageView tvPoint, TextView tvTime) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addReminder = addReminder;
    this.appCompatImageView12 = appCompatImageView12;
    this.appCompatImageView13 = appCompatImageView13;
    this.appbar = appbar;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.cl1 = cl1;
    this.constraintLayout3 = constraintLayout3;
    this.containerCareGroup = containerCareGroup;
    this.containerHealthReport = containerHealthReport;
    this.coordinator = coordinator;
    this.date = date;
    this.deepAnalysis = deepAnalysis;
    this.guideline12 = guideline12;
    this.icCalender = icCalender;
    this.ivTop = ivTop;
    this.ivUserIcon = ivUserIcon;
    this.myTask = myTask;
    this.rvReminder = rvReminder;
    this.scan = scan;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentHealthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Root also supplies the layout
    // parameters for the new view's root element.
    return ViewDataBinding.<FragmentHealthLayoutBinding>inflateInternal(inflater, R.layout.fragment_health_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the layout's root element has no parent to
    // resolve its layout parameters against.
    return ViewDataBinding.<FragmentHealthLayoutBinding>inflateInternal(inflater, R.layout.fragment_health_layout, null, false, component);
  }

  public static FragmentHealthLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for the view by the fragment_health_layout id. The cast
    // narrows its general ViewDataBinding result to this type.
    return (FragmentHealthLayoutBinding)bind(component, view, R.layout.fragment_health_layout);
  }
}
