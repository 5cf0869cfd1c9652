/*
 * Holds typed final references to the views with ids in fragment_dashboard_wl and to the binding
 * of its included top layout, so callers reach them without findViewById. Instances come only from
 * the static inflate and bind methods, which pass the layout id to ViewDataBinding, and the object
 * that comes back has every field filled by the constructor. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Every inflate path
 * therefore ends in inflateInternal and every bind path in ViewDataBinding.bind.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.measure.bodyfat.MeasureAnimView;
import com.evvelor.jalrelia.R;

/**
 * Abstract, so the view references are supplied by whatever concrete binding the library creates,
 * while callers depend only on this type.
 */
public abstract class FragmentDashboardWlBinding extends ViewDataBinding {
  /**
   * MeasureAnimView comes from the measure.bodyfat package, and the layout exposes two of them:
   * this one and normalMeasureAnimView.
   */
  @NonNull
  public final MeasureAnimView babyMeasureAnimView;

  /**
   * The ConstraintLayout fields are typed to that class, so ConstraintLayout methods can be called
   * on them without a cast.
   */
  @NonNull
  public final ConstraintLayout clContainerMeasure;

  @NonNull
  public final ConstraintLayout clContainerMeasureAdult;

  @NonNull
  public final ConstraintLayout clContainerMeasureBaby;

  @NonNull
  public final ConstraintLayout clContainerMeasureBoth;

  @NonNull
  public final ConstraintLayout clContainerMeasureNormal;

  @NonNull
  public final ConstraintLayout clContainerTips;

  @NonNull
  public final ConstraintLayout clContainerTipsBaby;

  @NonNull
  public final ConstraintLayout clContainerTipsF5;

  @NonNull
  public final ConstraintLayout clContainerTipsF8;

  /**
   * A nested binding, not a View. The top layout's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  /**
   * imageView2, textView5 and textView6 carry their layout ids as they stand and are used like any
   * other field.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBabyMeasure;

  @NonNull
  public final ImageView ivBabyUserGuide;

  @NonNull
  public final ImageView ivF5UserGuide;

  @NonNull
  public final ImageView ivF8UserGuide;

  @NonNull
  public final ImageView ivMeasureAdult;

  @NonNull
  public final ImageView ivMeasureBoth;

  @NonNull
  public final ImageView ivNormalMeasure;

  /**
   * These containers are LinearLayouts, so their children stack in one direction rather than by
   * constraints.
   */
  @NonNull
  public final LinearLayout llContainerBabyMeasureValues;

  @NonNull
  public final LinearLayout llContainerBabyUserGuide;

  @NonNull
  public final LinearLayout llContainerF8UserGuide;

  /**
   * The second MeasureAnimView. Any change to one animation view's type has to be made to both
   * fields and to the constructor.
   */
  @NonNull
  public final MeasureAnimView normalMeasureAnimView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvBabyNotesMore;

  @NonNull
  public final TextView tvBabyUserGuide01;

  @NonNull
  public final TextView tvBabyUserGuide02;

  @NonNull
  public final TextView tvF5NotesMore;

  @NonNull
  public final TextView tvF5UserGuide;

  @NonNull
  public final TextView tvF8HowToUse;

  @NonNull
  public final TextView tvF8NotesMore;

  @NonNull
  public final TextView tvF8UserGuide01;

  @NonNull
  public final TextView tvLabelAdult;

  @NonNull
  public final TextView tvLabelBoth;

  /**
   * Adult, Both and Normal each have a value TextView and a unit TextView as separate fields, so
   * the number and its unit are set independently.
   */
  @NonNull
  public final TextView tvMeasureAdultUnit;

  @NonNull
  public final TextView tvMeasureAdultValue;

  @NonNull
  public final TextView tvMeasureBothUnit;

  @NonNull
  public final TextView tvMeasureBothValue;

  @NonNull
  public final TextView tvNormalMeasureUnit;

  @NonNull
  public final TextView tvNormalMeasureValue;

