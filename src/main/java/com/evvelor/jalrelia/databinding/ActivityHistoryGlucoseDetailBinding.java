/*
 * Declares typed handles for the views in the activity_history_glucose_detail layout, plus static
 * entry points that either inflate that layout or attach to a view that is already inflated. Every
 * entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_history_glucose_detail. That call builds the concrete subclass, which passes
 * each view it looks up to the protected constructor. The constructor stores each view once in a
 * final field. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one, so both paths share a single implementation.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Kept abstract so callers see only the view fields. The slot lookup and the rebinding logic live
 * in ActivityHistoryGlucoseDetailBindingImpl, which is what the inflate and bind paths actually
 * return.
 */
public abstract class ActivityHistoryGlucoseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView bloodGlucose;

  @NonNull
  public final ConstraintLayout ctl;

  /**
   * Typed as a plain EditText, so the subclass cast of slot 12 fails at runtime if the layout ever
   * places a widget there that is not an EditText.
   */
  @NonNull
  public final EditText etNote;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Receives slot 0 of the lookup array, which is the layout's root view, not a view found by id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUnit;

  /**
   * Argument order must match the positional casts in the subclass constructor. Many neighbours
   * share a type, such as tvDate and tvDevice, so swapping two of them still compiles but shows
   * data in the wrong view. The subclass passes 0 for _localFieldCount.
   */
  protected ActivityHistoryGlucoseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bloodGlucose, ConstraintLayout ctl, EditText etNote,
      AppCompatImageView ivBack, AppCompatImageView ivShare, AppCompatImageView ivTop,
      ConstraintLayout parent, NestedScrollView sv, ConstraintLayout toolbar, TextView tv1,
      TextView tvAdd, TextView tvDate, TextView tvDevice, TextView tvSum, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodGlucose = bloodGlucose;
    this.ctl = ctl;
    this.etNote = etNote;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.parent = parent;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvSum = tvSum;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ActivityHistoryGlucoseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is process-wide and stays null unless the app has called
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryGlucoseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false. When a parent is given without attaching,
    // root only supplies layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<ActivityHistoryGlucoseDetailBinding>inflateInternal(inflater, R.layout.activity_history_glucose_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryGlucoseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryGlucoseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the returned tree has no parent and no
    // parent-derived layout parameters. The caller, for example setContentView, must add it.
    return ViewDataBinding.<ActivityHistoryGlucoseDetailBinding>inflateInternal(inflater, R.layout.activity_history_glucose_detail, null, false, component);
  }

  public static ActivityHistoryGlucoseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryGlucoseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding class is built, so the view must come from
    // activity_history_glucose_detail for the cast to hold.
    return (ActivityHistoryGlucoseDetailBinding)bind(component, view, R.layout.activity_history_glucose_detail);
  }
}
