/*
 * Exposes typed references to the views of the activity_add_bp_data layout, plus static entry
 * points that create a binding for that layout or attach one to a view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind,
 * each with this layout's id. The data binding library then builds the concrete subclass
 * registered for that id; ActivityAddBpDataBindingImpl in this package is that subclass, and it
 * fills each final field once through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The toolbar field is a nested binding for an included
 * layout rather than a view, so the toolbar's views are reached through it.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

public abstract class ActivityAddBpDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView12;

  @NonNull
  public final AppCompatTextView appCompatTextView13;

  @NonNull
  public final AppCompatTextView appCompatTextView14;

  @NonNull
  public final AppCompatTextView appCompatTextView15;

  @NonNull
  public final AppCompatTextView appCompatTextView16;

  @NonNull
  public final AppCompatTextView appCompatTextView17;

  @NonNull
  public final AppCompatTextView appCompatTextView22;

  /**
   * Root ConstraintLayout of the layout; the implementation fills it from mapping slot 0, the root
   * view the binding was built on.
   */
  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView dia;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final AppCompatTextView pulse;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView sys;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Binding of the included second-toolbar layout, not a View; the implementation invalidates,
   * rebinds and assigns a lifecycle owner to it together with this binding.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Each reference is stored exactly once. The argument order must match the order in which the
   * implementation casts its mapped slots: many parameters share the AppCompatTextView type, so a
   * swap would still compile but bind the wrong view. _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected ActivityAddBpDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13,
      AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15,
      AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17,
      AppCompatTextView appCompatTextView22, ConstraintLayout base,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      AppCompatTextView date, AppCompatTextView dia, EditText etNote, Guideline guideline10,
      AppCompatTextView pulse, AppCompatTextView save, AppCompatTextView sys, AppCompatTextView time,
      BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView12 = appCompatTextView12;
    this.appCompatTextView13 = appCompatTextView13;
    this.appCompatTextView14 = appCompatTextView14;
    this.appCompatTextView15 = appCompatTextView15;
    this.appCompatTextView16 = appCompatTextView16;
    this.appCompatTextView17 = appCompatTextView17;
    this.appCompatTextView22 = appCompatTextView22;
    this.base = base;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.date = date;
    this.dia = dia;
    this.etNote = etNote;
    this.guideline10 = guideline10;
    this.pulse = pulse;
    this.save = save;
    this.sys = sys;
    this.time = time;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component. If attachToRoot is true the inflated layout is added to root; a
   * non-null root supplies layout params for the inflated root either way.
   */
  @NonNull
  public static ActivityAddBpDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddBpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this class to activity_add_bp_data, because the
    // library picks the binding class by that id.
    return ViewDataBinding.<ActivityAddBpDataBinding>inflateInternal(inflater, R.layout.activity_add_bp_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBpDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and no attach, so the returned root view has no parent, and its
    // layout attributes produce no LayoutParams until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddBpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBpDataBinding>inflateInternal(inflater, R.layout.activity_add_bp_data, null, false, component);
  }

  /**
   * For a view already inflated from activity_add_bp_data; uses the default component.
   */
  public static ActivityAddBpDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddBpDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_add_bp_data, since the base bind resolves the
    // binding class from the layout id given here.
    return (ActivityAddBpDataBinding)bind(component, view, R.layout.activity_add_bp_data);
  }
}
