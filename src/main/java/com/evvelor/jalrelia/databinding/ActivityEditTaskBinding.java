/*
 * Declares the typed binding for layout activity_edit_task. Twenty-four public final fields hold
 * its views, among them seven AppCompatCheckBoxes named for weekdays, an EditText, a RecyclerView
 * and toolbar controls. Static factories inflate the layout or bind an existing view. The
 * protected constructor only copies the views it receives, so the subclass that unpacks the slot
 * array decides which view ends up in which field.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract: a concrete subclass creates the instance and supplies every view through the protected
 * constructor.
 */
public abstract class ActivityEditTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addTime;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final EditText encourage;

  @NonNull
  public final AppCompatCheckBox friday;

  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatCheckBox monday;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView repeatDetail;

  @NonNull
  public final AppCompatCheckBox saturday;

  @NonNull
  public final AppCompatCheckBox sunday;

  @NonNull
  public final AppCompatTextView textView29;

  @NonNull
  public final AppCompatCheckBox thursday;

  /**
   * Unlike a toolbar of an included layout, this one is a plain ConstraintLayout view, not a
   * nested binding.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatCheckBox tuesday;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatCheckBox wednesday;

  /**
   * Parameters are in alphabetical field order, and callers must pass each view in exactly this
   * order. The seven AppCompatCheckBox parameters share one type, so swapping two days compiles
   * and runs without any error.
   */
  protected ActivityEditTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addTime, AppCompatTextView appCompatTextView,
      ConstraintLayout container1, AppCompatTextView description, EditText encourage,
      AppCompatCheckBox friday, ConstraintLayout group, AppCompatImageView icon, ImageView ivBack,
      View line1, AppCompatCheckBox monday, RecyclerView recyclerView,
      AppCompatTextView repeatDetail, AppCompatCheckBox saturday, AppCompatCheckBox sunday,
      AppCompatTextView textView29, AppCompatCheckBox thursday, ConstraintLayout toolbar,
      AppCompatCheckBox tuesday, TextView tvLeft, TextView tvRight, TextView tvSum,
      TextView tvTitle, AppCompatCheckBox wednesday) {
    // Only the component, the root and the watched-field count go to the parent; the views
    // themselves are just stored in fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTime = addTime;
    this.appCompatTextView = appCompatTextView;
    this.container1 = container1;
    this.description = description;
    this.encourage = encourage;
    this.friday = friday;
    this.group = group;
    this.icon = icon;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.monday = monday;
    this.recyclerView = recyclerView;
    this.repeatDetail = repeatDetail;
    this.saturday = saturday;
    this.sunday = sunday;
    this.textView29 = textView29;
    this.thursday = thursday;
    this.toolbar = toolbar;
    this.tuesday = tuesday;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
    this.wednesday = wednesday;
  }

  @NonNull
  public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_edit_task under the given parent and attach flag and
    // returns its binding.
    return ViewDataBinding.<ActivityEditTaskBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_edit_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityEditTaskBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_edit_task, null, false, component);
  }

  public static ActivityEditTaskBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the framework returns for this view and layout activity_edit_task.
    return (ActivityEditTaskBinding)bind(component, view, com.evvelor.jalrelia.R.layout.activity_edit_task);
  }
}
