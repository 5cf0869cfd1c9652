/*
 * Declares typed references to the views of the fragment_lem_dashboard layout. They include two
 * AppCompatSeekBars, a group of tvModel TextViews, plus and minus ImageViews and an included top
 * dashboard layout, which is exposed as its own binding. The protected constructor stores what a
 * subclass has located. The static inflate and bind overloads create or attach a binding for the
 * resource through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

/**
 * The class is abstract. A subclass supplies the located views and implements the rebinding
 * methods of ViewDataBinding.
 */
public abstract class FragmentLemDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beLogo;

  /**
   * This field is not a View. The included layout is exposed as a nested
   * BaseDashboardTopLayoutBinding, so its views are reached through this field's own members.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final TextView heaterModel;

  @NonNull
  public final AppCompatTextView intensityValue;

  @NonNull
  public final AppCompatTextView lemMode;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final RelativeLayout rlWorkingSeekBar;

  @NonNull
  public final ConstraintLayout rtDataLayout;

  @NonNull
  public final AppCompatSeekBar strengthSeekBar;

  @NonNull
  public final LinearLayout strengthSeekBarLl;

  @NonNull
  public final TextView tvModelActivate;

  @NonNull
  public final TextView tvModelAuto;

  @NonNull
  public final TextView tvModelBeat;

  @NonNull
  public final TextView tvModelMassage;

  @NonNull
  public final TextView tvModelRelax;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final AppCompatSeekBar workingSeekBar;

  @NonNull
  public final AppCompatTextView workingStrength;

  @NonNull
  public final TextView workingTime;

  @NonNull
  public final TextView workingTimeUnit;

  /**
   * Arguments are sorted by field name, with deviceManager between beLogo and heaterModel. A
   * subclass passes values by position, so any change to the fields must keep this order in step.
   */
  protected FragmentLemDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView beLogo, BaseDashboardTopLayoutBinding deviceManager,
                                        TextView heaterModel, AppCompatTextView intensityValue, AppCompatTextView lemMode,
                                        ImageView minus, ImageView plus, RelativeLayout rlWorkingSeekBar,
                                        ConstraintLayout rtDataLayout, AppCompatSeekBar strengthSeekBar,
                                        LinearLayout strengthSeekBarLl, TextView tvModelActivate, TextView tvModelAuto,
                                        TextView tvModelBeat, TextView tvModelMassage, TextView tvModelRelax,
                                        TextView tvWorkTime, AppCompatSeekBar workingSeekBar,
                                        AppCompatTextView workingStrength, TextView workingTime,
                                        TextView workingTimeUnit) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.beLogo = beLogo;
    this.deviceManager = deviceManager;
    this.heaterModel = heaterModel;
    this.intensityValue = intensityValue;
    this.lemMode = lemMode;
    this.minus = minus;
    this.plus = plus;
    this.rlWorkingSeekBar = rlWorkingSeekBar;
    this.rtDataLayout = rtDataLayout;
    this.strengthSeekBar = strengthSeekBar;
    this.strengthSeekBarLl = strengthSeekBarLl;
    this.tvModelActivate = tvModelActivate;
    this.tvModelAuto = tvModelAuto;
    this.tvModelBeat = tvModelBeat;
    this.tvModelMassage = tvModelMassage;
    this.tvModelRelax = tvModelRelax;
    this.tvWorkTime = tvWorkTime;
    this.workingSeekBar = workingSeekBar;
    this.workingStrength = workingStrength;
    this.workingTime = workingTime;
    this.workingTimeUnit = workingTimeUnit;
  }

  @NonNull
  public static FragmentLemDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component, so callers supply only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLemDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_lem_dashboard. The returned binding's root is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentLemDashboardBinding>inflateInternal(inflater, R.layout.fragment_lem_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLemDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller places the root view itself.
    return ViewDataBinding.<FragmentLemDashboardBinding>inflateInternal(inflater, R.layout.fragment_lem_dashboard, null, false, component);
  }

  public static FragmentLemDashboardBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLemDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id and casts it to this type.
    return (FragmentLemDashboardBinding)bind(component, view, R.layout.fragment_lem_dashboard);
  }
}
