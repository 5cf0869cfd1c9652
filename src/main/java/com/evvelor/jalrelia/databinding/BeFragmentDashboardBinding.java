/*
 * Holds typed references to the views of the be_fragment_dashboard layout, so callers reach each
 * view through a field instead of looking it up by id. The static inflate overloads build a new
 * view tree from R.layout.be_fragment_dashboard through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a tree that has already been inflated. In both cases the result is an
 * instance whose constructor stores each passed view in a final field. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one. Two fields, deviceManager and generalGuideLayout, hold nested bindings
 * rather than views, so the views inside them are reached through those objects.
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
import com.evvelor.baselib.dialog.BeProgressBarWithNumber;
import com.evvelor.baselib.view.HorizontalProgressBar;
import com.evvelor.jalrelia.R;

/**
 * The class is abstract, so callers never construct it directly. They get an instance only from
 * the static inflate or bind methods, which return it from the ViewDataBinding helpers, and then
 * use the fields below together with the inherited ViewDataBinding API.
 */
@SuppressWarnings("unchecked")
public abstract class BeFragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout beBpEcgTitle;

  @NonNull
  public final ConstraintLayout beClBpResultError;

  @NonNull
  public final ConstraintLayout beClEcgResultLt30;

  @NonNull
  public final ConstraintLayout beClReady;

  @NonNull
  public final RelativeLayout beDashboardContainer;

  /**
   * Typed as the baselib HorizontalProgressBar, not a platform ProgressBar, so its own methods are
   * callable here without a cast.
   */
  @NonNull
  public final HorizontalProgressBar beEcgProgressBar;

  @NonNull
  public final ConstraintLayout beGuideLayout;

  @NonNull
  public final LinearLayout beLlBpResultError;

  @NonNull
  public final LinearLayout beLlBpResultErrorCode;

  @NonNull
  public final ConstraintLayout beLlEcgMeasuringHr;

  @NonNull
  public final LinearLayout beLlEcgResultData;

  @NonNull
  public final LinearLayout beLlEcgResultLt30;

  @NonNull
  public final LinearLayout beLlEcgResultNormal;

  @NonNull
  public final LinearLayout beLlEcgResultPoorSignal;

  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final RelativeLayout beRlBpMeasuring;

  @NonNull
  public final RelativeLayout beRlBpResult;

  @NonNull
  public final ConstraintLayout beRlEcgMeasuring;

  @NonNull
  public final RelativeLayout beRlEcgResult;

  @NonNull
  public final TextView beTvEcgMeasuringHr;

  @NonNull
  public final TextView beTvEcgMeasuringWarnMsg;

  @NonNull
  public final TextView beTvEcgMeasuringWarnTitle;

  /**
   * Declared as a plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View bpAxis;

  @NonNull
  public final TextView bpDeviceStateBpMeasuringTips;

  @NonNull
  public final ProgressBar bpMeasuringValueBar;

  /**
   * This field and bpwProgress02 share the baselib BeProgressBarWithNumber type but hold two
   * separate views, each one its own argument to the constructor.
   */
  @NonNull
  public final BeProgressBarWithNumber bpwProgress01;

  @NonNull
  public final BeProgressBarWithNumber bpwProgress02;

  @NonNull
  public final TextView btvEcgMeasuring;

  @NonNull
  public final ConstraintLayout clReadyBpContainer;

  /**
   * Holds a nested BaseDashboardTopLayoutBinding rather than a view. Views of that included layout
   * are reached as deviceManager.<field>, not directly on this class.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final TextView ecgResultHr;

  @NonNull
  public final TextView ecgResultHrUnit;

  @NonNull
  public final TextView ecgResultHrValue;

  @NonNull
  public final TextView ecgResultPoorSignalContent;

  @NonNull
  public final TextView ecgResultPoorSignalTitle;

  @NonNull
  public final TextView ecgResultTip01;

  @NonNull
  public final TextView ecgResultTip02;

  @NonNull
  public final TextView ecgResultTitle;

  /**
   * Holds a nested GeneralGuideLayoutBinding, a binding from this module's package. Like
   * deviceManager, its views are reached through this object.
   */
  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final ImageView ivBpStep01;

  @NonNull
  public final ImageView ivBpStep02;

  @NonNull
  public final ImageView ivBpStep03;

  @NonNull
  public final ImageView ivEcgMeasuring;

  @NonNull
  public final ImageView ivIntroReadyBp;

  @NonNull
  public final ImageView ivRedHeart;

  @NonNull
  public final LinearLayout llBpMeasuringBpValue;

  @NonNull
  public final LinearLayout llContainerBpwMeasuring;

  @NonNull
  public final LinearLayout llReadyBpContainer;

  @NonNull
  public final RelativeLayout oxiWaveContainer;

  @NonNull
  public final RelativeLayout rlDbConnected;

  @NonNull
  public final LinearLayout rlEcgResultDataTitle;

  @NonNull
  public final LinearLayout rlEcgResultPoorSignalContent;

  @NonNull
  public final RelativeLayout rlHr;

  @NonNull
  public final RelativeLayout rlHrBkg;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  @NonNull
  public final TextView tvBpMeasuringBpValue;

  @NonNull
  public final TextView tvBpMeasuringTipsMsg;

  @NonNull
  public final TextView tvBpMeasuringTipsTitle;

  @NonNull
  public final TextView tvBpMeasuringValueUnit;

  @NonNull
  public final TextView tvBpResultErrorCode;

  @NonNull
  public final TextView tvBpResultErrorInfo;

  @NonNull
  public final TextView tvBpResultErrorS;

  @NonNull
  public final TextView tvBpUnit;

  @NonNull
  public final AppCompatTextView tvBtnReadyBp;

  @NonNull
  public final AppCompatTextView tvBtnReadyEcg;

  @NonNull
  public final TextView tvBtnRuler;

  @NonNull
  public final TextView tvIntroReadyBp;

  @NonNull
  public final TextView tvLearnMoreBp;

  @NonNull
  public final TextView tvMoreNoteBp;

  /**
   * Receives every view in a fixed positional order that mirrors the field list. Many parameters
   * share a type (TextView, LinearLayout, RelativeLayout), so swapping two arguments of the same
   * type would still compile but would bind a field to the wrong view. It is protected, so only
   * subclasses call it.
   */
  protected BeFragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout beBpEcgTitle, ConstraintLayout beClBpResultError,
      ConstraintLayout beClEcgResultLt30, ConstraintLayout beClReady,
      RelativeLayout beDashboardContainer, HorizontalProgressBar beEcgProgressBar,
      ConstraintLayout beGuideLayout, LinearLayout beLlBpResultError,
      LinearLayout beLlBpResultErrorCode, ConstraintLayout beLlEcgMeasuringHr,
      LinearLayout beLlEcgResultData, LinearLayout beLlEcgResultLt30,
      LinearLayout beLlEcgResultNormal, LinearLayout beLlEcgResultPoorSignal,
      AppCompatImageView beLogo, RelativeLayout beRlBpMeasuring, RelativeLayout beRlBpResult,
      ConstraintLayout beRlEcgMeasuring, RelativeLayout beRlEcgResult, TextView beTvEcgMeasuringHr,
      TextView beTvEcgMeasuringWarnMsg, TextView beTvEcgMeasuringWarnTitle, View bpAxis,
      TextView bpDeviceStateBpMeasuringTips, ProgressBar bpMeasuringValueBar,
      BeProgressBarWithNumber bpwProgress01, BeProgressBarWithNumber bpwProgress02,
      TextView btvEcgMeasuring, ConstraintLayout clReadyBpContainer,
      BaseDashboardTopLayoutBinding deviceManager, TextView ecgResultHr, TextView ecgResultHrUnit,
      TextView ecgResultHrValue, TextView ecgResultPoorSignalContent,
      TextView ecgResultPoorSignalTitle, TextView ecgResultTip01, TextView ecgResultTip02,
      TextView ecgResultTitle, GeneralGuideLayoutBinding generalGuideLayout, ImageView ivBpStep01,
      ImageView ivBpStep02, ImageView ivBpStep03, ImageView ivEcgMeasuring,
      ImageView ivIntroReadyBp, ImageView ivRedHeart, LinearLayout llBpMeasuringBpValue,
      LinearLayout llContainerBpwMeasuring, LinearLayout llReadyBpContainer,
      RelativeLayout oxiWaveContainer, RelativeLayout rlDbConnected,
      LinearLayout rlEcgResultDataTitle, LinearLayout rlEcgResultPoorSignalContent,
      RelativeLayout rlHr, RelativeLayout rlHrBkg, RelativeLayout rlWave,
      RelativeLayout rlWaveBkg, TextView tvBpMeasuringBpValue, TextView tvBpMeasuringTipsMsg,
      TextView tvBpMeasuringTipsTitle, TextView tvBpMeasuringValueUnit,
      TextView tvBpResultErrorCode, TextView tvBpResultErrorInfo, TextView tvBpResultErrorS,
      TextView tvBpUnit, AppCompatTextView tvBtnReadyBp, AppCompatTextView tvBtnReadyEcg,
      TextView tvBtnRuler, TextView tvIntroReadyBp, TextView tvLearnMoreBp,
      TextView tvMoreNoteBp) {
    // Java requires the super call first; it hands the base class the binding component, the root
    // view and the local field count before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored in the field of the same name, one to one, with no null checks. A
    // field is therefore null only if the caller passes null, despite its @NonNull annotation.
    this.beBpEcgTitle = beBpEcgTitle;
    this.beClBpResultError = beClBpResultError;
    this.beClEcgResultLt30 = beClEcgResultLt30;
    this.beClReady = beClReady;
    this.beDashboardContainer = beDashboardContainer;
    this.beEcgProgressBar = beEcgProgressBar;
    this.beGuideLayout = beGuideLayout;
    this.beLlBpResultError = beLlBpResultError;
    this.beLlBpResultErrorCode = beLlBpResultErrorCode;
    this.beLlEcgMeasuringHr = beLlEcgMeasuringHr;
    this.beLlEcgResultData = beLlEcgResultData;
    this.beLlEcgResultLt30 = beLlEcgResultLt30;
    this.beLlEcgResultNormal = beLlEcgResultNormal;
    this.beLlEcgResultPoorSignal = beLlEcgResultPoorSignal;
    this.beLogo = beLogo;
    this.beRlBpMeasuring = beRlBpMeasuring;
    this.beRlBpResult = beRlBpResult;
    this.beRlEcgMeasuring = beRlEcgMeasuring;
    this.beRlEcgResult = beRlEcgResult;
    this.beTvEcgMeasuringHr = beTvEcgMeasuringHr;
    this.beTvEcgMeasuringWarnMsg = beTvEcgMeasuringWarnMsg;
    this.beTvEcgMeasuringWarnTitle = beTvEcgMeasuringWarnTitle;
    this.bpAxis = bpAxis;
    this.bpDeviceStateBpMeasuringTips = bpDeviceStateBpMeasuringTips;
    this.bpMeasuringValueBar = bpMeasuringValueBar;
    this.bpwProgress01 = bpwProgress01;
    this.bpwProgress02 = bpwProgress02;
    this.btvEcgMeasuring = btvEcgMeasuring;
    this.clReadyBpContainer = clReadyBpContainer;
    this.deviceManager = deviceManager;
    this.ecgResultHr = ecgResultHr;
    this.ecgResultHrUnit = ecgResultHrUnit;
    this.ecgResultHrValue = ecgResultHrValue;
    this.ecgResultPoorSignalContent = ecgResultPoorSignalContent;
    this.ecgResultPoorSignalTitle = ecgResultPoorSignalTitle;
    this.ecgResultTip01 = ecgResultTip01;
    this.ecgResultTip02 = ecgResultTip02;
    this.ecgResultTitle = ecgResultTitle;
    this.generalGuideLayout = generalGuideLayout;
    this.ivBpStep01 = ivBpStep01;
    this.ivBpStep02 = ivBpStep02;
    this.ivBpStep03 = ivBpStep03;
    this.ivEcgMeasuring = ivEcgMeasuring;
    this.ivIntroReadyBp = ivIntroReadyBp;
    this.ivRedHeart = ivRedHeart;
    this.llBpMeasuringBpValue = llBpMeasuringBpValue;
    this.llContainerBpwMeasuring = llContainerBpwMeasuring;
    this.llReadyBpContainer = llReadyBpContainer;
    this.oxiWaveContainer = oxiWaveContainer;
    this.rlDbConnected = rlDbConnected;
    this.rlEcgResultDataTitle = rlEcgResultDataTitle;
    this.rlEcgResultPoorSignalContent = rlEcgResultPoorSignalContent;
    this.rlHr = rlHr;
    this.rlHrBkg = rlHrBkg;
    this.rlWave = rlWave;
    this.rlWaveBkg = rlWaveBkg;
    this.tvBpMeasuringBpValue = tvBpMeasuringBpValue;
    this.tvBpMeasuringTipsMsg = tvBpMeasuringTipsMsg;
    this.tvBpMeasuringTipsTitle = tvBpMeasuringTipsTitle;
    this.tvBpMeasuringValueUnit = tvBpMeasuringValueUnit;
    this.tvBpResultErrorCode = tvBpResultErrorCode;
    this.tvBpResultErrorInfo = tvBpResultErrorInfo;
    this.tvBpResultErrorS = tvBpResultErrorS;
    this.tvBpUnit = tvBpUnit;
    this.tvBtnReadyBp = tvBtnReadyBp;
    this.tvBtnReadyEcg = tvBtnReadyEcg;
    this.tvBtnRuler = tvBtnRuler;
    this.tvIntroReadyBp = tvIntroReadyBp;
    this.tvLearnMoreBp = tvLearnMoreBp;
    this.tvMoreNoteBp = tvMoreNoteBp;
  }

  /**
   * Uses the default component and forwards to the four-argument overload. With root non-null and
   * attachToRoot false, LayoutInflater takes layout parameters from root but does not add the new
   * tree to it; with attachToRoot true the tree is added to root.
   */
  @NonNull
  public static BeFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is read on each call, so the component in effect when inflate runs is
    // the one used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit component, which may be null. Every inflate path
   * ends here or in the two-argument deprecated overload, and both pin the layout to
   * R.layout.be_fragment_dashboard.
   */
  @Deprecated
  @NonNull
  public static BeFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal makes the returned binding already typed as
    // this class, so no cast is written here, unlike in bind.
    return ViewDataBinding.<BeFragmentDashboardBinding>inflateInternal(inflater, R.layout.be_fragment_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the call chain ends at inflateInternal with null and false, so the
   * tree comes back detached and without parent-derived layout parameters.
   */
  @NonNull
  public static BeFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated two-argument form, equivalent to calling the four-argument overload with root null
   * and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static BeFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeFragmentDashboardBinding>inflateInternal(inflater, R.layout.be_fragment_dashboard, null, false, component);
  }

  public static BeFragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeFragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(Object, View, int) returns a ViewDataBinding, so the result is cast down
    // to this type. A null result passes through the cast as null.
    return (BeFragmentDashboardBinding)bind(component, view, R.layout.be_fragment_dashboard);
  }
}
