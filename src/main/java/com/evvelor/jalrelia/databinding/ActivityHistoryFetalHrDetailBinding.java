/*
 * Declares the typed handle to the activity_history_fetal_hr_detail layout. It holds 47 final
 * references to identified views, each set once in the constructor, and static factories that
 * inflate the layout or wrap an inflated root. No variable or nested binding is declared, so any
 * content reaches these views through the fields themselves. Every factory resolves through
 * ViewDataBinding to ActivityHistoryFetalHrDetailBindingImpl, with
 * DataBindingUtil.getDefaultComponent() supplied when no component is given.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.FetalHrDetailChart;
import com.evvelor.baselib.view.PlayAudioView;

public abstract class ActivityHistoryFetalHrDetailBinding extends ViewDataBinding {
  @NonNull
  public final PlayAudioView audioView;

  @NonNull
  public final FetalHrDetailChart chart;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctlChart;

  /**
   * Editable field; this binding never reads or copies its text, so whatever is typed here is only
   * available through etNote itself.
   */
  @NonNull
  public final AppCompatEditText etNote;

  /**
   * A ConstraintLayout Group holds no content of its own; visibility set on it is applied to every
   * view it references, so those views show or hide together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMagnifier;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * line1 to line6 are typed as plain View, so only View members are available on them without a
   * cast.
   */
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
  public final View line6;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * sv is a NestedScrollView, which takes a single direct child; everything beneath that child
   * scrolls together.
   */
  @NonNull
  public final NestedScrollView sv;

  /**
   * Here toolbar is a ConstraintLayout of this layout, not an included binding as in
   * ActivityHistoryEr3DetailBinding, so it has no bindings of its own to invalidate or execute.
   */
  @NonNull
  public final ConstraintLayout toolbar;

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

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFetalMovement;

  @NonNull
  public final TextView tvFetalMovementValue;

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

  /**
   * Typed AppCompatImageView despite its tv prefix, so it takes image calls such as
   * setImageResource rather than setText.
   */
  @NonNull
  public final AppCompatImageView tvPlayPause;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvRecordingTimeValue;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeValue;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvUnit5;

  @NonNull
  public final TextView tvUnit6;

  @NonNull
  public final TextView tvVoice;

  /**
   * Called only by subclasses; views arrive in this fixed parameter order, and
   * ActivityHistoryFetalHrDetailBindingImpl passes 0 for _localFieldCount because nothing here is
   * observed.
   */
  protected ActivityHistoryFetalHrDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayAudioView audioView, FetalHrDetailChart chart, ConstraintLayout ctl,
      ConstraintLayout ctl2, ConstraintLayout ctlChart, AppCompatEditText etNote, Group group,
      AppCompatImageView ivBack, AppCompatImageView ivMagnifier, AppCompatImageView ivShare,
      AppCompatImageView ivTop, View line1, View line2, View line3, View line4, View line5,
      View line6, AppCompatSeekBar seekBar, NestedScrollView sv, ConstraintLayout toolbar,
      TextView tvAdd, TextView tvAvg, TextView tvAvgValue, TextView tvDate, TextView tvDevice,
      TextView tvEnd, TextView tvFetalMovement, TextView tvFetalMovementValue, TextView tvHr,
      TextView tvHrValue, TextView tvMax, TextView tvMaxValue, TextView tvMin, TextView tvMinValue,
      AppCompatImageView tvPlayPause, TextView tvRecordingTime, TextView tvRecordingTimeValue,
      TextView tvStart, TextView tvStartTime, TextView tvStartTimeValue, TextView tvSum,
      TextView tvUnit, TextView tvUnit3, TextView tvUnit4, TextView tvUnit5, TextView tvUnit6,
      TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.chart = chart;
    this.ctl = ctl;
    this.ctl2 = ctl2;
    this.ctlChart = ctlChart;
    this.etNote = etNote;
    this.group = group;
    this.ivBack = ivBack;
    this.ivMagnifier = ivMagnifier;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.seekBar = seekBar;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAvg = tvAvg;
    this.tvAvgValue = tvAvgValue;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvEnd = tvEnd;
    this.tvFetalMovement = tvFetalMovement;
    this.tvFetalMovementValue = tvFetalMovementValue;
    this.tvHr = tvHr;
    this.tvHrValue = tvHrValue;
    this.tvMax = tvMax;
    this.tvMaxValue = tvMaxValue;
    this.tvMin = tvMin;
    this.tvMinValue = tvMinValue;
    this.tvPlayPause = tvPlayPause;
    this.tvRecordingTime = tvRecordingTime;
    this.tvRecordingTimeValue = tvRecordingTimeValue;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeValue = tvStartTimeValue;
    this.tvSum = tvSum;
    this.tvUnit = tvUnit;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
    this.tvUnit6 = tvUnit6;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static ActivityHistoryFetalHrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like LayoutInflater.inflate for root and attachToRoot: when attachToRoot is false,
    // root is used only to build layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryFetalHrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryFetalHrDetailBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_history_fetal_hr_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryFetalHrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root itself, for
    // example with setContentView(binding.getRoot()); layout_* attributes on the top element then
    // have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryFetalHrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same detached inflation as the one-argument overload, null root and no attachment, but with
    // the given component.
    return ViewDataBinding.<ActivityHistoryFetalHrDetailBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_history_fetal_hr_detail, null, false, component);
  }

  public static ActivityHistoryFetalHrDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_history_fetal_hr_detail; the view must be that
    // layout's root, since the cast assumes the layout id picks this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryFetalHrDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHistoryFetalHrDetailBinding)bind(component, view, com.evvelor.jalrelia.R.layout.activity_history_fetal_hr_detail);
  }
}
