/*
 * Holds direct references to the views of the bpw_fragment_dashboard layout, so callers can reach
 * them without searching the tree again. Control enters through one of the two inflate methods, or
 * through bind on a view that is already inflated. Both inflate methods end in bind, and bind is
 * the only caller of the private constructor. bind resolves every required ID under the given root
 * and throws at the first one it cannot find; otherwise it passes every found view to the
 * constructor, which stores each in a final field. The object keeps no other state, and getRoot
 * returns the same view that was passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvelor.bp.R;
import com.evvelor.bp.widget.BallTextView;
import com.evvelor.bp.widget.BatteryView;
import com.evvelor.bp.widget.BeProgressBarWithNumber;
import com.evvelor.bpw.widget.BpwResultView;

public final class BpwFragmentDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very view given to bind, cast to RelativeLayout, so a layout
   * whose top-level element is another class fails in bind with ClassCastException, and it fails
   * only after all the lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.be_bp_result_view as the first lookup in bind, so a layout lacking it is
   * reported before any other absent view. Like every public field here it is final and, once
   * construction succeeds, non-null.
   */
  @NonNull
  public final BpwResultView beBpResultView;

  /**
   * Held as the BatteryView type. bind assigns the found view to a local of that type, so an
   * element of another class under be_dashboard_battery throws ClassCastException at the
   * assignment instead of being reported as missing.
   */
  @NonNull
  public final BatteryView beDashboardBattery;

  /**
   * findViewById also matches the view it is called on, so if the top-level element carried
   * be_dashboard_container, this field and rootView would point at the same object. Otherwise it
   * is a separate RelativeLayout further down the tree.
   */
  @NonNull
  public final RelativeLayout beDashboardContainer;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The element under
   * be_dashboard_toolbar must be the appcompat class or a subclass of it for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final Toolbar beDashboardToolbar;

  /**
   * beLlEcgMeasuringHr holds a LinearLayout, while beTvEcgMeasuringHr holds a TextView under a
   * separate ID. This class keeps no link between the two, even if one sits inside the other in
   * the layout.
   */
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

  /**
   * Despite the Rl prefix it shares with its neighbours, this field is a LinearLayout, matching
   * the local type used for be_rl_bp_result_error_code in bind. Code that treats it as a
   * RelativeLayout would fail with ClassCastException.
   */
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
   * This is not a view but the binding of the sub-tree found under R.id.bp_axis. The views inside
   * that sub-tree are reached through this binding object, not through separate fields of this
   * class.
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
   * A plain framework ProgressBar, unlike bpwProgress01 and bpwProgress02, which are held as
   * BeProgressBarWithNumber. Code updating these three bars has to use the API of each class.
   */
  @NonNull
  public final ProgressBar bpMeasuringValueBar;

  /**
   * bpwProgress01 and bpwProgress02 share a type but come from distinct IDs, bpw_progress_01 and
   * bpw_progress_02. bind looks them up in that order, so if both are absent the first one is the
   * one reported.
   */
  @NonNull
  public final BeProgressBarWithNumber bpwProgress01;

  @NonNull
  public final BeProgressBarWithNumber bpwProgress02;

  @NonNull
  public final BallTextView btvEcgMeasuring;

  /**
   * clDbOffline and rlDbConnected are independent references. This class neither shows nor hides
   * either, so any switching between them is done by the code that holds the binding.
   */
  @NonNull
  public final ConstraintLayout clDbOffline;

  /**
   * The field is named after its ID, R.id.constraintLayout, exactly as that ID is written. It is
   * in camel case, unlike the snake-case IDs around it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, so an element of any class under ecg_error_sep_line satisfies the lookup.
   * Only the absence of that ID makes bind fail.
   */
  @NonNull
  public final View ecgErrorSepLine;

  @NonNull
  public final TextView ecgResultHr;

  @NonNull
  public final TextView ecgResultHrUnit;

  @NonNull
  public final TextView ecgResultHrValue;

  /**
   * ecgResultPoorSignalContent is a TextView, separate from the LinearLayout
   * rlEcgResultPoorSignalContent. The similar names refer to different IDs and different view
   * classes.
   */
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
   * indicator and indicatorOffline are distinct TabLayout instances. Storing them here does not
   * connect either one to vpReadyEcgSlide or vpReadyEcgSlideOffline; any such pairing is made by
   * the code that uses these fields.
   */
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TabLayout indicatorOffline;

  @NonNull
  public final ImageView ivBpResultErrorInfo;

  @NonNull
  public final ImageView ivBpStep01;

  @NonNull
  public final ImageView ivBpStep02;

  @NonNull
  public final ImageView ivBpStep03;

  @NonNull
  public final ImageView ivIntroReadyBp;

  @NonNull
  public final ImageView ivRedHeart;

  /**
   * The llReady and llOffline containers, from llOfflineBpContainer to llReadyEcgContainer, are
   * six separate LinearLayouts with parallel IDs. This class keeps no relation between a ready
   * field and its offline counterpart.
   */
  @NonNull
  public final LinearLayout llBpMeasuringBpValue;

  @NonNull
  public final LinearLayout llContainerBpwMeasuring;

  @NonNull
  public final LinearLayout llOfflineBpContainer;

  @NonNull
  public final LinearLayout llOfflineBtnGroup;

  @NonNull
  public final LinearLayout llOfflineEcgContainer;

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

  /**
   * rlEcgResultDataTitle and rlEcgResultPoorSignalContent are held as LinearLayout despite their
   * rl prefix, as the local types used for them in bind show.
   */
  @NonNull
  public final LinearLayout rlEcgResultDataTitle;

  @NonNull
  public final LinearLayout rlEcgResultPoorSignalContent;

  @NonNull
  public final RelativeLayout rlReadyEcgSlide;

  @NonNull
  public final RelativeLayout rlReadyEcgSlideOffline;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  @NonNull
  public final LinearLayout sectionValues;

  /**
   * textView3 and textView4 take their names directly from the IDs R.id.textView3 and
   * R.id.textView4.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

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
  public final TextView tvBpUnit;

  /**
   * The tvBtn fields are held as TextView, not Button. Nothing in this class registers click
   * listeners on them.
   */
  @NonNull
  public final TextView tvBtnOfflineBp;

  @NonNull
  public final TextView tvBtnOfflineEcg;

  @NonNull
  public final TextView tvBtnReadyBp;

  @NonNull
  public final TextView tvBtnReadyEcg;

  @NonNull
  public final TextView tvLabelDisconnected;

  @NonNull
  public final TextView tvLearnMoreBp;

  @NonNull
  public final TextView tvLearnMoreBpOffline;

  @NonNull
  public final TextView tvLearnMoreEcg;

  @NonNull
  public final TextView tvLearnMoreEcgOffline;

  @NonNull
  public final TextView tvMoreNoteBp;

  @NonNull
  public final TextView tvMoreNoteBpOffline;

  @NonNull
  public final TextView tvMoreNoteEcg;

  @NonNull
  public final TextView tvMoreNoteEcgOffline;

  /**
   * vpReadyEcgSlide is the next-to-last lookup in bind and vpReadyEcgSlideOffline is the last.
   * When several views are absent, these two are reported only if every earlier ID was found.
   */
  @NonNull
  public final ViewPager vpReadyEcgSlide;

  @NonNull
  public final ViewPager vpReadyEcgSlideOffline;

  /**
   * Private, so that instances come only from bind, which guarantees every argument was found. The
   * parameter order must match the argument list in bind exactly. Many parameters share a type, so
   * swapping two TextViews or two LinearLayouts would still compile but would store views in the
   * wrong fields.
   */
  private BpwFragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull BpwResultView beBpResultView, @NonNull BatteryView beDashboardBattery,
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
      @NonNull TextView bpItemBpmUnit, @NonNull TextView bpItemMapUnit,
      @NonNull TextView bpItemMapVal, @NonNull TextView bpItemPpUnit, @NonNull TextView bpItemPpVal,
      @NonNull TextView bpItemSys, @NonNull TextView bpItemSysUnit, @NonNull TextView bpItemValDia,
      @NonNull TextView bpItemValDiv, @NonNull TextView bpItemValPr, @NonNull TextView bpItemValSys,
      @NonNull ProgressBar bpMeasuringValueBar, @NonNull BeProgressBarWithNumber bpwProgress01,
      @NonNull BeProgressBarWithNumber bpwProgress02, @NonNull BallTextView btvEcgMeasuring,
      @NonNull ConstraintLayout clDbOffline, @NonNull ConstraintLayout constraintLayout,
      @NonNull View ecgErrorSepLine, @NonNull TextView ecgResultHr,
      @NonNull TextView ecgResultHrUnit, @NonNull TextView ecgResultHrValue,
      @NonNull TextView ecgResultPoorSignalContent, @NonNull TextView ecgResultPoorSignalTitle,
      @NonNull TextView ecgResultTip01, @NonNull TextView ecgResultTip02,
      @NonNull TextView ecgResultTitle, @NonNull TabLayout indicator,
      @NonNull TabLayout indicatorOffline, @NonNull ImageView ivBpResultErrorInfo,
      @NonNull ImageView ivBpStep01, @NonNull ImageView ivBpStep02, @NonNull ImageView ivBpStep03,
      @NonNull ImageView ivIntroReadyBp, @NonNull ImageView ivRedHeart,
      @NonNull LinearLayout llBpMeasuringBpValue, @NonNull LinearLayout llContainerBpwMeasuring,
      @NonNull LinearLayout llOfflineBpContainer, @NonNull LinearLayout llOfflineBtnGroup,
      @NonNull LinearLayout llOfflineEcgContainer, @NonNull LinearLayout llReadyBpContainer,
      @NonNull LinearLayout llReadyBtnGroup, @NonNull LinearLayout llReadyEcgContainer,
      @NonNull RelativeLayout oxiWaveContainer, @NonNull RelativeLayout rlDbConnected,
      @NonNull LinearLayout rlEcgResultDataTitle,
      @NonNull LinearLayout rlEcgResultPoorSignalContent, @NonNull RelativeLayout rlReadyEcgSlide,
      @NonNull RelativeLayout rlReadyEcgSlideOffline, @NonNull RelativeLayout rlWave,
      @NonNull RelativeLayout rlWaveBkg, @NonNull LinearLayout sectionValues,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvBpMeasuringBpValue, @NonNull TextView tvBpMeasuringTipsMsg,
      @NonNull TextView tvBpMeasuringTipsTitle, @NonNull TextView tvBpMeasuringValueUnit,
      @NonNull TextView tvBpResultErrorCode, @NonNull TextView tvBpResultErrorInfo,
      @NonNull TextView tvBpUnit, @NonNull TextView tvBtnOfflineBp,
      @NonNull TextView tvBtnOfflineEcg, @NonNull TextView tvBtnReadyBp,
      @NonNull TextView tvBtnReadyEcg, @NonNull TextView tvLabelDisconnected,
      @NonNull TextView tvLearnMoreBp, @NonNull TextView tvLearnMoreBpOffline,
      @NonNull TextView tvLearnMoreEcg, @NonNull TextView tvLearnMoreEcgOffline,
      @NonNull TextView tvMoreNoteBp, @NonNull TextView tvMoreNoteBpOffline,
      @NonNull TextView tvMoreNoteEcg, @NonNull TextView tvMoreNoteEcgOffline,
      @NonNull ViewPager vpReadyEcgSlide, @NonNull ViewPager vpReadyEcgSlideOffline) {
    // Assigns each argument to the field of the same name and does nothing else. No view is
    // configured here, so every view keeps whatever state the layout or earlier code gave it.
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
    this.bpwProgress01 = bpwProgress01;
    this.bpwProgress02 = bpwProgress02;
    this.btvEcgMeasuring = btvEcgMeasuring;
    this.clDbOffline = clDbOffline;
    this.constraintLayout = constraintLayout;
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
    this.indicatorOffline = indicatorOffline;
    this.ivBpResultErrorInfo = ivBpResultErrorInfo;
    this.ivBpStep01 = ivBpStep01;
    this.ivBpStep02 = ivBpStep02;
    this.ivBpStep03 = ivBpStep03;
    this.ivIntroReadyBp = ivIntroReadyBp;
    this.ivRedHeart = ivRedHeart;
    this.llBpMeasuringBpValue = llBpMeasuringBpValue;
    this.llContainerBpwMeasuring = llContainerBpwMeasuring;
    this.llOfflineBpContainer = llOfflineBpContainer;
    this.llOfflineBtnGroup = llOfflineBtnGroup;
    this.llOfflineEcgContainer = llOfflineEcgContainer;
    this.llReadyBpContainer = llReadyBpContainer;
    this.llReadyBtnGroup = llReadyBtnGroup;
    this.llReadyEcgContainer = llReadyEcgContainer;
    this.oxiWaveContainer = oxiWaveContainer;
    this.rlDbConnected = rlDbConnected;
    this.rlEcgResultDataTitle = rlEcgResultDataTitle;
    this.rlEcgResultPoorSignalContent = rlEcgResultPoorSignalContent;
    this.rlReadyEcgSlide = rlReadyEcgSlide;
    this.rlReadyEcgSlideOffline = rlReadyEcgSlideOffline;
    this.rlWave = rlWave;
    this.rlWaveBkg = rlWaveBkg;
    this.sectionValues = sectionValues;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvBpMeasuringBpValue = tvBpMeasuringBpValue;
    this.tvBpMeasuringTipsMsg = tvBpMeasuringTipsMsg;
    this.tvBpMeasuringTipsTitle = tvBpMeasuringTipsTitle;
    this.tvBpMeasuringValueUnit = tvBpMeasuringValueUnit;
    this.tvBpResultErrorCode = tvBpResultErrorCode;
    this.tvBpResultErrorInfo = tvBpResultErrorInfo;
    this.tvBpUnit = tvBpUnit;
    this.tvBtnOfflineBp = tvBtnOfflineBp;
    this.tvBtnOfflineEcg = tvBtnOfflineEcg;
    this.tvBtnReadyBp = tvBtnReadyBp;
    this.tvBtnReadyEcg = tvBtnReadyEcg;
    this.tvLabelDisconnected = tvLabelDisconnected;
    this.tvLearnMoreBp = tvLearnMoreBp;
    this.tvLearnMoreBpOffline = tvLearnMoreBpOffline;
    this.tvLearnMoreEcg = tvLearnMoreEcg;
    this.tvLearnMoreEcgOffline = tvLearnMoreEcgOffline;
    this.tvMoreNoteBp = tvMoreNoteBp;
    this.tvMoreNoteBpOffline = tvMoreNoteBpOffline;
    this.tvMoreNoteEcg = tvMoreNoteEcg;
    this.tvMoreNoteEcgOffline = tvMoreNoteEcgOffline;
    this.vpReadyEcgSlide = vpReadyEcgSlide;
    this.vpReadyEcgSlideOffline = vpReadyEcgSlideOffline;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and attachToParent false. The root is
   * created without layout params from a parent and is not added anywhere, so the caller must
   * attach it.
   */
  @NonNull
  public static BpwFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it and a null parent throws NullPointerException. When a parent is given, the
   * inflater uses it to build layout params for the root even if attachToParent is false.
   */
  @NonNull
  public static BpwFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. Asked to attach,
    // LayoutInflater returns the parent instead of the new view, but bind needs the layout's own
    // root. Passing parent here still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.bpw_fragment_dashboard, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the params the inflater produced. This
      // happens before bind, so if bind then throws, the view is already attached to parent.
      parent.addView(root);
    }
    // Every inflate path ends here. A layout resource missing any required ID throws from bind
    // instead of returning a partly filled binding.
    return bind(root);
  }

  /**
   * Works on any view whose sub-tree holds the required IDs, including one inflated elsewhere, but
   * rootView itself must be a RelativeLayout. Each lookup searches the tree again, so call this
   * once per inflated tree and keep the result.
   */
  @NonNull
  public static BpwFragmentDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block: each break jumps past the return straight to the error lines, with id still
    // holding the ID whose lookup just returned null. Example: if tv_bp_unit is the first absent
    // ID, id equals R.id.tv_bp_unit when the break runs, and the exception names that resource.
    missingId: {
      // The ID is stored in id before each lookup, not after it, so id is already correct whenever
      // a break runs.
      id = R.id.be_bp_result_view;
      // findViewById searches rootView and all its descendants. When an ID occurs more than once,
      // it returns only the first match in its traversal order, so the other views with that ID
      // cannot be reached through this binding.
      BpwResultView beBpResultView = rootView.findViewById(id);
      // A null result means the ID is absent under rootView. The break is the only way out of the
      // block other than the final return.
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

      id = R.id.bp_axis;
      // Looked up as a plain View, since only the sub-tree root is needed here; its own child
      // views are resolved in the next step by BpAxisBinding.bind.
      View bpAxis = rootView.findViewById(id);
      if (bpAxis == null) {
        break missingId;
      }
      // The sub-tree is bound before the remaining lookups, so anything thrown inside
      // BpAxisBinding.bind surfaces ahead of the checks for later IDs such as
      // bp_device_state_bp_measuring_tips.
      BpAxisBinding bindingBpAxis = BpAxisBinding.bind(bpAxis);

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

      id = R.id.bpw_progress_01;
      BeProgressBarWithNumber bpwProgress01 = rootView.findViewById(id);
      if (bpwProgress01 == null) {
        break missingId;
      }

      id = R.id.bpw_progress_02;
      BeProgressBarWithNumber bpwProgress02 = rootView.findViewById(id);
      if (bpwProgress02 == null) {
        break missingId;
      }

      id = R.id.btv_ecg_measuring;
      BallTextView btvEcgMeasuring = rootView.findViewById(id);
      if (btvEcgMeasuring == null) {
        break missingId;
      }

      id = R.id.cl_db_offline;
      ConstraintLayout clDbOffline = rootView.findViewById(id);
      if (clDbOffline == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.indicator;
      // TabLayout here is the Material Components class, so the element under indicator must be
      // that class or a subclass of it.
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_offline;
      TabLayout indicatorOffline = rootView.findViewById(id);
      if (indicatorOffline == null) {
        break missingId;
      }

      id = R.id.iv_bp_result_error_info;
      ImageView ivBpResultErrorInfo = rootView.findViewById(id);
      if (ivBpResultErrorInfo == null) {
        break missingId;
      }

      id = R.id.iv_bp_step_01;
      ImageView ivBpStep01 = rootView.findViewById(id);
      if (ivBpStep01 == null) {
        break missingId;
      }

      id = R.id.iv_bp_step_02;
      ImageView ivBpStep02 = rootView.findViewById(id);
      if (ivBpStep02 == null) {
        break missingId;
      }

      id = R.id.iv_bp_step_03;
      ImageView ivBpStep03 = rootView.findViewById(id);
      if (ivBpStep03 == null) {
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

      id = R.id.ll_container_bpw_measuring;
      LinearLayout llContainerBpwMeasuring = rootView.findViewById(id);
      if (llContainerBpwMeasuring == null) {
        break missingId;
      }

      id = R.id.ll_offline_bp_container;
      LinearLayout llOfflineBpContainer = rootView.findViewById(id);
      if (llOfflineBpContainer == null) {
        break missingId;
      }

      id = R.id.ll_offline_btn_group;
      LinearLayout llOfflineBtnGroup = rootView.findViewById(id);
      if (llOfflineBtnGroup == null) {
        break missingId;
      }

      id = R.id.ll_offline_ecg_container;
      LinearLayout llOfflineEcgContainer = rootView.findViewById(id);
      if (llOfflineEcgContainer == null) {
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

      id = R.id.rl_ecg_result_data_title;
      LinearLayout rlEcgResultDataTitle = rootView.findViewById(id);
      if (rlEcgResultDataTitle == null) {
        break missingId;
      }

      id = R.id.rl_ecg_result_poor_signal_content;
      LinearLayout rlEcgResultPoorSignalContent = rootView.findViewById(id);
      if (rlEcgResultPoorSignalContent == null) {
        break missingId;
      }

      id = R.id.rl_ready_ecg_slide;
      RelativeLayout rlReadyEcgSlide = rootView.findViewById(id);
      if (rlReadyEcgSlide == null) {
        break missingId;
      }

      id = R.id.rl_ready_ecg_slide_offline;
      RelativeLayout rlReadyEcgSlideOffline = rootView.findViewById(id);
      if (rlReadyEcgSlideOffline == null) {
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

      // The lookups run in alphabetical order of ID name, here from section_values to textView3,
      // and that order decides which absent view is reported first. Example: if both indicator and
      // tv_bp_unit are absent, indicator is the one named.
      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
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

      id = R.id.tv_bp_unit;
      TextView tvBpUnit = rootView.findViewById(id);
      if (tvBpUnit == null) {
        break missingId;
      }

      id = R.id.tv_btn_offline_bp;
      TextView tvBtnOfflineBp = rootView.findViewById(id);
      if (tvBtnOfflineBp == null) {
        break missingId;
      }

      id = R.id.tv_btn_offline_ecg;
      TextView tvBtnOfflineEcg = rootView.findViewById(id);
      if (tvBtnOfflineEcg == null) {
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

      id = R.id.tv_label_disconnected;
      TextView tvLabelDisconnected = rootView.findViewById(id);
      if (tvLabelDisconnected == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_bp;
      TextView tvLearnMoreBp = rootView.findViewById(id);
      if (tvLearnMoreBp == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_bp_offline;
      TextView tvLearnMoreBpOffline = rootView.findViewById(id);
      if (tvLearnMoreBpOffline == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_ecg;
      TextView tvLearnMoreEcg = rootView.findViewById(id);
      if (tvLearnMoreEcg == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_ecg_offline;
      TextView tvLearnMoreEcgOffline = rootView.findViewById(id);
      if (tvLearnMoreEcgOffline == null) {
        break missingId;
      }

      id = R.id.tv_more_note_bp;
      TextView tvMoreNoteBp = rootView.findViewById(id);
      if (tvMoreNoteBp == null) {
        break missingId;
      }

      id = R.id.tv_more_note_bp_offline;
      TextView tvMoreNoteBpOffline = rootView.findViewById(id);
      if (tvMoreNoteBpOffline == null) {
        break missingId;
      }

      id = R.id.tv_more_note_ecg;
      TextView tvMoreNoteEcg = rootView.findViewById(id);
      if (tvMoreNoteEcg == null) {
        break missingId;
      }

      id = R.id.tv_more_note_ecg_offline;
      TextView tvMoreNoteEcgOffline = rootView.findViewById(id);
      if (tvMoreNoteEcgOffline == null) {
        break missingId;
      }

      id = R.id.vp_ready_ecg_slide;
      // ViewPager is the androidx.viewpager class. A ViewPager2, which does not extend it, placed
      // under vp_ready_ecg_slide would fail the assignment with ClassCastException.
      ViewPager vpReadyEcgSlide = rootView.findViewById(id);
      if (vpReadyEcgSlide == null) {
        break missingId;
      }

      id = R.id.vp_ready_ecg_slide_offline;
      ViewPager vpReadyEcgSlideOffline = rootView.findViewById(id);
      if (vpReadyEcgSlideOffline == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast of rootView to RelativeLayout
      // happens here, after the searches, so a root of another class throws ClassCastException
      // only once every ID has been found. The argument order mirrors the constructor's parameters
      // one for one.
      return new BpwFragmentDashboardBinding((RelativeLayout) rootView, beBpResultView,
          beDashboardBattery, beDashboardContainer, beDashboardToolbar, beLlEcgMeasuringHr,
          beLlEcgResultData, beLlEcgResultLt30, beLlEcgResultNormal, beLlEcgResultPoorSignal,
          beRlBpMeasuring, beRlBpResult, beRlBpResultError, beRlBpResultErrorCode,
          beRlBpResultNormal, beRlEcgMeasuring, beRlEcgResult, beRlReadHistory, beRlReady,
          beRlStateCharging, beTvEcgMeasuringHr, beTvEcgMeasuringWarnMsg, beTvEcgMeasuringWarnTitle,
          bindingBpAxis, bpDeviceStateBpMeasuringTips, bpDeviceStateEcgMeasuringTips, bpItemBpmLabel,
          bpItemBpmUnit, bpItemMapUnit, bpItemMapVal, bpItemPpUnit, bpItemPpVal, bpItemSys,
          bpItemSysUnit, bpItemValDia, bpItemValDiv, bpItemValPr, bpItemValSys, bpMeasuringValueBar,
          bpwProgress01, bpwProgress02, btvEcgMeasuring, clDbOffline, constraintLayout,
          ecgErrorSepLine, ecgResultHr, ecgResultHrUnit, ecgResultHrValue,
          ecgResultPoorSignalContent, ecgResultPoorSignalTitle, ecgResultTip01, ecgResultTip02,
          ecgResultTitle, indicator, indicatorOffline, ivBpResultErrorInfo, ivBpStep01, ivBpStep02,
          ivBpStep03, ivIntroReadyBp, ivRedHeart, llBpMeasuringBpValue, llContainerBpwMeasuring,
          llOfflineBpContainer, llOfflineBtnGroup, llOfflineEcgContainer, llReadyBpContainer,
          llReadyBtnGroup, llReadyEcgContainer, oxiWaveContainer, rlDbConnected,
          rlEcgResultDataTitle, rlEcgResultPoorSignalContent, rlReadyEcgSlide,
          rlReadyEcgSlideOffline, rlWave, rlWaveBkg, sectionValues, textView3, textView4,
          tvBpMeasuringBpValue, tvBpMeasuringTipsMsg, tvBpMeasuringTipsTitle, tvBpMeasuringValueUnit,
          tvBpResultErrorCode, tvBpResultErrorInfo, tvBpUnit, tvBtnOfflineBp, tvBtnOfflineEcg,
          tvBtnReadyBp, tvBtnReadyEcg, tvLabelDisconnected, tvLearnMoreBp, tvLearnMoreBpOffline,
          tvLearnMoreEcg, tvLearnMoreEcgOffline, tvMoreNoteBp, tvMoreNoteBpOffline, tvMoreNoteEcg,
          tvMoreNoteEcgOffline, vpReadyEcgSlide, vpReadyEcgSlideOffline);
    }
    // getResourceName turns the numeric ID held in id into its package:type/entry resource name,
    // so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a fully
    // filled binding or none at all. For an absent tv_bp_unit, the message is the fixed prefix
    // followed by that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
