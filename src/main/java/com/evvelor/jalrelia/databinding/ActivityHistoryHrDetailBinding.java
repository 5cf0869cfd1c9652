/*
 * Holds typed handles for every view the activity_history_hr_detail layout exposes by id, along
 * with static inflate and bind entry points that resolve to that layout through ViewDataBinding.
 * The concrete subclass looks each view up by slot and passes them in declaration order to the
 * protected constructor, which stores each one in a final field. After construction the fields
 * never change, so a caller can keep references for the binding's lifetime. Overloads without a
 * component read DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that accept one.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.BoDetailMoveChart;
import com.evvelor.baselib.view.HrDetailChart;
import com.evvelor.jalrelia.R;

/**
 * Abstract so callers depend only on these fields. ActivityHistoryHrDetailBindingImpl performs the
 * lookup and is the object every inflate and bind call returns.
 */
public abstract class ActivityHistoryHrDetailBinding extends ViewDataBinding {
  /**
   * Filled from slot 13 with a cast to HrDetailChart, so the layout element must be that class or
   * a subclass of it.
   */
  @NonNull
  public final HrDetailChart chart;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  /**
   * Declared as AppCompatEditText, unlike the plain EditText in the glucose detail binding. The
   * element in slot 55 must therefore be an AppCompatEditText or a subclass, or the cast fails.
   */
  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMagnifier;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * The line fields are typed as plain View, so any widget class fits. In declaration order they
   * come from slots 38, 20, 24, 34, 41, 45, 49 and 53.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line13;

  @NonNull
  public final View line14;

  @NonNull
  public final View line15;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * Filled from slot 15 with a cast to BoDetailMoveChart.
   */
  @NonNull
  public final BoDetailMoveChart moveChart;

  /**
   * Unlike the glucose binding, parent here is a view found by id (slot 6), not the root. The
   * subclass holds the root separately.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * Slot 5, found under R.id.sv.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The tv120 group is stored in field order from slots 25, 21, 31, 30, 22, 29, 28 and 26, which
   * is not the order their ids appear in the subclass table.
   */
  @NonNull
  public final TextView tv120;

  @NonNull
  public final TextView tv120170;

  @NonNull
  public final TextView tv120170Hour;

  @NonNull
  public final TextView tv120170HourValue;

  @NonNull
  public final TextView tv120170Value;

  @NonNull
  public final TextView tv120Hour;

  @NonNull
  public final TextView tv120HourValue;

  @NonNull
  public final TextView tv120Value;

  /**
   * The tv170 group takes slots 17, 33, 32 and 18 in field order.
   */
  @NonNull
  public final TextView tv170;

  @NonNull
  public final TextView tv170Hour;

  @NonNull
  public final TextView tv170HourValue;

  @NonNull
  public final TextView tv170Value;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvAvgValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  /**
   * tvHr and tvHrValue come from slots 10 and 12. Slot 11, between them in the layout, is tvUnit.
   */
  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvHrValue;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvRecordingTimeValue;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeValue;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUnit;

  /**
   * Fields are declared in name order, and tvUnit13 sorts before tvUnit3. That is why these six
   * unit fields take slots 19, 23, 27 and then 44, 48, 52.
   */
  @NonNull
  public final TextView tvUnit13;

  @NonNull
  public final TextView tvUnit14;

  @NonNull
  public final TextView tvUnit15;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvUnit5;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order, and the subclass
   * supplies views positionally in that same order. A long run of parameters shares the TextView
   * type, so a misplaced argument still compiles but puts data in the wrong view. The subclass
   * passes 0 for _localFieldCount.
   */
  protected ActivityHistoryHrDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HrDetailChart chart, ConstraintLayout ctl, ConstraintLayout ctl2,
      ConstraintLayout ctl3, AppCompatEditText etNote, AppCompatImageView ivBack,
      AppCompatImageView ivMagnifier, AppCompatImageView ivShare, AppCompatImageView ivTop,
      View line1, View line13, View line14, View line15, View line2, View line3, View line4,
      View line5, BoDetailMoveChart moveChart, ConstraintLayout parent, NestedScrollView sv,
      ConstraintLayout toolbar, TextView tv120, TextView tv120170, TextView tv120170Hour,
      TextView tv120170HourValue, TextView tv120170Value, TextView tv120Hour,
      TextView tv120HourValue, TextView tv120Value, TextView tv170, TextView tv170Hour,
      TextView tv170HourValue, TextView tv170Value, TextView tvAdd, TextView tvAvg,
      TextView tvAvgValue, TextView tvDate, TextView tvDevice, TextView tvHr, TextView tvHrValue,
      TextView tvMax, TextView tvMaxValue, TextView tvMin, TextView tvMinValue, TextView tvMove,
      TextView tvRecordingTime, TextView tvRecordingTimeValue, TextView tvStartTime,
      TextView tvStartTimeValue, TextView tvSum, TextView tvUnit, TextView tvUnit13,
      TextView tvUnit14, TextView tvUnit15, TextView tvUnit3, TextView tvUnit4, TextView tvUnit5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.ctl = ctl;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.etNote = etNote;
    this.ivBack = ivBack;
    this.ivMagnifier = ivMagnifier;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line13 = line13;
    this.line14 = line14;
    this.line15 = line15;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.moveChart = moveChart;
    this.parent = parent;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tv120 = tv120;
    this.tv120170 = tv120170;
    this.tv120170Hour = tv120170Hour;
    this.tv120170HourValue = tv120170HourValue;
    this.tv120170Value = tv120170Value;
    this.tv120Hour = tv120Hour;
    this.tv120HourValue = tv120HourValue;
    this.tv120Value = tv120Value;
    this.tv170 = tv170;
    this.tv170Hour = tv170Hour;
    this.tv170HourValue = tv170HourValue;
    this.tv170Value = tv170Value;
    this.tvAdd = tvAdd;
    this.tvAvg = tvAvg;
    this.tvAvgValue = tvAvgValue;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvHr = tvHr;
    this.tvHrValue = tvHrValue;
    this.tvMax = tvMax;
    this.tvMaxValue = tvMaxValue;
    this.tvMin = tvMin;
    this.tvMinValue = tvMinValue;
    this.tvMove = tvMove;
    this.tvRecordingTime = tvRecordingTime;
    this.tvRecordingTimeValue = tvRecordingTimeValue;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValue = tvStartTimeValue;
    this.tvSum = tvSum;
    this.tvUnit = tvUnit;
    this.tvUnit13 = tvUnit13;
    this.tvUnit14 = tvUnit14;
    this.tvUnit15 = tvUnit15;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
  }

  @NonNull
  public static ActivityHistoryHrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryHrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels into this call or its null-root twin, so the layout id
    // appears in only these two places plus bind.
    return ViewDataBinding.<ActivityHistoryHrDetailBinding>inflateInternal(inflater, R.layout.activity_history_hr_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryHrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryHrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree returned here has no parent, so the caller must add it to a window or container.
    return ViewDataBinding.<ActivityHistoryHrDetailBinding>inflateInternal(inflater, R.layout.activity_history_hr_detail, null, false, component);
  }

  public static ActivityHistoryHrDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryHrDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding class is built, so the view must come from
    // activity_history_hr_detail for the cast to succeed.
    return (ActivityHistoryHrDetailBinding)bind(component, view, R.layout.activity_history_hr_detail);
  }
}
