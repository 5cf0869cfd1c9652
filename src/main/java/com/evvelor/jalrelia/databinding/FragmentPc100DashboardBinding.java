/*
 * Holds typed references to the views of the fragment_pc100_dashboard layout, plus the included
 * top-bar layout as a nested binding, so callers need no findViewById lookups. A concrete subclass
 * walks the inflated tree and passes each view to the protected constructor, which only stores it.
 * Callers get an instance from an inflate overload, which creates the view tree from the layout,
 * or from a bind overload, which wraps a tree that already exists. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * ones.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

/**
 * Declares the views as public final fields; being abstract, it is only ever instantiated as a
 * subclass, which is what the inflate and bind factories return.
 */
public abstract class FragmentPc100DashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final RelativeLayout beRlBpMeasuring;

  @NonNull
  public final View bpAxis;

  @NonNull
  public final TextView bpDeviceStateBpMeasuringTips;

  @NonNull
  public final ProgressBar bpMeasuringValueBar;

  @NonNull
  public final ConstraintLayout clReadyBpContainer;

  /**
   * Not a view but the binding of the included top-bar layout; its root view sits inside this
   * layout's tree, and its own views are reached through its own fields, e.g.
   * deviceManager.getRoot().
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final ImageView ivIntroReadyBp;

  @NonNull
  public final LinearLayout llBpMeasuringBpValue;

  @NonNull
  public final LinearLayout llReadyBpContainer;

  @NonNull
  public final AppCompatTextView pc100BpDia;

  @NonNull
  public final AppCompatImageView pc100BpGuideImage;

  @NonNull
  public final ConstraintLayout pc100BpResult;

  @NonNull
  public final AppCompatTextView pc100BpSlash;

  @NonNull
  public final AppCompatTextView pc100BpSys;

  @NonNull
  public final AppCompatImageView pc100HrImage;

  @NonNull
  public final AppCompatTextView pc100HrTitle;

  @NonNull
  public final AppCompatTextView pc100HrUnit;

  @NonNull
  public final AppCompatTextView pc100PrValue;

  @NonNull
  public final LinearLayout pc100RealtimeBpLayout;

  @NonNull
  public final AppCompatTextView pc100RealtimeFail;

  @NonNull
  public final ConstraintLayout pc100RealtimeLayout;

  @NonNull
  public final AppCompatImageView pc100Spo2Image;

  @NonNull
  public final ConstraintLayout pc100Spo2Layout;

  @NonNull
  public final AppCompatTextView pc100Spo2Title;

  @NonNull
  public final AppCompatTextView pc100Spo2Unit;

  @NonNull
  public final AppCompatTextView pc100Spo2Value;

  @NonNull
  public final View pc100Spo2ViewLine;

  @NonNull
  public final TextView tvBpMeasuringBpValue;

  @NonNull
  public final TextView tvBpMeasuringTipsMsg;

  @NonNull
  public final TextView tvBpMeasuringValueUnit;

  @NonNull
  public final TextView tvBpUnit;

  @NonNull
  public final TextView tvMoreNoteBp;

  /**
   * Each parameter is stored unchanged into the final field of the same name, so the caller
   * decides which inflated view backs each field; many neighbouring parameters share a type, so
   * swapping two arguments still compiles but wires the wrong view.
   */
  protected FragmentPc100DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView beLogo, RelativeLayout beRlBpMeasuring, View bpAxis,
      TextView bpDeviceStateBpMeasuringTips, ProgressBar bpMeasuringValueBar,
      ConstraintLayout clReadyBpContainer, BaseDashboardTopLayoutBinding deviceManager,
      ImageView ivIntroReadyBp, LinearLayout llBpMeasuringBpValue, LinearLayout llReadyBpContainer,
      AppCompatTextView pc100BpDia, AppCompatImageView pc100BpGuideImage,
      ConstraintLayout pc100BpResult, AppCompatTextView pc100BpSlash, AppCompatTextView pc100BpSys,
      AppCompatImageView pc100HrImage, AppCompatTextView pc100HrTitle, AppCompatTextView pc100HrUnit,
      AppCompatTextView pc100PrValue, LinearLayout pc100RealtimeBpLayout,
      AppCompatTextView pc100RealtimeFail, ConstraintLayout pc100RealtimeLayout,
      AppCompatImageView pc100Spo2Image, ConstraintLayout pc100Spo2Layout,
      AppCompatTextView pc100Spo2Title, AppCompatTextView pc100Spo2Unit,
      AppCompatTextView pc100Spo2Value, View pc100Spo2ViewLine, TextView tvBpMeasuringBpValue,
      TextView tvBpMeasuringTipsMsg, TextView tvBpMeasuringValueUnit, TextView tvBpUnit,
      TextView tvMoreNoteBp) {
    // _localFieldCount tells the base class how many fields it may observe; the subclass for this
    // layout passes 1, for deviceManager.
    super(_bindingComponent, _root, _localFieldCount);
    this.beLogo = beLogo;
    this.beRlBpMeasuring = beRlBpMeasuring;
    this.bpAxis = bpAxis;
    this.bpDeviceStateBpMeasuringTips = bpDeviceStateBpMeasuringTips;
    this.bpMeasuringValueBar = bpMeasuringValueBar;
    this.clReadyBpContainer = clReadyBpContainer;
    this.deviceManager = deviceManager;
    this.ivIntroReadyBp = ivIntroReadyBp;
    this.llBpMeasuringBpValue = llBpMeasuringBpValue;
    this.llReadyBpContainer = llReadyBpContainer;
    this.pc100BpDia = pc100BpDia;
    this.pc100BpGuideImage = pc100BpGuideImage;
    this.pc100BpResult = pc100BpResult;
    this.pc100BpSlash = pc100BpSlash;
    this.pc100BpSys = pc100BpSys;
    this.pc100HrImage = pc100HrImage;
    this.pc100HrTitle = pc100HrTitle;
    this.pc100HrUnit = pc100HrUnit;
    this.pc100PrValue = pc100PrValue;
    this.pc100RealtimeBpLayout = pc100RealtimeBpLayout;
    this.pc100RealtimeFail = pc100RealtimeFail;
    this.pc100RealtimeLayout = pc100RealtimeLayout;
    this.pc100Spo2Image = pc100Spo2Image;
    this.pc100Spo2Layout = pc100Spo2Layout;
    this.pc100Spo2Title = pc100Spo2Title;
    this.pc100Spo2Unit = pc100Spo2Unit;
    this.pc100Spo2Value = pc100Spo2Value;
    this.pc100Spo2ViewLine = pc100Spo2ViewLine;
    this.tvBpMeasuringBpValue = tvBpMeasuringBpValue;
    this.tvBpMeasuringTipsMsg = tvBpMeasuringTipsMsg;
    this.tvBpMeasuringValueUnit = tvBpMeasuringValueUnit;
    this.tvBpUnit = tvBpUnit;
    this.tvMoreNoteBp = tvMoreNoteBp;
  }

  @NonNull
  public static FragmentPc100DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless the app installs one,
    // and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pc100_dashboard, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPc100DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_pc100_dashboard with the given root and returns the
    // binding created for it; with attachToRoot false, root only supplies layout parameters and
    // the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<FragmentPc100DashboardBinding>inflateInternal(inflater, R.layout.fragment_pc100_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPc100DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pc100_dashboard, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPc100DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflater has no parent to derive layout parameters from, so the layout
    // root's layout_width and layout_height are not applied until the view is added to a parent.
    return ViewDataBinding.<FragmentPc100DashboardBinding>inflateInternal(inflater, R.layout.fragment_pc100_dashboard, null, false, component);
  }

  public static FragmentPc100DashboardBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_pc100_dashboard, e.g. the view a fragment
    // receives in onViewCreated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPc100DashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so view must be the root of a fragment_pc100_dashboard
    // tree; the cast then narrows the general result to this type.
    return (FragmentPc100DashboardBinding)bind(component, view, R.layout.fragment_pc100_dashboard);
  }
}
