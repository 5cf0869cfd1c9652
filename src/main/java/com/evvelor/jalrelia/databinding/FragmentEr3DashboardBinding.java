/*
 * Gives typed access to the views of the layout fragment_er3_dashboard, so that callers use fields
 * instead of id lookups. The static inflate and bind methods are the entry points: every overload
 * ends in ViewDataBinding.inflateInternal or the base bind with this layout's resource id. The
 * framework then builds a concrete subclass whose constructor passes each view in. The constructor
 * stores each view once in a public final field, and three of the fields hold nested bindings for
 * included layouts rather than plain views.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

/**
 * Abstract because it holds only the fields and entry points; a subclass supplies the views and
 * the rebind logic.
 */
public abstract class FragmentEr3DashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView LA;

  @NonNull
  public final AppCompatTextView LL;

  @NonNull
  public final AppCompatTextView RA;

  @NonNull
  public final AppCompatTextView RL;

  @NonNull
  public final AppCompatTextView V1;

  @NonNull
  public final AppCompatTextView V2;

  @NonNull
  public final AppCompatTextView V3;

  @NonNull
  public final AppCompatTextView V4;

  @NonNull
  public final AppCompatTextView V5;

  @NonNull
  public final AppCompatTextView V6;

  @NonNull
  public final AppCompatTextView appCompatTextView10;

  @NonNull
  public final AppCompatTextView appCompatTextView18;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final ConstraintLayout beRlEcgMeasuring;

  @NonNull
  public final AppCompatTextView btnDeviceMeasure;

  @NonNull
  public final ConstraintLayout clElectrode;

  @NonNull
  public final LinearLayout clMeasuring;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * A nested binding whose type comes from the shared base library package, so that included
   * layout's own views are reached through this field.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final AppCompatTextView ecgRecord;

  @NonNull
  public final AppCompatTextView fileTime;

  @NonNull
  public final AppCompatImageView fileTimeIcon;

  /**
   * Nested binding for an included layout; its views are reached through this field, not as fields
   * of this class.
   */
  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final View guideAnchor;

  /**
   * The guideline fields are numbered 11 to 24, but the subclass passes them from slots that do
   * not follow that numbering.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final AppCompatTextView hr;

  /**
   * Third nested binding; the subclass lists it among the three included layouts that it watches
   * for changes.
   */
  @NonNull
  public final HrAlarmLayoutBinding hrAlarm;

  @NonNull
  public final AppCompatImageView ivRedHeart;

  /**
   * The next and pre buttons are listed with next first, matching the constructor's alphabetical
   * parameter order rather than their order in the layout.
   */
  @NonNull
  public final AppCompatImageButton next;

  @NonNull
  public final AppCompatImageButton pre;

  @NonNull
  public final RelativeLayout rlWave1;

  @NonNull
  public final RelativeLayout rlWave2;

  @NonNull
  public final RelativeLayout rlWave3;

  @NonNull
  public final RelativeLayout rlWave4;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  @NonNull
  public final TextView tvBtnRuler;

  /**
   * Parameters follow the field order, and each value is stored unchanged, so the caller must pass
   * the views in exactly this order. _localFieldCount sizes the base class's table of observed
   * fields; the subclass passes 3, one per nested binding.
   */
  protected FragmentEr3DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView LA, AppCompatTextView LL, AppCompatTextView RA, AppCompatTextView RL,
      AppCompatTextView V1, AppCompatTextView V2, AppCompatTextView V3, AppCompatTextView V4,
      AppCompatTextView V5, AppCompatTextView V6, AppCompatTextView appCompatTextView10,
      AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView9,
      AppCompatImageView beLogo, ConstraintLayout beRlEcgMeasuring, AppCompatTextView btnDeviceMeasure,
      ConstraintLayout clElectrode, LinearLayout clMeasuring, ConstraintLayout constraintLayout7,
      BaseDashboardTopLayoutBinding deviceManager, AppCompatTextView ecgRecord,
      AppCompatTextView fileTime, AppCompatImageView fileTimeIcon,
      GeneralGuideLayoutBinding generalGuideLayout, View guideAnchor, Guideline guideline11,
      Guideline guideline12, Guideline guideline13, Guideline guideline14, Guideline guideline15,
      Guideline guideline16, Guideline guideline17, Guideline guideline18, Guideline guideline19,
      Guideline guideline20, Guideline guideline21, Guideline guideline22, Guideline guideline23,
      Guideline guideline24, AppCompatTextView hr, HrAlarmLayoutBinding hrAlarm,
      AppCompatImageView ivRedHeart, AppCompatImageButton next, AppCompatImageButton pre,
      RelativeLayout rlWave1, RelativeLayout rlWave2, RelativeLayout rlWave3,
      RelativeLayout rlWave4, RelativeLayout rlWaveBkg, TextView tvBtnRuler) {
    // Java requires the super call first, so the base class is set up before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.LA = LA;
    this.LL = LL;
    this.RA = RA;
    this.RL = RL;
    this.V1 = V1;
    this.V2 = V2;
    this.V3 = V3;
    this.V4 = V4;
    this.V5 = V5;
    this.V6 = V6;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView18 = appCompatTextView18;
    this.appCompatTextView9 = appCompatTextView9;
    this.beLogo = beLogo;
    this.beRlEcgMeasuring = beRlEcgMeasuring;
    this.btnDeviceMeasure = btnDeviceMeasure;
    this.clElectrode = clElectrode;
    this.clMeasuring = clMeasuring;
    this.constraintLayout7 = constraintLayout7;
    this.deviceManager = deviceManager;
    this.ecgRecord = ecgRecord;
    this.fileTime = fileTime;
    this.fileTimeIcon = fileTimeIcon;
    this.generalGuideLayout = generalGuideLayout;
    this.guideAnchor = guideAnchor;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.hr = hr;
    this.hrAlarm = hrAlarm;
    this.ivRedHeart = ivRedHeart;
    this.next = next;
    this.pre = pre;
    this.rlWave1 = rlWave1;
    this.rlWave2 = rlWave2;
    this.rlWave3 = rlWave3;
    this.rlWave4 = rlWave4;
    this.rlWaveBkg = rlWaveBkg;
    this.tvBtnRuler = tvBtnRuler;
  }

  /**
   * Uses the default component and no parent, so the inflated root is not attached anywhere and
   * its layout params are not resolved against a container.
   */
  @NonNull
  public static FragmentEr3DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout params and the caller must add the view itself.
   */
  @NonNull
  public static FragmentEr3DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated four-argument overload, filling in the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEr3DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here. inflateInternal inflates R.layout.fragment_er3_dashboard
    // and returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<FragmentEr3DashboardBinding>inflateInternal(inflater, R.layout.fragment_er3_dashboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEr3DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentEr3DashboardBinding>inflateInternal(inflater, R.layout.fragment_er3_dashboard, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, such as a fragment's root view, instead of inflating a
   * new one; the view must be the root of this layout.
   */
  public static FragmentEr3DashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEr3DashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding registered for R.layout.fragment_er3_dashboard is this
    // class or a subclass of it.
    return (FragmentEr3DashboardBinding)bind(component, view, R.layout.fragment_er3_dashboard);
  }
}
