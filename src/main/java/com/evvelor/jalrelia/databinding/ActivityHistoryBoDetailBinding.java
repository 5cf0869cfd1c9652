/*
 * Holds typed references to the views of the activity_history_bo_detail layout, so screen code can
 * read and update those views through fields instead of looking them up by id each time. The
 * static inflate overloads build a new view tree from R.layout.activity_history_bo_detail and
 * return its binding. The bind overloads attach a binding to a tree that already exists. Both
 * paths end in ViewDataBinding helpers, which return an instance created through the protected
 * constructor, and the constructor stores each view once. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.BoDetailMoveChart;
import com.evvelor.baselib.view.BoDetailPrChart;
import com.evvelor.baselib.view.BoDetailRRChart;
import com.evvelor.baselib.view.BoDetailScore;
import com.evvelor.baselib.view.BoDetailSpO2Chart;
import com.evvelor.baselib.view.BoDetailSportChart;
import com.evvelor.jalrelia.R;

/**
 * Abstract, with a protected constructor, so callers get instances from the static inflate and
 * bind methods below, never with new. Every field is public and final and is assigned once in the
 * constructor. A reference therefore stays fixed for the life of the binding, but it points into
 * that one inflated tree: after a fresh inflate, references held from an older binding still
 * belong to the old views.
 */
public abstract class ActivityHistoryBoDetailBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout fields are held as plain containers. Showing, hiding or resizing one goes
   * through the usual View calls, and it also affects whatever the layout nests inside it.
   */
  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl10;

  @NonNull
  public final ConstraintLayout ctl11;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl22;

  @NonNull
  public final ConstraintLayout ctl3;

  @NonNull
  public final ConstraintLayout ctl4;

  @NonNull
  public final ConstraintLayout ctl5;

  @NonNull
  public final ConstraintLayout ctl6;

  @NonNull
  public final ConstraintLayout ctl7;

  @NonNull
  public final ConstraintLayout ctl8;

  @NonNull
  public final ConstraintLayout ctl9;

  /**
   * The only EditText here, so it is the one field whose text the user can change. getText()
   * returns an Editable that keeps changing as the user types, so call toString() on it before
   * keeping the value.
   */
  @NonNull
  public final EditText etNote;

  /**
   * groupBbsmS3, groupOxygenLevelRange, groupRr and scoreGroup are ConstraintLayout Group helpers.
   * A Group draws nothing. Setting its visibility applies to every view it references on the next
   * layout pass, and that overrides visibility set on those views one by one. To hide or show a
   * whole set, set the Group rather than its members.
   */
  @NonNull
  public final Group groupBbsmS3;

  @NonNull
  public final Group groupOxygenLevelRange;

  @NonNull
  public final Group groupRr;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivMagnifier;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * The line fields are typed only as View, so only View methods such as setVisibility or
   * setBackgroundColor are reachable on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line221;

  @NonNull
  public final View line3;

  @NonNull
  public final View line32;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout llSleepAnalysis;

  /**
   * moveChart, o2Score, prChart, rrChart, spo2Chart and sportChart are custom views from
   * com.evvelor.baselib.view. This binding only holds the references. The calls that feed these
   * views data, and what they draw, are defined by those classes.
   */
  @NonNull
  public final BoDetailMoveChart moveChart;

  @NonNull
  public final BoDetailScore o2Score;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final FrameLayout pdfContainer;

  @NonNull
  public final ConstraintLayout popup2;

  @NonNull
  public final AppCompatImageView popup2Close;

  @NonNull
  public final TextView popup2Content;

  @NonNull
  public final AppCompatImageView popup2Img;

  @NonNull
  public final TextView popup2Jump;

  /**
   * popup2Time is the only AppCompatTextView field; the other text fields are plain TextView, so
   * code that relies on AppCompat-only methods works on this field alone.
   */
  @NonNull
  public final AppCompatTextView popup2Time;

  @NonNull
  public final BoDetailPrChart prChart;

  /**
   * The six ProgressBar fields come in pairs, such as proAwake and proAwake100. Each bar keeps its
   * own progress and max, so setting progress on one bar of a pair leaves the other unchanged.
   */
  @NonNull
  public final ProgressBar proAwake;

  @NonNull
  public final ProgressBar proAwake100;

  @NonNull
  public final ProgressBar proDeep;

  @NonNull
  public final ProgressBar proDeep100;

  @NonNull
  public final ProgressBar proLight;

  @NonNull
  public final ProgressBar proLight100;

  @NonNull
  public final BoDetailRRChart rrChart;

  @NonNull
  public final Group scoreGroup;

  /**
   * A nested binding object rather than a view, so the views inside it are reached through its own
   * fields, for example sleep followed by one of its view fields. Like the other fields it is
   * final and belongs to this binding's tree.
   */
  @NonNull
  public final BoSleepLayoutBinding sleep;

  @NonNull
  public final BoDetailSpO2Chart spo2Chart;

  @NonNull
  public final BoDetailSportChart sportChart;

  /**
   * sv is a NestedScrollView, so the scroll position of its content is read and changed here; for
   * example, sv.scrollTo(0, 0) returns the content to the top.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The TextView fields that follow are set independently. Where a label and a value sit side by
   * side, such as tvPr and tvPrValue or tvRr and tvRrValue, calling setText on one does not touch
   * the other, so both must be updated when both change.
   */
  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv101;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tv90Drops;

  @NonNull
  public final TextView tv90DropsValue;

  @NonNull
  public final TextView tv90Time;

  @NonNull
  public final TextView tv90TimeValue;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAveragePr2;

  @NonNull
  public final TextView tvAveragePrValue2;

  @NonNull
  public final TextView tvAverageSpo22;

  @NonNull
  public final TextView tvAverageSpo2Value2;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvAwakeDuration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeepDuration;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDropsHour3;

  @NonNull
  public final TextView tvDropsHour3Value;

  @NonNull
  public final TextView tvDropsHour4;

  @NonNull
  public final TextView tvDropsHour4Value;

  @NonNull
  public final TextView tvDropsPrOver3;

  @NonNull
  public final TextView tvDropsPrOver3Value;

  @NonNull
  public final TextView tvDropsPrOver4;

  @NonNull
  public final TextView tvDropsPrOver4Value;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvLightDuration;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvMovement;

  @NonNull
  public final TextView tvO1;

  @NonNull
  public final TextView tvO11;

  @NonNull
  public final TextView tvO12;

  @NonNull
  public final TextView tvO13;

  @NonNull
  public final TextView tvO2;

  @NonNull
  public final TextView tvO21;

  @NonNull
  public final TextView tvO22;

  @NonNull
  public final TextView tvO23;

  @NonNull
  public final TextView tvO2Score;

  @NonNull
  public final TextView tvO2ScoreValue;

  @NonNull
  public final TextView tvO3;

  @NonNull
  public final TextView tvO31;

  @NonNull
  public final TextView tvO32;

  @NonNull
  public final TextView tvO33;

  @NonNull
  public final TextView tvOxygenLevelDistribution;

  @NonNull
  public final TextView tvOxygenLevelRange;

  @NonNull
  public final TextView tvOxygenLevelRangeValue;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP11;

  @NonNull
  public final TextView tvP12;

  @NonNull
  public final TextView tvP13;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP21;

  @NonNull
  public final TextView tvP22;

  @NonNull
  public final TextView tvP23;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP31;

  @NonNull
  public final TextView tvP32;

  @NonNull
  public final TextView tvP33;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvPrValue;

  @NonNull
  public final TextView tvPulseRateDistribution;

  @NonNull
  public final TextView tvPulseRateRange;

  @NonNull
  public final TextView tvPulseRateRangeValue;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvRecordingTimeValue;

  @NonNull
  public final TextView tvRr;

  @NonNull
  public final TextView tvRrValue;

  @NonNull
  public final TextView tvSleepAnalysis;

  @NonNull
  public final TextView tvSpo2Value;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTime2;

  @NonNull
  public final TextView tvStartTimeValue;

  @NonNull
  public final TextView tvStartTimeValue2;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit32;

  @NonNull
  public final TextView tvUnit33;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvUnit52;

  /**
   * Takes the binding component, the root view and the local field count for ViewDataBinding, then
   * one argument per view in the order the fields are declared. Many parameters share a type, such
   * as the long run of TextView arguments. The compiler accepts a swapped pair of same-typed
   * arguments, and that would silently bind a field to the wrong view.
   */
  protected ActivityHistoryBoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctl1, ConstraintLayout ctl10, ConstraintLayout ctl11,
      ConstraintLayout ctl2, ConstraintLayout ctl22, ConstraintLayout ctl3, ConstraintLayout ctl4,
      ConstraintLayout ctl5, ConstraintLayout ctl6, ConstraintLayout ctl7, ConstraintLayout ctl8,
      ConstraintLayout ctl9, EditText etNote, Group groupBbsmS3, Group groupOxygenLevelRange,
      Group groupRr, AppCompatImageView iv, AppCompatImageView ivBack, AppCompatImageView ivClose,
      AppCompatImageView ivHelp, AppCompatImageView ivMagnifier, AppCompatImageView ivShare,
      AppCompatImageView ivTop, View line, View line1, View line2, View line221, View line3,
      View line32, View line4, View line5, LinearLayout llSleepAnalysis,
      BoDetailMoveChart moveChart, BoDetailScore o2Score, ConstraintLayout parent,
      FrameLayout pdfContainer, ConstraintLayout popup2, AppCompatImageView popup2Close,
      TextView popup2Content, AppCompatImageView popup2Img, TextView popup2Jump,
      AppCompatTextView popup2Time, BoDetailPrChart prChart, ProgressBar proAwake,
      ProgressBar proAwake100, ProgressBar proDeep, ProgressBar proDeep100, ProgressBar proLight,
      ProgressBar proLight100, BoDetailRRChart rrChart, Group scoreGroup,
      BoSleepLayoutBinding sleep, BoDetailSpO2Chart spo2Chart, BoDetailSportChart sportChart,
      NestedScrollView sv, ConstraintLayout toolbar, TextView tv10, TextView tv101, TextView tv20,
      TextView tv30, TextView tv33, TextView tv9, TextView tv90Drops, TextView tv90DropsValue,
      TextView tv90Time, TextView tv90TimeValue, TextView tvAdd, TextView tvAveragePr2,
      TextView tvAveragePrValue2, TextView tvAverageSpo22, TextView tvAverageSpo2Value2,
      TextView tvAvg, TextView tvAwakeDuration, TextView tvDate, TextView tvDeepDuration,
      TextView tvDevice, TextView tvDropsHour3, TextView tvDropsHour3Value, TextView tvDropsHour4,
      TextView tvDropsHour4Value, TextView tvDropsPrOver3, TextView tvDropsPrOver3Value,
      TextView tvDropsPrOver4, TextView tvDropsPrOver4Value, TextView tvHr,
      TextView tvLightDuration, TextView tvMore, TextView tvMove, TextView tvMovement,
      TextView tvO1, TextView tvO11, TextView tvO12, TextView tvO13, TextView tvO2, TextView tvO21,
      TextView tvO22, TextView tvO23, TextView tvO2Score, TextView tvO2ScoreValue, TextView tvO3,
      TextView tvO31, TextView tvO32, TextView tvO33, TextView tvOxygenLevelDistribution,
      TextView tvOxygenLevelRange, TextView tvOxygenLevelRangeValue, TextView tvP1, TextView tvP11,
      TextView tvP12, TextView tvP13, TextView tvP2, TextView tvP21, TextView tvP22, TextView tvP23,
      TextView tvP3, TextView tvP31, TextView tvP32, TextView tvP33, TextView tvPr,
      TextView tvPrValue, TextView tvPulseRateDistribution, TextView tvPulseRateRange,
      TextView tvPulseRateRangeValue, TextView tvRecordingTime, TextView tvRecordingTimeValue,
      TextView tvRr, TextView tvRrValue, TextView tvSleepAnalysis, TextView tvSpo2Value,
      TextView tvStartTime, TextView tvStartTime2, TextView tvStartTimeValue,
      TextView tvStartTimeValue2, TextView tvSum, TextView tvUnit, TextView tvUnit2,
      TextView tvUnit3, TextView tvUnit32, TextView tvUnit33, TextView tvUnit4, TextView tvUnit52) {
    // Java requires the superclass call first, so ViewDataBinding is set up with the root and
    // component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctl1 = ctl1;
    this.ctl10 = ctl10;
    this.ctl11 = ctl11;
    this.ctl2 = ctl2;
    this.ctl22 = ctl22;
    this.ctl3 = ctl3;
    this.ctl4 = ctl4;
    this.ctl5 = ctl5;
    this.ctl6 = ctl6;
    this.ctl7 = ctl7;
    this.ctl8 = ctl8;
    this.ctl9 = ctl9;
    this.etNote = etNote;
    this.groupBbsmS3 = groupBbsmS3;
    this.groupOxygenLevelRange = groupOxygenLevelRange;
    this.groupRr = groupRr;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivMagnifier = ivMagnifier;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line221 = line221;
    this.line3 = line3;
    this.line32 = line32;
    this.line4 = line4;
    this.line5 = line5;
    this.llSleepAnalysis = llSleepAnalysis;
    this.moveChart = moveChart;
    this.o2Score = o2Score;
    this.parent = parent;
    this.pdfContainer = pdfContainer;
    this.popup2 = popup2;
    this.popup2Close = popup2Close;
    this.popup2Content = popup2Content;
    this.popup2Img = popup2Img;
    this.popup2Jump = popup2Jump;
    this.popup2Time = popup2Time;
    this.prChart = prChart;
    this.proAwake = proAwake;
    this.proAwake100 = proAwake100;
    this.proDeep = proDeep;
    this.proDeep100 = proDeep100;
    this.proLight = proLight;
    this.proLight100 = proLight100;
    this.rrChart = rrChart;
    this.scoreGroup = scoreGroup;
    this.sleep = sleep;
    this.spo2Chart = spo2Chart;
    this.sportChart = sportChart;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tv10 = tv10;
    this.tv101 = tv101;
    this.tv20 = tv20;
    this.tv30 = tv30;
    this.tv33 = tv33;
    this.tv9 = tv9;
    this.tv90Drops = tv90Drops;
    this.tv90DropsValue = tv90DropsValue;
    this.tv90Time = tv90Time;
    this.tv90TimeValue = tv90TimeValue;
    this.tvAdd = tvAdd;
    this.tvAveragePr2 = tvAveragePr2;
    this.tvAveragePrValue2 = tvAveragePrValue2;
    this.tvAverageSpo22 = tvAverageSpo22;
    this.tvAverageSpo2Value2 = tvAverageSpo2Value2;
    this.tvAvg = tvAvg;
    this.tvAwakeDuration = tvAwakeDuration;
    this.tvDate = tvDate;
    this.tvDeepDuration = tvDeepDuration;
    this.tvDevice = tvDevice;
    this.tvDropsHour3 = tvDropsHour3;
    this.tvDropsHour3Value = tvDropsHour3Value;
    this.tvDropsHour4 = tvDropsHour4;
    this.tvDropsHour4Value = tvDropsHour4Value;
    this.tvDropsPrOver3 = tvDropsPrOver3;
    this.tvDropsPrOver3Value = tvDropsPrOver3Value;
    this.tvDropsPrOver4 = tvDropsPrOver4;
    this.tvDropsPrOver4Value = tvDropsPrOver4Value;
    this.tvHr = tvHr;
    this.tvLightDuration = tvLightDuration;
    this.tvMore = tvMore;
    this.tvMove = tvMove;
    this.tvMovement = tvMovement;
    this.tvO1 = tvO1;
    this.tvO11 = tvO11;
    this.tvO12 = tvO12;
    this.tvO13 = tvO13;
    this.tvO2 = tvO2;
    this.tvO21 = tvO21;
    this.tvO22 = tvO22;
    this.tvO23 = tvO23;
    this.tvO2Score = tvO2Score;
    this.tvO2ScoreValue = tvO2ScoreValue;
    this.tvO3 = tvO3;
    this.tvO31 = tvO31;
    this.tvO32 = tvO32;
    this.tvO33 = tvO33;
    this.tvOxygenLevelDistribution = tvOxygenLevelDistribution;
    this.tvOxygenLevelRange = tvOxygenLevelRange;
    this.tvOxygenLevelRangeValue = tvOxygenLevelRangeValue;
    this.tvP1 = tvP1;
    this.tvP11 = tvP11;
    this.tvP12 = tvP12;
    this.tvP13 = tvP13;
    this.tvP2 = tvP2;
    this.tvP21 = tvP21;
    this.tvP22 = tvP22;
    this.tvP23 = tvP23;
    this.tvP3 = tvP3;
    this.tvP31 = tvP31;
    this.tvP32 = tvP32;
    this.tvP33 = tvP33;
    this.tvPr = tvPr;
    this.tvPrValue = tvPrValue;
    this.tvPulseRateDistribution = tvPulseRateDistribution;
    this.tvPulseRateRange = tvPulseRateRange;
    this.tvPulseRateRangeValue = tvPulseRateRangeValue;
    this.tvRecordingTime = tvRecordingTime;
    this.tvRecordingTimeValue = tvRecordingTimeValue;
    this.tvRr = tvRr;
    this.tvRrValue = tvRrValue;
    this.tvSleepAnalysis = tvSleepAnalysis;
    this.tvSpo2Value = tvSpo2Value;
    this.tvStartTime = tvStartTime;
    this.tvStartTime2 = tvStartTime2;
    this.tvStartTimeValue = tvStartTimeValue;
    this.tvStartTimeValue2 = tvStartTimeValue2;
    this.tvSum = tvSum;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit32 = tvUnit32;
    this.tvUnit33 = tvUnit33;
    this.tvUnit4 = tvUnit4;
    this.tvUnit52 = tvUnit52;
  }

  /**
   * Passes the default component to the four-argument overload. With attachToRoot true and a
   * non-null root, the new tree is added to root. With attachToRoot false, root only supplies
   * layout parameters and the caller must add getRoot() to a parent itself. With root null, the
   * tree is returned detached whatever attachToRoot says.
   */
  @NonNull
  public static ActivityHistoryBoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_history_bo_detail through ViewDataBinding.inflateInternal, which
    // hands back the binding created for that layout id. The component is passed along as given
    // and may be null, as the @Nullable annotation allows.
    return ViewDataBinding.<ActivityHistoryBoDetailBinding>inflateInternal(inflater, R.layout.activity_history_bo_detail, root, attachToRoot, component);
  }

  /**
   * The simplest entry point for a full screen. It is the same as the two-argument overload with
   * the default component, which fixes root to null and attachToRoot to false. The result is
   * detached, so a typical caller passes binding.getRoot() to setContentView.
   */
  @NonNull
  public static ActivityHistoryBoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same inflateInternal path as the three-argument form, but always with root null and
   * attachToRoot false. The returned tree has no parent, and its root element gets layout
   * parameters only when a parent adopts it.
   */
  @Deprecated
  @NonNull
  public static ActivityHistoryBoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBoDetailBinding>inflateInternal(inflater, R.layout.activity_history_bo_detail, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one, passing the default
   * component. The view must be the root inflated from activity_history_bo_detail, not one of its
   * children, because the lookup below is made by that layout id.
   */
  public static ActivityHistoryBoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated like the other component-taking overload. It delegates to
   * ViewDataBinding.bind with R.layout.activity_history_bo_detail and casts the result to this
   * type, so the cast succeeds only when the view was inflated from that same layout.
   */
  @Deprecated
  public static ActivityHistoryBoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHistoryBoDetailBinding)bind(component, view, R.layout.activity_history_bo_detail);
  }
}
