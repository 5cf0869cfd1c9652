/*
 * Wraps an inflated dashboard layout in an object whose final fields point at its views, so
 * callers reach each view directly instead of looking it up repeatedly. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. bind looks up every required id
 * under the root in a fixed order, and stops at the first one that is absent by throwing an
 * exception that names that id. A complete set of lookups produces the instance. getRoot then
 * hands back the same root view the lookups searched.
 */
package com.evvelor.bp.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvelor.bp.R;
import com.evvelor.bp.widget.BallTextView;
import com.evvelor.bp.widget.BatteryView;
import com.evvelor.bp.widget.BeBpResultView;

/**
 * Implements androidx ViewBinding, so getRoot is the view a fragment or activity installs as its
 * content. Every field is final and set once, so an instance always describes the single view tree
 * it was bound to. A freshly inflated tree needs a new instance.
 */
public final class BeFragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
   * its argument to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the app's own widget class. In bind the result of the generic findViewById is
   * assigned to this type, so a view of another class under that id fails with ClassCastException
   * there, not with the missing-view exception.
   */
  @NonNull
  public final BeBpResultView beBpResultView;

  @NonNull
  public final BatteryView beDashboardBattery;

  @NonNull
  public final RelativeLayout beDashboardContainer;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A layout that puts the
   * platform class under this id fails the assignment in bind.
   */
  @NonNull
  public final Toolbar beDashboardToolbar;

  @NonNull
  public final LinearLayout beLlEcgMeasuringHr;

  @NonNull
  public final LinearLayout beLlEcgResultData;

  @NonNull
  public final LinearLayout beLlEcgResultLt30;

  @NonNull
  public final LinearLayout beLlEcgResultNormal;

  @NonNull
  public final LinearLayout beLlEcgResultPoorSignal;

  @NonNull
  public final RelativeLayout beRlBpMeasuring;

  @NonNull
  public final RelativeLayout beRlBpResult;

  @NonNull
  public final RelativeLayout beRlBpResultError;

  @NonNull
  public final LinearLayout beRlBpResultErrorCode;

  @NonNull
  public final RelativeLayout beRlBpResultNormal;

  @NonNull
  public final RelativeLayout beRlEcgMeasuring;

  @NonNull
  public final RelativeLayout beRlEcgResult;

  @NonNull
  public final RelativeLayout beRlReadHistory;

  @NonNull
  public final RelativeLayout beRlReady;

  @NonNull
  public final RelativeLayout beRlStateCharging;

  @NonNull
  public final TextView beTvEcgMeasuringHr;

  @NonNull
  public final TextView beTvEcgMeasuringWarnMsg;

  @NonNull
  public final TextView beTvEcgMeasuringWarnTitle;

  /**
   * Holds a nested binding, not a view. Views inside the included layout are reached through this
   * object's own fields. It is built by BpAxisBinding.bind on the view found under R.id.bp_axis,
   * so its contents follow that class's rules.
   */
  @NonNull
  public final BpAxisBinding bpAxis;

  @NonNull
  public final TextView bpDeviceStateBpMeasuringTips;

  @NonNull
  public final TextView bpDeviceStateEcgMeasuringTips;

  @NonNull
  public final TextView bpItemBpmLabel;

  @NonNull
  public final TextView bpItemBpmUnit;

  @NonNull
  public final ImageView bpItemHrImg;

  @NonNull
  public final TextView bpItemMapUnit;

  @NonNull
  public final TextView bpItemMapVal;

  @NonNull
  public final TextView bpItemPpUnit;

  @NonNull
  public final TextView bpItemPpVal;

  @NonNull
  public final TextView bpItemSys;

  @NonNull
  public final TextView bpItemSysUnit;

  @NonNull
  public final TextView bpItemValDia;

  @NonNull
  public final TextView bpItemValDiv;

  @NonNull
  public final TextView bpItemValPr;

  @NonNull
  public final TextView bpItemValSys;

  /**
   * A plain android.widget.ProgressBar. Any ProgressBar subclass in the layout is accepted by the
   * assignment in bind.
   */
  @NonNull
  public final ProgressBar bpMeasuringValueBar;

  @NonNull
  public final BallTextView btvEcgMeasuring;

  /**
   * Typed as plain View. bind only checks that something carries this id, so any view class
   * satisfies it.
   */
  @NonNull
  public final View ecgErrorSepLine;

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
   * A Material Components TabLayout. The layout must declare that class, or a subclass of it,
   * under R.id.indicator.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ImageView ivBpResultErrorInfo;

  @NonNull
  public final ImageView ivIntroReadyBp;

  @NonNull
  public final ImageView ivRedHeart;

  @NonNull
  public final LinearLayout llBpMeasuringBpValue;

  @NonNull
  public final LinearLayout llReadyBpContainer;

  @NonNull
  public final LinearLayout llReadyBtnGroup;

  @NonNull
  public final LinearLayout llReadyEcgContainer;

  @NonNull
  public final RelativeLayout oxiWaveContainer;

  @NonNull
  public final RelativeLayout rlDbConnected;

  @NonNull
  public final RelativeLayout rlDbOffline;

  @NonNull
  public final RelativeLayout rlEcgResultDataTitle;

  @NonNull
  public final RelativeLayout rlEcgResultPoorSignalContent;

  @NonNull
  public final RelativeLayout rlReadyEcgSlide;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  @NonNull
  public final LinearLayout sectionValues;

  @NonNull
  public final View sepLine02;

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
  public final TextView tvBtnReadyBp;

  @NonNull
  public final TextView tvBtnReadyEcg;

  @NonNull
  public final TextView tvLearnMoreBp;

  @NonNull
  public final TextView tvLearnMoreEcg;

  @NonNull
  public final TextView tvMoreNoteBp;

  @NonNull
  public final TextView tvMoreNoteEcg;

  /**
   * The androidx.viewpager ViewPager, not a ViewPager2 or another pager type. Another class here
   * fails the cast in bind.
   */
  @NonNull
  public final ViewPager vpReadyEcgSlide;

  /**
   * Private, so instances come only from bind, which passes each view already checked non-null.
   * Arguments arrive in field-declaration order, and the constructor does no checking of its own.
   */
  private BeFragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull BeBpResultView beBpResultView, @NonNull BatteryView beDashboardBattery,
      @NonNull RelativeLayout beDashboardContainer, @NonNull Toolbar beDashboardToolbar,
      @NonNull LinearLayout beLlEcgMeasuringHr, @NonNull LinearLayout beLlEcgResultData,
      @NonNull LinearLayout beLlEcgResultLt30, @NonNull LinearLayout beLlEcgResultNormal,
      @NonNull LinearLayout beLlEcgResultPoorSignal, @NonNull RelativeLayout beRlBpMeasuring,
      @NonNull RelativeLayout beRlBpResult, @NonNull RelativeLayout beRlBpResultError,
      @NonNull LinearLayout beRlBpResultErrorCode, @NonNull RelativeLayout beRlBpResultNormal,
      @NonNull RelativeLayout beRlEcgMeasuring, @NonNull RelativeLayout beRlEcgResult,
      @NonNull RelativeLayout beRlReadHistory, @NonNull RelativeLayout beRlReady,
      @NonNull RelativeLayout beRlStateCharging, @NonNull TextView beTvEcgMeasuringHr,
      @NonNull TextView beTvEcgMeasuringWarnMsg, @NonNull TextView beTvEcgMeasuringWarnTitle,
      @NonNull BpAxisBinding bpAxis, @NonNull TextView bpDeviceStateBpMeasuringTips,
      @NonNull TextView bpDeviceStateEcgMeasuringTips, @NonNull TextView bpItemBpmLabel,
      @NonNull TextView bpItemBpmUnit, @NonNull ImageView bpItemHrImg,
      @NonNull TextView bpItemMapUnit, @NonNull TextView bpItemMapVal,
      @NonNull TextView bpItemPpUnit, @NonNull TextView bpItemPpVal, @NonNull TextView bpItemSys,
      @NonNull TextView bpItemSysUnit, @NonNull TextView bpItemValDia,
      @NonNull TextView bpItemValDiv, @NonNull TextView bpItemValPr, @NonNull TextView bpItemValSys,
      @NonNull ProgressBar bpMeasuringValueBar, @NonNull BallTextView btvEcgMeasuring,
      @NonNull View ecgErrorSepLine, @NonNull TextView ecgResultHr,
      @NonNull TextView ecgResultHrUnit, @NonNull TextView ecgResultHrValue,
      @NonNull TextView ecgResultPoorSignalContent, @NonNull TextView ecgResultPoorSignalTitle,
      @NonNull TextView ecgResultTip01, @NonNull TextView ecgResultTip02,
      @NonNull TextView ecgResultTitle, @NonNull TabLayout indicator,
      @NonNull ImageView ivBpResultErrorInfo, @NonNull ImageView ivIntroReadyBp,
      @NonNull ImageView ivRedHeart, @NonNull LinearLayout llBpMeasuringBpValue,
      @NonNull LinearLayout llReadyBpContainer, @NonNull LinearLayout llReadyBtnGroup,
      @NonNull LinearLayout llReadyEcgContainer, @NonNull RelativeLayout oxiWaveContainer,
      @NonNull RelativeLayout rlDbConnected, @NonNull RelativeLayout rlDbOffline,
      @NonNull RelativeLayout rlEcgResultDataTitle,
      @NonNull RelativeLayout rlEcgResultPoorSignalContent, @NonNull RelativeLayout rlReadyEcgSlide,
      @NonNull RelativeLayout rlWave, @NonNull RelativeLayout rlWaveBkg,
      @NonNull LinearLayout sectionValues, @NonNull View sepLine02,
      @NonNull TextView tvBpMeasuringBpValue, @NonNull TextView tvBpMeasuringTipsMsg,
      @NonNull TextView tvBpMeasuringTipsTitle, @NonNull TextView tvBpMeasuringValueUnit,
      @NonNull TextView tvBpResultErrorCode, @NonNull TextView tvBpResultErrorInfo,
      @NonNull TextView tvBtnReadyBp, @NonNull TextView tvBtnReadyEcg,
      @NonNull TextView tvLearnMoreBp, @NonNull TextView tvLearnMoreEcg,
      @NonNull TextView tvMoreNoteBp, @NonNull TextView tvMoreNoteEcg,
      @NonNull ViewPager vpReadyEcgSlide) {
    // Plain stores and nothing more. Nullness of each argument was settled before the call, and
    // the @NonNull marks here are annotations only, not runtime checks.
    this.rootView = rootView;
    this.beBpResultView = beBpResultView;
    this.beDashboardBattery = beDashboardBattery;
    this.beDashboardContainer = beDashboardContainer;
    this.beDashboardToolbar = beDashboardToolbar;
    this.beLlEcgMeasuringHr = beLlEcgMeasuringHr;
    this.beLlEcgResultData = beLlEcgResultData;
    this.beLlEcgResultLt30 = beLlEcgResultLt30;
    this.beLlEcgResultNormal = beLlEcgResultNormal;
    this.beLlEcgResultPoorSignal = beLlEcgResultPoorSignal;
    this.beRlBpMeasuring = beRlBpMeasuring;
    this.beRlBpResult = beRlBpResult;
    this.beRlBpResultError = beRlBpResultError;
    this.beRlBpResultErrorCode = beRlBpResultErrorCode;
    this.beRlBpResultNormal = beRlBpResultNormal;
    this.beRlEcgMeasuring = beRlEcgMeasuring;
    this.beRlEcgResult = beRlEcgResult;
    this.beRlReadHistory = beRlReadHistory;
    this.beRlReady = beRlReady;
    this.beRlStateCharging = beRlStateCharging;
    this.beTvEcgMeasuringHr = beTvEcgMeasuringHr;
    this.beTvEcgMeasuringWarnMsg = beTvEcgMeasuringWarnMsg;
    this.beTvEcgMeasuringWarnTitle = beTvEcgMeasuringWarnTitle;
    this.bpAxis = bpAxis;
    this.bpDeviceStateBpMeasuringTips = bpDeviceStateBpMeasuringTips;
    this.bpDeviceStateEcgMeasuringTips = bpDeviceStateEcgMeasuringTips;
    this.bpItemBpmLabel = bpItemBpmLabel;
    this.bpItemBpmUnit = bpItemBpmUnit;
    this.bpItemHrImg = bpItemHrImg;
    this.bpItemMapUnit = bpItemMapUnit;
    this.bpItemMapVal = bpItemMapVal;
    this.bpItemPpUnit = bpItemPpUnit;
    this.bpItemPpVal = bpItemPpVal;
    this.bpItemSys = bpItemSys;
    this.bpItemSysUnit = bpItemSysUnit;
    this.bpItemValDia = bpItemValDia;
    this.bpItemValDiv = bpItemValDiv;
    this.bpItemValPr = bpItemValPr;
    this.bpItemValSys = bpItemValSys;
    this.bpMeasuringValueBar = bpMeasuringValueBar;
    this.btvEcgMeasuring = btvEcgMeasuring;
    this.ecgErrorSepLine = ecgErrorSepLine;
    this.ecgResultHr = ecgResultHr;
    this.ecgResultHrUnit = ecgResultHrUnit;
    this.ecgResultHrValue = ecgResultHrValue;
    this.ecgResultPoorSignalContent = ecgResultPoorSignalContent;
    this.ecgResultPoorSignalTitle = ecgResultPoorSignalTitle;
    this.ecgResultTip01 = ecgResultTip01;
    this.ecgResultTip02 = ecgResultTip02;
    this.ecgResultTitle = ecgResultTitle;
    this.indicator = indicator;
    this.ivBpResultErrorInfo = ivBpResultErrorInfo;
    this.ivIntroReadyBp = ivIntroReadyBp;
    this.ivRedHeart = ivRedHeart;
    this.llBpMeasuringBpValue = llBpMeasuringBpValue;
    this.llReadyBpContainer = llReadyBpContainer;
    this.llReadyBtnGroup = llReadyBtnGroup;
    this.llReadyEcgContainer = llReadyEcgContainer;
    this.oxiWaveContainer = oxiWaveContainer;
    this.rlDbConnected = rlDbConnected;
    this.rlDbOffline = rlDbOffline;
    this.rlEcgResultDataTitle = rlEcgResultDataTitle;
    this.rlEcgResultPoorSignalContent = rlEcgResultPoorSignalContent;
    this.rlReadyEcgSlide = rlReadyEcgSlide;
    this.rlWave = rlWave;
    this.rlWaveBkg = rlWaveBkg;
    this.sectionValues = sectionValues;
    this.sepLine02 = sepLine02;
    this.tvBpMeasuringBpValue = tvBpMeasuringBpValue;
    this.tvBpMeasuringTipsMsg = tvBpMeasuringTipsMsg;
    this.tvBpMeasuringTipsTitle = tvBpMeasuringTipsTitle;
    this.tvBpMeasuringValueUnit = tvBpMeasuringValueUnit;
    this.tvBpResultErrorCode = tvBpResultErrorCode;
    this.tvBpResultErrorInfo = tvBpResultErrorInfo;
    this.tvBtnReadyBp = tvBtnReadyBp;
    this.tvBtnReadyEcg = tvBtnReadyEcg;
    this.tvLearnMoreBp = tvLearnMoreBp;
    this.tvLearnMoreEcg = tvLearnMoreEcg;
    this.tvMoreNoteBp = tvMoreNoteBp;
    this.tvMoreNoteEcg = tvMoreNoteEcg;
    this.vpReadyEcgSlide = vpReadyEcgSlide;
  }

  /**
   * Returns the exact RelativeLayout handed to bind. For a binding built by inflate, that is the
   * inflated layout's top view, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form for callers that have no parent yet, such as when the view is later handed
   * to setContentView or returned from a fragment's view-creation callback.
   */
  @NonNull
  public static BeFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's own layout_ attributes are not applied until some later parent assigns params.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params the root is inflated with even when
   * attachToParent is false. attachToParent true requires a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static BeFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.be_fragment_dashboard, parent, false);
    // Attaching by hand after inflation gives the same end state as inflating with attachToRoot
    // true, while keeping the inflated root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. If bind throws for a missing view, root has already been
    // added to parent at that point.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated anywhere, not only by the inflate methods here. findViewById
   * searches the root itself and its descendants, and where an id occurs more than once, the first
   * match found in the tree is the one bound. The root must be a RelativeLayout, and every listed
   * id must be present.
   */
  @NonNull
  public static BeFragmentDashboardBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the one that is missing.
    int id;
    // The labeled block gives a single exit for all failed lookups. Any break skips the return and
    // falls through to the exception below, so the success path and the failure path share one id
    // variable.
    missingId: {
      // Each step sets id before the lookup. That ordering is what lets the code after the block
      // report exactly which lookup failed.
      id = R.id.be_bp_result_view;
      BeBpResultView beBpResultView = rootView.findViewById(id);
      // Checking right after each lookup stops at the first absent id in this sequence. If both
      // be_dashboard_battery and indicator are missing, only be_dashboard_battery is reported,
      // because it is looked up earlier.
      if (beBpResultView == null) {
        break missingId;
      }

      id = R.id.be_dashboard_battery;
      BatteryView beDashboardBattery = rootView.findViewById(id);
      if (beDashboardBattery == null) {
        break missingId;
      }

      id = R.id.be_dashboard_container;
      RelativeLayout beDashboardContainer = rootView.findViewById(id);
      if (beDashboardContainer == null) {
        break missingId;
      }

      // The assignment to an androidx Toolbar local is where a wrong widget class under this id
      // would fail, before the null check runs.
      id = R.id.be_dashboard_toolbar;
      Toolbar beDashboardToolbar = rootView.findViewById(id);
      if (beDashboardToolbar == null) {
        break missingId;
      }

      id = R.id.be_ll_ecg_measuring_hr;
      LinearLayout beLlEcgMeasuringHr = rootView.findViewById(id);
      if (beLlEcgMeasuringHr == null) {
        break missingId;
      }

      id = R.id.be_ll_ecg_result_data;
      LinearLayout beLlEcgResultData = rootView.findViewById(id);
      if (beLlEcgResultData == null) {
        break missingId;
      }

      id = R.id.be_ll_ecg_result_lt30;
      LinearLayout beLlEcgResultLt30 = rootView.findViewById(id);
      if (beLlEcgResultLt30 == null) {
        break missingId;
      }

      id = R.id.be_ll_ecg_result_normal;
      LinearLayout beLlEcgResultNormal = rootView.findViewById(id);
      if (beLlEcgResultNormal == null) {
        break missingId;
      }

      id = R.id.be_ll_ecg_result_poor_signal;
      LinearLayout beLlEcgResultPoorSignal = rootView.findViewById(id);
      if (beLlEcgResultPoorSignal == null) {
        break missingId;
      }

      id = R.id.be_rl_bp_measuring;
      RelativeLayout beRlBpMeasuring = rootView.findViewById(id);
      if (beRlBpMeasuring == null) {
        break missingId;
      }

      id = R.id.be_rl_bp_result;
      RelativeLayout beRlBpResult = rootView.findViewById(id);
      if (beRlBpResult == null) {
        break missingId;
      }

      id = R.id.be_rl_bp_result_error;
      RelativeLayout beRlBpResultError = rootView.findViewById(id);
      if (beRlBpResultError == null) {
        break missingId;
      }

      id = R.id.be_rl_bp_result_error_code;
      LinearLayout beRlBpResultErrorCode = rootView.findViewById(id);
      if (beRlBpResultErrorCode == null) {
        break missingId;
      }

      id = R.id.be_rl_bp_result_normal;
      RelativeLayout beRlBpResultNormal = rootView.findViewById(id);
      if (beRlBpResultNormal == null) {
        break missingId;
      }

      id = R.id.be_rl_ecg_measuring;
      RelativeLayout beRlEcgMeasuring = rootView.findViewById(id);
      if (beRlEcgMeasuring == null) {
        break missingId;
      }

      id = R.id.be_rl_ecg_result;
      RelativeLayout beRlEcgResult = rootView.findViewById(id);
      if (beRlEcgResult == null) {
        break missingId;
      }

      id = R.id.be_rl_read_history;
      RelativeLayout beRlReadHistory = rootView.findViewById(id);
      if (beRlReadHistory == null) {
        break missingId;
      }

      id = R.id.be_rl_ready;
      RelativeLayout beRlReady = rootView.findViewById(id);
      if (beRlReady == null) {
        break missingId;
      }

      id = R.id.be_rl_state_charging;
      RelativeLayout beRlStateCharging = rootView.findViewById(id);
      if (beRlStateCharging == null) {
        break missingId;
      }

      id = R.id.be_tv_ecg_measuring_hr;
      TextView beTvEcgMeasuringHr = rootView.findViewById(id);
      if (beTvEcgMeasuringHr == null) {
        break missingId;
      }

      id = R.id.be_tv_ecg_measuring_warn_msg;
      TextView beTvEcgMeasuringWarnMsg = rootView.findViewById(id);
      if (beTvEcgMeasuringWarnMsg == null) {
        break missingId;
      }

      id = R.id.be_tv_ecg_measuring_warn_title;
      TextView beTvEcgMeasuringWarnTitle = rootView.findViewById(id);
      if (beTvEcgMeasuringWarnTitle == null) {
        break missingId;
      }

      // The include is found as a plain View because only its presence is checked here. Its inner
      // views are checked by BpAxisBinding.bind instead.
      id = R.id.bp_axis;
      View bpAxis = rootView.findViewById(id);
      if (bpAxis == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception BpAxisBinding.bind raises surfaces
      // ahead of a missing view later in this sequence.
      BpAxisBinding binding_bpAxis = BpAxisBinding.bind(bpAxis);

      id = R.id.bp_device_state_bp_measuring_tips;
      TextView bpDeviceStateBpMeasuringTips = rootView.findViewById(id);
      if (bpDeviceStateBpMeasuringTips == null) {
        break missingId;
      }

      id = R.id.bp_device_state_ecg_measuring_tips;
      TextView bpDeviceStateEcgMeasuringTips = rootView.findViewById(id);
      if (bpDeviceStateEcgMeasuringTips == null) {
        break missingId;
      }

      id = R.id.bp_item_bpm_label;
      TextView bpItemBpmLabel = rootView.findViewById(id);
      if (bpItemBpmLabel == null) {
        break missingId;
      }

      id = R.id.bp_item_bpm_unit;
      TextView bpItemBpmUnit = rootView.findViewById(id);
      if (bpItemBpmUnit == null) {
        break missingId;
      }

      id = R.id.bp_item_hr_img;
      ImageView bpItemHrImg = rootView.findViewById(id);
      if (bpItemHrImg == null) {
        break missingId;
      }

      id = R.id.bp_item_map_unit;
      TextView bpItemMapUnit = rootView.findViewById(id);
      if (bpItemMapUnit == null) {
        break missingId;
      }

      id = R.id.bp_item_map_val;
      TextView bpItemMapVal = rootView.findViewById(id);
      if (bpItemMapVal == null) {
        break missingId;
      }

      id = R.id.bp_item_pp_unit;
      TextView bpItemPpUnit = rootView.findViewById(id);
      if (bpItemPpUnit == null) {
        break missingId;
      }

      id = R.id.bp_item_pp_val;
      TextView bpItemPpVal = rootView.findViewById(id);
      if (bpItemPpVal == null) {
        break missingId;
      }

      id = R.id.bp_item_sys;
      TextView bpItemSys = rootView.findViewById(id);
      if (bpItemSys == null) {
        break missingId;
      }

      id = R.id.bp_item_sys_unit;
      TextView bpItemSysUnit = rootView.findViewById(id);
      if (bpItemSysUnit == null) {
        break missingId;
      }

      id = R.id.bp_item_val_dia;
      TextView bpItemValDia = rootView.findViewById(id);
      if (bpItemValDia == null) {
        break missingId;
      }

      id = R.id.bp_item_val_div;
      TextView bpItemValDiv = rootView.findViewById(id);
      if (bpItemValDiv == null) {
        break missingId;
      }

      id = R.id.bp_item_val_pr;
      TextView bpItemValPr = rootView.findViewById(id);
      if (bpItemValPr == null) {
        break missingId;
      }

      id = R.id.bp_item_val_sys;
      TextView bpItemValSys = rootView.findViewById(id);
      if (bpItemValSys == null) {
        break missingId;
      }

      id = R.id.bp_measuring_value_bar;
      ProgressBar bpMeasuringValueBar = rootView.findViewById(id);
      if (bpMeasuringValueBar == null) {
        break missingId;
      }

      id = R.id.btv_ecg_measuring;
      BallTextView btvEcgMeasuring = rootView.findViewById(id);
      if (btvEcgMeasuring == null) {
        break missingId;
      }

      // Any view class is accepted under this id. Only absence stops binding.
      id = R.id.ecg_error_sep_line;
      View ecgErrorSepLine = rootView.findViewById(id);
      if (ecgErrorSepLine == null) {
        break missingId;
      }

      id = R.id.ecg_result_hr;
      TextView ecgResultHr = rootView.findViewById(id);
      if (ecgResultHr == null) {
        break missingId;
      }

      id = R.id.ecg_result_hr_unit;
      TextView ecgResultHrUnit = rootView.findViewById(id);
      if (ecgResultHrUnit == null) {
        break missingId;
      }

      id = R.id.ecg_result_hr_value;
      TextView ecgResultHrValue = rootView.findViewById(id);
      if (ecgResultHrValue == null) {
        break missingId;
      }

      id = R.id.ecg_result_poor_signal_content;
      TextView ecgResultPoorSignalContent = rootView.findViewById(id);
      if (ecgResultPoorSignalContent == null) {
        break missingId;
      }

      id = R.id.ecg_result_poor_signal_title;
      TextView ecgResultPoorSignalTitle = rootView.findViewById(id);
      if (ecgResultPoorSignalTitle == null) {
        break missingId;
      }

      id = R.id.ecg_result_tip01;
      TextView ecgResultTip01 = rootView.findViewById(id);
      if (ecgResultTip01 == null) {
        break missingId;
      }

      id = R.id.ecg_result_tip02;
      TextView ecgResultTip02 = rootView.findViewById(id);
      if (ecgResultTip02 == null) {
        break missingId;
      }

      id = R.id.ecg_result_title;
      TextView ecgResultTitle = rootView.findViewById(id);
      if (ecgResultTitle == null) {
        break missingId;
      }

      // Assigning to TabLayout requires the layout to use the Material Components class under
      // R.id.indicator.
      id = R.id.indicator;
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_bp_result_error_info;
      ImageView ivBpResultErrorInfo = rootView.findViewById(id);
      if (ivBpResultErrorInfo == null) {
        break missingId;
      }

      id = R.id.iv_intro_ready_bp;
      ImageView ivIntroReadyBp = rootView.findViewById(id);
      if (ivIntroReadyBp == null) {
        break missingId;
      }

      id = R.id.iv_red_heart;
      ImageView ivRedHeart = rootView.findViewById(id);
      if (ivRedHeart == null) {
        break missingId;
      }

      id = R.id.ll_bp_measuring_bp_value;
      LinearLayout llBpMeasuringBpValue = rootView.findViewById(id);
      if (llBpMeasuringBpValue == null) {
        break missingId;
      }

      id = R.id.ll_ready_bp_container;
      LinearLayout llReadyBpContainer = rootView.findViewById(id);
      if (llReadyBpContainer == null) {
        break missingId;
      }

      id = R.id.ll_ready_btn_group;
      LinearLayout llReadyBtnGroup = rootView.findViewById(id);
      if (llReadyBtnGroup == null) {
        break missingId;
      }

      id = R.id.ll_ready_ecg_container;
      LinearLayout llReadyEcgContainer = rootView.findViewById(id);
      if (llReadyEcgContainer == null) {
        break missingId;
      }

      id = R.id.oxi_wave_container;
      RelativeLayout oxiWaveContainer = rootView.findViewById(id);
      if (oxiWaveContainer == null) {
        break missingId;
      }

      id = R.id.rl_db_connected;
      RelativeLayout rlDbConnected = rootView.findViewById(id);
      if (rlDbConnected == null) {
        break missingId;
      }

      id = R.id.rl_db_offline;
      RelativeLayout rlDbOffline = rootView.findViewById(id);
      if (rlDbOffline == null) {
        break missingId;
      }

      id = R.id.rl_ecg_result_data_title;
      RelativeLayout rlEcgResultDataTitle = rootView.findViewById(id);
      if (rlEcgResultDataTitle == null) {
        break missingId;
      }

      id = R.id.rl_ecg_result_poor_signal_content;
      RelativeLayout rlEcgResultPoorSignalContent = rootView.findViewById(id);
      if (rlEcgResultPoorSignalContent == null) {
        break missingId;
      }

      id = R.id.rl_ready_ecg_slide;
      RelativeLayout rlReadyEcgSlide = rootView.findViewById(id);
      if (rlReadyEcgSlide == null) {
        break missingId;
      }

      id = R.id.rl_wave;
      RelativeLayout rlWave = rootView.findViewById(id);
      if (rlWave == null) {
        break missingId;
      }

      id = R.id.rl_wave_bkg;
      RelativeLayout rlWaveBkg = rootView.findViewById(id);
      if (rlWaveBkg == null) {
        break missingId;
      }

      id = R.id.section_values;
      LinearLayout sectionValues = rootView.findViewById(id);
      if (sectionValues == null) {
        break missingId;
      }

      id = R.id.sep_line_02;
      View sepLine02 = rootView.findViewById(id);
      if (sepLine02 == null) {
        break missingId;
      }

      id = R.id.tv_bp_measuring_bp_value;
      TextView tvBpMeasuringBpValue = rootView.findViewById(id);
      if (tvBpMeasuringBpValue == null) {
        break missingId;
      }

      id = R.id.tv_bp_measuring_tips_msg;
      TextView tvBpMeasuringTipsMsg = rootView.findViewById(id);
      if (tvBpMeasuringTipsMsg == null) {
        break missingId;
      }

      id = R.id.tv_bp_measuring_tips_title;
      TextView tvBpMeasuringTipsTitle = rootView.findViewById(id);
      if (tvBpMeasuringTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_bp_measuring_value_unit;
      TextView tvBpMeasuringValueUnit = rootView.findViewById(id);
      if (tvBpMeasuringValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_bp_result_error_code;
      TextView tvBpResultErrorCode = rootView.findViewById(id);
      if (tvBpResultErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_bp_result_error_info;
      TextView tvBpResultErrorInfo = rootView.findViewById(id);
      if (tvBpResultErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_btn_ready_bp;
      TextView tvBtnReadyBp = rootView.findViewById(id);
      if (tvBtnReadyBp == null) {
        break missingId;
      }

      id = R.id.tv_btn_ready_ecg;
      TextView tvBtnReadyEcg = rootView.findViewById(id);
      if (tvBtnReadyEcg == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_bp;
      TextView tvLearnMoreBp = rootView.findViewById(id);
      if (tvLearnMoreBp == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_ecg;
      TextView tvLearnMoreEcg = rootView.findViewById(id);
      if (tvLearnMoreEcg == null) {
        break missingId;
      }

      id = R.id.tv_more_note_bp;
      TextView tvMoreNoteBp = rootView.findViewById(id);
      if (tvMoreNoteBp == null) {
        break missingId;
      }

      id = R.id.tv_more_note_ecg;
      TextView tvMoreNoteEcg = rootView.findViewById(id);
      if (tvMoreNoteEcg == null) {
        break missingId;
      }

      // This is the last required lookup. Passing its check means every view field and the nested
      // binding have values, and control goes on to construction.
      id = R.id.vp_ready_ecg_slide;
      ViewPager vpReadyEcgSlide = rootView.findViewById(id);
      if (vpReadyEcgSlide == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only when no required id is missing; otherwise the
      // missing-view exception is thrown first.
      return new BeFragmentDashboardBinding((RelativeLayout) rootView, beBpResultView,
          beDashboardBattery, beDashboardContainer, beDashboardToolbar, beLlEcgMeasuringHr,
          beLlEcgResultData, beLlEcgResultLt30, beLlEcgResultNormal, beLlEcgResultPoorSignal,
          beRlBpMeasuring, beRlBpResult, beRlBpResultError, beRlBpResultErrorCode,
          beRlBpResultNormal, beRlEcgMeasuring, beRlEcgResult, beRlReadHistory, beRlReady,
          beRlStateCharging, beTvEcgMeasuringHr, beTvEcgMeasuringWarnMsg, beTvEcgMeasuringWarnTitle,
          binding_bpAxis, bpDeviceStateBpMeasuringTips, bpDeviceStateEcgMeasuringTips,
          bpItemBpmLabel, bpItemBpmUnit, bpItemHrImg, bpItemMapUnit, bpItemMapVal, bpItemPpUnit,
          bpItemPpVal, bpItemSys, bpItemSysUnit, bpItemValDia, bpItemValDiv, bpItemValPr,
          bpItemValSys, bpMeasuringValueBar, btvEcgMeasuring, ecgErrorSepLine, ecgResultHr,
          ecgResultHrUnit, ecgResultHrValue, ecgResultPoorSignalContent, ecgResultPoorSignalTitle,
          ecgResultTip01, ecgResultTip02, ecgResultTitle, indicator, ivBpResultErrorInfo,
          ivIntroReadyBp, ivRedHeart, llBpMeasuringBpValue, llReadyBpContainer, llReadyBtnGroup,
          llReadyEcgContainer, oxiWaveContainer, rlDbConnected, rlDbOffline, rlEcgResultDataTitle,
          rlEcgResultPoorSignalContent, rlReadyEcgSlide, rlWave, rlWaveBkg, sectionValues, sepLine02,
          tvBpMeasuringBpValue, tvBpMeasuringTipsMsg, tvBpMeasuringTipsTitle, tvBpMeasuringValueUnit,
          tvBpResultErrorCode, tvBpResultErrorInfo, tvBtnReadyBp, tvBtnReadyEcg, tvLearnMoreBp,
          tvLearnMoreEcg, tvMoreNoteBp, tvMoreNoteEcg, vpReadyEcgSlide);
    }
    // This line is reached only through a break, so id is the lookup that returned null.
    // getResourceName turns it into the form package:type/entry. For example, a layout without
    // iv_red_heart yields a name ending in :id/iv_red_heart.
    String missingId = rootView.getResources().getResourceName(id);
    // Always ends bind on the failure path. No partial binding is returned, and callers see a
    // NullPointerException whose message carries the resource name rather than a bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
