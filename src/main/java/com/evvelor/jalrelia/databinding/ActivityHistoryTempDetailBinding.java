/*
 * Declares the typed view holder for the activity_history_temp_detail layout: one final field per
 * view, set once by the protected constructor, plus static factories that either inflate that
 * layout or bind an existing view of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and both bind overloads end in the base
 * bind. The shorter overloads use DataBindingUtil's default component when none is given. A
 * subclass must pass the views to the constructor, because this class only stores the references.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.TempDetailChart;
import com.evvelor.baselib.view.TempDetailChart2;
import com.evvelor.baselib.view.TempT31DetailChart;
import com.evvelor.jalrelia.R;

public abstract class ActivityHistoryTempDetailBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned exactly once in the constructor from the argument of the same
   * name, so it refers to the same view for the binding's whole lifetime.
   */
  @NonNull
  public final TempDetailChart chart;

  @NonNull
  public final ConstraintLayout clHighTimes;

  @NonNull
  public final ConstraintLayout clLowTimes;

  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final EditText etNote;

  /**
   * Group is a ConstraintLayout helper, so changing the visibility of group1, group2 or group3
   * changes the visibility of every view it references at once.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMagnifier;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line7;

  @NonNull
  public final FrameLayout pdfContainer;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TempDetailChart2 tempChart;

  @NonNull
  public final TempT31DetailChart tempChartT31;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvAvgTemp;

  @NonNull
  public final TextView tvAvgTempValue;

  @NonNull
  public final TextView tvAvgValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHValueTimes;

  @NonNull
  public final TextView tvHighTimes;

  @NonNull
  public final TextView tvLValueTimes;

  @NonNull
  public final TextView tvLowTimes;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinValue;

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
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTemp2;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvUnit5;

  @NonNull
  public final TextView tvUnit6;

  @NonNull
  public final TextView tvUnit7;

  /**
   * The parameters follow the field order, and each argument is stored as given; _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass tracks. Adding or removing a
   * field means changing this signature and every call that passes views to it in order.
   */
  protected ActivityHistoryTempDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TempDetailChart chart, ConstraintLayout clHighTimes,
      ConstraintLayout clLowTimes, ConstraintLayout ctl1, ConstraintLayout ctl2, EditText etNote,
      Group group1, Group group2, Group group3, AppCompatImageView ivBack,
      AppCompatImageView ivMagnifier, AppCompatImageView ivShare, AppCompatImageView ivTop,
      View line1, View line2, View line3, View line4, View line5, View line7, FrameLayout pdfContainer,
      NestedScrollView sv, TempDetailChart2 tempChart, TempT31DetailChart tempChartT31,
      ConstraintLayout toolbar, TextView tvAdd, TextView tvAvg, TextView tvAvgTemp,
      TextView tvAvgTempValue, TextView tvAvgValue, TextView tvDate, TextView tvDevice,
      TextView tvHValueTimes, TextView tvHighTimes, TextView tvLValueTimes, TextView tvLowTimes,
      TextView tvMax, TextView tvMaxValue, TextView tvMin, TextView tvMinValue,
      TextView tvRecordingTime, TextView tvRecordingTimeValue, TextView tvStartTime,
      TextView tvStartTimeValue, TextView tvSum, TextView tvTemp, TextView tvTemp2, TextView tvUnit,
      TextView tvUnit2, TextView tvUnit3, TextView tvUnit4, TextView tvUnit5, TextView tvUnit6,
      TextView tvUnit7) {
    // Passes the component, root and observable-field count to ViewDataBinding first; the view
    // fields are assigned only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.clHighTimes = clHighTimes;
    this.clLowTimes = clLowTimes;
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.etNote = etNote;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.ivBack = ivBack;
    this.ivMagnifier = ivMagnifier;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line7 = line7;
    this.pdfContainer = pdfContainer;
    this.sv = sv;
    this.tempChart = tempChart;
    this.tempChartT31 = tempChartT31;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAvg = tvAvg;
    this.tvAvgTemp = tvAvgTemp;
    this.tvAvgTempValue = tvAvgTempValue;
    this.tvAvgValue = tvAvgValue;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvHValueTimes = tvHValueTimes;
    this.tvHighTimes = tvHighTimes;
    this.tvLValueTimes = tvLValueTimes;
    this.tvLowTimes = tvLowTimes;
    this.tvMax = tvMax;
    this.tvMaxValue = tvMaxValue;
    this.tvMin = tvMin;
    this.tvMinValue = tvMinValue;
    this.tvRecordingTime = tvRecordingTime;
    this.tvRecordingTimeValue = tvRecordingTimeValue;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValue = tvStartTimeValue;
    this.tvSum = tvSum;
    this.tvTemp = tvTemp;
    this.tvTemp2 = tvTemp2;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
    this.tvUnit6 = tvUnit6;
    this.tvUnit7 = tvUnit7;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true and root is not null, the
   * inflated layout is added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityHistoryTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_history_temp_detail and returns its binding typed
    // through the type argument; component may be null.
    return ViewDataBinding.<ActivityHistoryTempDetailBinding>inflateInternal(inflater, R.layout.activity_history_temp_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout is inflated detached; the overload below passes null and
   * false for parent and attachToRoot.
   */
  @NonNull
  public static ActivityHistoryTempDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_* attributes are not resolved against any container,
    // so the caller supplies layout params when adding the view.
    return ViewDataBinding.<ActivityHistoryTempDetailBinding>inflateInternal(inflater, R.layout.activity_history_temp_detail, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, using the default component.
   */
  public static ActivityHistoryTempDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryTempDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on view and returns it as a
    // ViewDataBinding, so the cast narrows it to this type.
    return (ActivityHistoryTempDetailBinding)bind(component, view, R.layout.activity_history_temp_detail);
  }
}
