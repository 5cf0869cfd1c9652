/*
 * Declares the typed view holder for R.layout.activity_history_sleep_detail. Its public final
 * fields expose the layout's views, and static factories produce an instance either by inflating
 * the layout or by attaching to a view that is already inflated. Both routes go through
 * ViewDataBinding, which builds the concrete subclass; the protected constructor only stores the
 * views it receives. The factories without a component argument fill it in with DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.BoDetailMoveChart;
import com.evvelor.baselib.view.BoDetailPrChart;
import com.evvelor.baselib.view.BoDetailSpO2Chart;
import com.evvelor.baselib.view.CircleProgressView;
import com.evvelor.baselib.view.SleepDayChart;
import com.evvelor.baselib.view.Watermark;
import com.evvelor.baselib.view.XFlowLayout;
import com.evvelor.jalrelia.R;

public abstract class ActivityHistorySleepDetailBinding extends ViewDataBinding {
  /**
   * ctl and ctl0 through ctl4 are ConstraintLayout containers; only their declared type is known
   * here.
   */
  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ConstraintLayout ctl0;

  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  @NonNull
  public final ConstraintLayout ctl4;

  /**
   * etNote is the only EditText among the fields, so it is the one view here that accepts typed
   * input.
   */
  @NonNull
  public final EditText etNote;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivApneaRisk;

  @NonNull
  public final AppCompatImageView ivApneaRiskHint;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSleepScoreHint;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * line1 to line4 are declared as plain View, so only generic View methods such as visibility and
   * layout apply to them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * moveChart, prChart, sleepChart, sleepScore and spo2Chart use view classes from
   * com.evvelor.baselib.view, so data reaches them through those classes' own methods.
   */
  @NonNull
  public final BoDetailMoveChart moveChart;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * pdfContainer is a FrameLayout, which stacks its children on top of one another.
   */
  @NonNull
  public final FrameLayout pdfContainer;

  @NonNull
  public final BoDetailPrChart prChart;

  @NonNull
  public final SleepDayChart sleepChart;

  @NonNull
  public final CircleProgressView sleepScore;

  @NonNull
  public final BoDetailSpO2Chart spo2Chart;

  /**
   * sv is a NestedScrollView, which scrolls its single child and can take part in nested
   * scrolling.
   */
  @NonNull
  public final NestedScrollView sv;

  /**
   * tags is typed as XFlowLayout from the same base library.
   */
  @NonNull
  public final XFlowLayout tags;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvApneaRisk;

  @NonNull
  public final TextView tvApneaRiskType;

  @NonNull
  public final TextView tvApneaRiskValue;

  @NonNull
  public final TextView tvAvgPr;

  @NonNull
  public final TextView tvAvgPrValue;

  @NonNull
  public final TextView tvAvgSpo2;

  @NonNull
  public final TextView tvAvgSpo2Value;

  @NonNull
  public final TextView tvAwake;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeepSleep;

  @NonNull
  public final TextView tvDeepSleepStatus;

  @NonNull
  public final TextView tvDeepSleepValue;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHourAsleep;

  @NonNull
  public final TextView tvHourAwake;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvLightSleep;

  @NonNull
  public final TextView tvLightSleepStatus;

  @NonNull
  public final TextView tvLightSleepValue;

  @NonNull
  public final TextView tvMinuteAsleep;

  @NonNull
  public final TextView tvMinuteAwake;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvMoveAnalysis;

  @NonNull
  public final TextView tvNoTags;

  /**
   * tvPoint1 through tvPoint7 are declared as AppCompatImageView, not TextView, so only image and
   * View methods apply to them.
   */
  @NonNull
  public final AppCompatImageView tvPoint1;

  @NonNull
  public final AppCompatImageView tvPoint2;

  @NonNull
  public final AppCompatImageView tvPoint3;

  @NonNull
  public final AppCompatImageView tvPoint4;

  @NonNull
  public final AppCompatImageView tvPoint5;

  @NonNull
  public final AppCompatImageView tvPoint6;

  @NonNull
  public final AppCompatImageView tvPoint7;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvPulseRateRange;

  @NonNull
  public final TextView tvPulseRateRangeValue;

  @NonNull
  public final TextView tvRem;

  @NonNull
  public final TextView tvRemSleep;

  @NonNull
  public final TextView tvRemSleepStatus;

  @NonNull
  public final TextView tvRemSleepValue;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepScore;

  @NonNull
  public final TextView tvSpo2Range;

  @NonNull
  public final TextView tvSpo2RangeValue;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTimeAsleep;

  @NonNull
  public final TextView tvTimeAwake;

  @NonNull
  public final TextView tvUnit0;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit22;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  /**
   * watermark, watermarkPr and watermarkSpo2 all share the Watermark type from the base library.
   */
  @NonNull
  public final Watermark watermark;

  @NonNull
  public final Watermark watermarkPr;

  @NonNull
  public final Watermark watermarkSpo2;

  /**
   * The subclass must pass views in exactly this parameter order. Many parameters share the type
   * TextView or AppCompatImageView, so a swapped pair compiles and silently binds the wrong views.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
   */
  protected ActivityHistorySleepDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctl, ConstraintLayout ctl0, ConstraintLayout ctl1,
      ConstraintLayout ctl2, ConstraintLayout ctl3, ConstraintLayout ctl4, EditText etNote,
      AppCompatImageView ivAdd, AppCompatImageView ivApneaRisk, AppCompatImageView ivApneaRiskHint,
      AppCompatImageView ivBack, AppCompatImageView ivShare, AppCompatImageView ivSleepScoreHint,
      AppCompatImageView ivTop, View line1, View line2, View line3, View line4,
      BoDetailMoveChart moveChart, ConstraintLayout parent, FrameLayout pdfContainer,
      BoDetailPrChart prChart, SleepDayChart sleepChart, CircleProgressView sleepScore,
      BoDetailSpO2Chart spo2Chart, NestedScrollView sv, XFlowLayout tags, ConstraintLayout toolbar,
      TextView tv, TextView tvApneaRisk, TextView tvApneaRiskType, TextView tvApneaRiskValue,
      TextView tvAvgPr, TextView tvAvgPrValue, TextView tvAvgSpo2, TextView tvAvgSpo2Value,
      TextView tvAwake, TextView tvDate, TextView tvDeepSleep, TextView tvDeepSleepStatus,
      TextView tvDeepSleepValue, TextView tvDevice, TextView tvHourAsleep, TextView tvHourAwake,
      TextView tvHr, TextView tvLight, TextView tvLightSleep, TextView tvLightSleepStatus,
      TextView tvLightSleepValue, TextView tvMinuteAsleep, TextView tvMinuteAwake, TextView tvMove,
      TextView tvMoveAnalysis, TextView tvNoTags, AppCompatImageView tvPoint1,
      AppCompatImageView tvPoint2, AppCompatImageView tvPoint3, AppCompatImageView tvPoint4,
      AppCompatImageView tvPoint5, AppCompatImageView tvPoint6, AppCompatImageView tvPoint7,
      TextView tvPr, TextView tvPulseRateRange, TextView tvPulseRateRangeValue, TextView tvRem,
      TextView tvRemSleep, TextView tvRemSleepStatus, TextView tvRemSleepValue, TextView tvSleep,
      TextView tvSleepScore, TextView tvSpo2Range, TextView tvSpo2RangeValue, TextView tvSum,
      TextView tvTags, TextView tvTimeAsleep, TextView tvTimeAwake, TextView tvUnit0,
      TextView tvUnit1, TextView tvUnit2, TextView tvUnit22, TextView tvUnit3, TextView tvUnit4,
      Watermark watermark, Watermark watermarkPr, Watermark watermarkSpo2) {
    // The superclass call must come first in a Java constructor, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctl = ctl;
    this.ctl0 = ctl0;
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.ctl4 = ctl4;
    this.etNote = etNote;
    this.ivAdd = ivAdd;
    this.ivApneaRisk = ivApneaRisk;
    this.ivApneaRiskHint = ivApneaRiskHint;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivSleepScoreHint = ivSleepScoreHint;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.moveChart = moveChart;
    this.parent = parent;
    this.pdfContainer = pdfContainer;
    this.prChart = prChart;
    this.sleepChart = sleepChart;
    this.sleepScore = sleepScore;
    this.spo2Chart = spo2Chart;
    this.sv = sv;
    this.tags = tags;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvApneaRisk = tvApneaRisk;
    this.tvApneaRiskType = tvApneaRiskType;
    this.tvApneaRiskValue = tvApneaRiskValue;
    this.tvAvgPr = tvAvgPr;
    this.tvAvgPrValue = tvAvgPrValue;
    this.tvAvgSpo2 = tvAvgSpo2;
    this.tvAvgSpo2Value = tvAvgSpo2Value;
    this.tvAwake = tvAwake;
    this.tvDate = tvDate;
    this.tvDeepSleep = tvDeepSleep;
    this.tvDeepSleepStatus = tvDeepSleepStatus;
    this.tvDeepSleepValue = tvDeepSleepValue;
    this.tvDevice = tvDevice;
    this.tvHourAsleep = tvHourAsleep;
    this.tvHourAwake = tvHourAwake;
    this.tvHr = tvHr;
    this.tvLight = tvLight;
    this.tvLightSleep = tvLightSleep;
    this.tvLightSleepStatus = tvLightSleepStatus;
    this.tvLightSleepValue = tvLightSleepValue;
    this.tvMinuteAsleep = tvMinuteAsleep;
    this.tvMinuteAwake = tvMinuteAwake;
    this.tvMove = tvMove;
    this.tvMoveAnalysis = tvMoveAnalysis;
    this.tvNoTags = tvNoTags;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.tvPoint4 = tvPoint4;
    this.tvPoint5 = tvPoint5;
    this.tvPoint6 = tvPoint6;
    this.tvPoint7 = tvPoint7;
    this.tvPr = tvPr;
    this.tvPulseRateRange = tvPulseRateRange;
    this.tvPulseRateRangeValue = tvPulseRateRangeValue;
    this.tvRem = tvRem;
    this.tvRemSleep = tvRemSleep;
    this.tvRemSleepStatus = tvRemSleepStatus;
    this.tvRemSleepValue = tvRemSleepValue;
    this.tvSleep = tvSleep;
    this.tvSleepScore = tvSleepScore;
    this.tvSpo2Range = tvSpo2Range;
    this.tvSpo2RangeValue = tvSpo2RangeValue;
    this.tvSum = tvSum;
    this.tvTags = tvTags;
    this.tvTimeAsleep = tvTimeAsleep;
    this.tvTimeAwake = tvTimeAwake;
    this.tvUnit0 = tvUnit0;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit22 = tvUnit22;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.watermark = watermark;
    this.watermarkPr = watermarkPr;
    this.watermarkSpo2 = watermarkSpo2;
  }

  /**
   * Fills in the default component and delegates to the four-argument overload. root and
   * attachToRoot follow the same rules as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityHistorySleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistorySleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding built for it; the
    // generic argument only types the result.
    return ViewDataBinding.<ActivityHistorySleepDetailBinding>inflateInternal(inflater, R.layout.activity_history_sleep_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view; the component comes from DataBindingUtil.getDefaultComponent.
   */
  @NonNull
  public static ActivityHistorySleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistorySleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not attached anywhere
    // and its layout_ attributes are not resolved against a parent.
    return ViewDataBinding.<ActivityHistorySleepDetailBinding>inflateInternal(inflater, R.layout.activity_history_sleep_detail, null, false, component);
  }

  /**
   * For a view tree that is already inflated from this layout; it uses the default component, like
   * the inflate overloads.
   */
  public static ActivityHistorySleepDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistorySleepDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id, then casts the result to this
    // binding type.
    return (ActivityHistorySleepDetailBinding)bind(component, view, R.layout.activity_history_sleep_detail);
  }
}
