/*
 * Holds final references to the views of the fragment_dashboard_bf layout, plus static factories
 * that produce them. A subclass supplies every reference exactly once through the protected
 * constructor, so the fields never change after construction. The inflate overloads inflate the
 * layout through inflateInternal, and bind wraps a view that already carries that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one.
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

public abstract class FragmentDashboardBfBinding extends ViewDataBinding {
  @NonNull
  public final MeasureAnimView babyMeasureAnimView;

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
  public final ConstraintLayout clContainerTipsF1;

  /**
   * An included layout's binding object rather than a View; the views inside the include are
   * reached through its own fields.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final ImageView ivBabyMeasure;

  @NonNull
  public final ImageView ivBabyUserGuide;

  @NonNull
  public final ImageView ivF1UserGuide;

  @NonNull
  public final ImageView ivMeasureAdult;

  @NonNull
  public final ImageView ivMeasureBoth;

  @NonNull
  public final ImageView ivNormalMeasure;

  @NonNull
  public final LinearLayout llContainerBabyMeasureValues;

  @NonNull
  public final LinearLayout llContainerBabyUserGuide;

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
  public final TextView tvF1NotesMore;

  @NonNull
  public final TextView tvF1UserGuide;

  @NonNull
  public final TextView tvLabelAdult;

  @NonNull
  public final TextView tvLabelBoth;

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
   * _localFieldCount sizes the superclass's table of observed fields. All arguments are positional
   * and many share a type (eight ConstraintLayouts, fifteen TextViews), so swapping two of the
   * same type in a subclass call compiles and runs while wiring the wrong view to a field.
   */
  protected FragmentDashboardBfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MeasureAnimView babyMeasureAnimView, ConstraintLayout clContainerMeasure,
      ConstraintLayout clContainerMeasureAdult, ConstraintLayout clContainerMeasureBaby,
      ConstraintLayout clContainerMeasureBoth, ConstraintLayout clContainerMeasureNormal,
      ConstraintLayout clContainerTips, ConstraintLayout clContainerTipsBaby,
      ConstraintLayout clContainerTipsF1, BaseDashboardTopLayoutBinding deviceManager,
      ImageView ivBabyMeasure, ImageView ivBabyUserGuide, ImageView ivF1UserGuide,
      ImageView ivMeasureAdult, ImageView ivMeasureBoth, ImageView ivNormalMeasure,
      LinearLayout llContainerBabyMeasureValues, LinearLayout llContainerBabyUserGuide,
      MeasureAnimView normalMeasureAnimView, TextView textView5, TextView textView6,
      TextView tvBabyNotesMore, TextView tvBabyUserGuide01, TextView tvBabyUserGuide02,
      TextView tvF1NotesMore, TextView tvF1UserGuide, TextView tvLabelAdult, TextView tvLabelBoth,
      TextView tvMeasureAdultUnit, TextView tvMeasureAdultValue, TextView tvMeasureBothUnit,
      TextView tvMeasureBothValue, TextView tvNormalMeasureUnit, TextView tvNormalMeasureValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.babyMeasureAnimView = babyMeasureAnimView;
    this.clContainerMeasure = clContainerMeasure;
    this.clContainerMeasureAdult = clContainerMeasureAdult;
    this.clContainerMeasureBaby = clContainerMeasureBaby;
    this.clContainerMeasureBoth = clContainerMeasureBoth;
    this.clContainerMeasureNormal = clContainerMeasureNormal;
    this.clContainerTips = clContainerTips;
    this.clContainerTipsBaby = clContainerTipsBaby;
    this.clContainerTipsF1 = clContainerTipsF1;
    this.deviceManager = deviceManager;
    this.ivBabyMeasure = ivBabyMeasure;
    this.ivBabyUserGuide = ivBabyUserGuide;
    this.ivF1UserGuide = ivF1UserGuide;
    this.ivMeasureAdult = ivMeasureAdult;
    this.ivMeasureBoth = ivMeasureBoth;
    this.ivNormalMeasure = ivNormalMeasure;
    this.llContainerBabyMeasureValues = llContainerBabyMeasureValues;
    this.llContainerBabyUserGuide = llContainerBabyUserGuide;
    this.normalMeasureAnimView = normalMeasureAnimView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvBabyNotesMore = tvBabyNotesMore;
    this.tvBabyUserGuide01 = tvBabyUserGuide01;
    this.tvBabyUserGuide02 = tvBabyUserGuide02;
    this.tvF1NotesMore = tvF1NotesMore;
    this.tvF1UserGuide = tvF1UserGuide;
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
   * root, if given, supplies layout parameters for the inflated view; with attachToRoot true the
   * view is also added to it.
   */
  @NonNull
  public static FragmentDashboardBfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_dashboard_bf with the given component and returns
    // its binding typed as this class.
    return ViewDataBinding.<FragmentDashboardBfBinding>inflateInternal(inflater, R.layout.fragment_dashboard_bf, root, attachToRoot, component);
  }

  /**
   * No parent is used: the layout is inflated with a null root and attachToRoot false, so it gets
   * no layout parameters from a parent until it is added somewhere.
   */
  @NonNull
  public static FragmentDashboardBfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentDashboardBfBinding>inflateInternal(inflater, R.layout.fragment_dashboard_bf, null, false, component);
  }

  /**
   * view should be the root of a fragment_dashboard_bf layout; the default component is used.
   */
  @NonNull
  public static FragmentDashboardBfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBfBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts it; the cast assumes the lookup returns
    // this type for that id.
    return (FragmentDashboardBfBinding)bind(component, view, R.layout.fragment_dashboard_bf);
  }
}
