/*
 * Gives callers typed references to every view on the task detail screen and to the included
 * toolbar binding. The static inflate and bind entry points all end in the library's
 * inflateInternal or bind with R.layout.activity_task_detail. That call builds the concrete
 * subclass and fills these final fields through the protected constructor. The overloads without a
 * component use DataBindingUtil's default component. The binding keeps no state beyond these
 * fields, which are assigned once and never reassigned.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Binding for the activity_task_detail layout: task icon, texts, the end-time group and the
 * edit button under the included toolbar.
 */
public abstract class ActivityTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView encourage;

  @NonNull
  public final TextView endTime;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so the
   * end-time views can be shown or hidden together.
   */
  @NonNull
  public final Group groupEndTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView persist;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView time;

  /**
   * A binding for the included toolbar layout, not a view; its views are reached through it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The parameters follow the alphabetical field order, not the order of the views in the layout;
   * a subclass must pass each view in the matching position, or a cast in the subclass fails or a
   * field gets the wrong view of the same type.
   */
  protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, TextView edit, ImageView editIcon, TextView encourage, TextView endTime, Group groupEndTime, ImageView icon, TextView persist, TextView repeat, TextView time, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.edit = edit;
    this.editIcon = editIcon;
    this.encourage = encourage;
    this.endTime = endTime;
    this.groupEndTime = groupEndTime;
    this.icon = icon;
    this.persist = persist;
    this.repeat = repeat;
    this.time = time;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so only the four-argument overload names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form is for screens that install the returned root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a root attached to nothing and without container layout
    // parameters.
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, null, false, component);
  }

  public static ActivityTaskDetailBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id and the view's tag; the cast assumes the
    // tree came from activity_task_detail.
    return (ActivityTaskDetailBinding)bind(component, view, R.layout.activity_task_detail);
  }
}