  /**
   * The views arrive in the same order as the fields. Many parameters share a type, so swapping
   * two TextView arguments would still compile but bind the wrong view.
   */
  protected FragmentDashboardWlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MeasureAnimView babyMeasureAnimView, ConstraintLayout clContainerMeasure,
      ConstraintLayout clContainerMeasureAdult, ConstraintLayout clContainerMeasureBaby,
      ConstraintLayout clContainerMeasureBoth, ConstraintLayout clContainerMeasureNormal,
      ConstraintLayout clContainerTips, ConstraintLayout clContainerTipsBaby,
      ConstraintLayout clContainerTipsF5, ConstraintLayout clContainerTipsF8,
      BaseDashboardTopLayoutBinding deviceManager, ImageView imageView2, ImageView ivBabyMeasure,
      ImageView ivBabyUserGuide, ImageView ivF5UserGuide, ImageView ivF8UserGuide,
      ImageView ivMeasureAdult, ImageView ivMeasureBoth, ImageView ivNormalMeasure,
      LinearLayout llContainerBabyMeasureValues, LinearLayout llContainerBabyUserGuide,
      LinearLayout llContainerF8UserGuide, MeasureAnimView normalMeasureAnimView,
      TextView textView5, TextView textView6, TextView tvBabyNotesMore, TextView tvBabyUserGuide01,
      TextView tvBabyUserGuide02, TextView tvF5NotesMore, TextView tvF5UserGuide,
      TextView tvF8HowToUse, TextView tvF8NotesMore, TextView tvF8UserGuide01,
      TextView tvLabelAdult, TextView tvLabelBoth, TextView tvMeasureAdultUnit,
      TextView tvMeasureAdultValue, TextView tvMeasureBothUnit, TextView tvMeasureBothValue,
      TextView tvNormalMeasureUnit, TextView tvNormalMeasureValue) {
    // Must run first. It stores the component and root and sizes the table of observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.babyMeasureAnimView = babyMeasureAnimView;
    this.clContainerMeasure = clContainerMeasure;
    this.clContainerMeasureAdult = clContainerMeasureAdult;
    this.clContainerMeasureBaby = clContainerMeasureBaby;
    this.clContainerMeasureBoth = clContainerMeasureBoth;
    this.clContainerMeasureNormal = clContainerMeasureNormal;
    this.clContainerTips = clContainerTips;
    this.clContainerTipsBaby = clContainerTipsBaby;
    this.clContainerTipsF5 = clContainerTipsF5;
    this.clContainerTipsF8 = clContainerTipsF8;
    // Stored like the views. No listener for the included binding is attached here.
    this.deviceManager = deviceManager;
    this.imageView2 = imageView2;
    this.ivBabyMeasure = ivBabyMeasure;
    this.ivBabyUserGuide = ivBabyUserGuide;
    this.ivF5UserGuide = ivF5UserGuide;
    this.ivF8UserGuide = ivF8UserGuide;
    this.ivMeasureAdult = ivMeasureAdult;
    this.ivMeasureBoth = ivMeasureBoth;
    this.ivNormalMeasure = ivNormalMeasure;
    this.llContainerBabyMeasureValues = llContainerBabyMeasureValues;
    this.llContainerBabyUserGuide = llContainerBabyUserGuide;
    this.llContainerF8UserGuide = llContainerF8UserGuide;
    this.normalMeasureAnimView = normalMeasureAnimView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvBabyNotesMore = tvBabyNotesMore;
    this.tvBabyUserGuide01 = tvBabyUserGuide01;
    this.tvBabyUserGuide02 = tvBabyUserGuide02;
    this.tvF5NotesMore = tvF5NotesMore;
    this.tvF5UserGuide = tvF5UserGuide;
    this.tvF8HowToUse = tvF8HowToUse;
    this.tvF8NotesMore = tvF8NotesMore;
    this.tvF8UserGuide01 = tvF8UserGuide01;
    this.tvLabelAdult = tvLabelAdult;
    this.tvLabelBoth = tvLabelBoth;
    this.tvMeasureAdultUnit = tvMeasureAdultUnit;
    this.tvMeasureAdultValue = tvMeasureAdultValue;
    this.tvMeasureBothUnit = tvMeasureBothUnit;
    this.tvMeasureBothValue = tvMeasureBothValue;
    this.tvNormalMeasureUnit = tvNormalMeasureUnit;
    this.tvNormalMeasureValue = tvNormalMeasureValue;
  }

  /**
   * Passes the default component into the four-argument overload, so both overloads share one
   * inflate path.
   */
  @NonNull
  public static FragmentDashboardWlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method uses the default or given component for view binding.
   * @param root The root view of the inflated hierarchy. This view will become the parent for
   * the new data binding object returned.
   * @param attachToRoot {@code true} to have the inflater attach the inflated view to the
   * {@code root}, {@code false} otherwise.
   * @param bindingComponent The binding component to use. If {@code null}, the default
   * DataBindingComponent is used.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardWlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true,
    // becomes its parent.
    return ViewDataBinding.<FragmentDashboardWlBinding>inflateInternal(inflater, R.layout.fragment_dashboard_wl, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the three-argument form with no parent, using the default component.
   */
  @NonNull
  public static FragmentDashboardWlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method uses the default or given component for view binding.
   * @param bindingComponent The binding component to use. If {@code null}, the default
   * DataBindingComponent is used.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardWlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false return the view detached and without parent layout parameters, so
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentDashboardWlBinding>inflateInternal(inflater, R.layout.fragment_dashboard_wl, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDashboardWlBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method uses the default or given component for view binding.
   * @param bindingComponent The binding component to use. If {@code null}, the default
   * DataBindingComponent is used.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardWlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library call is keyed by R.layout.fragment_dashboard_wl and returns a ViewDataBinding,
    // so the result is cast to this type.
    return (FragmentDashboardWlBinding)bind(bindingComponent, view, R.layout.fragment_dashboard_wl);
  }
}
