/*
 * Holds direct references to the views of the activity_report_detail_ecg layout and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. That twin calls into ViewDataBinding with this layout's resource id, so every
 * route ends in the base class's inflate or bind logic for the same layout. The fields are final
 * and assigned once in the constructor, so the view set is fixed for the life of a binding
 * instance.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.view.Watermark;
import com.evvelor.jalrelia.R;

public abstract class ActivityReportDetailEcgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDia;

  @NonNull
  public final TextView tvDiaHint;

  @NonNull
  public final TextView tvEcgEventAyas;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHourAwake;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvMinuteAwake;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvSysHint;

  @NonNull
  public final TextView tvTimesEcgMeasurements;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit22;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit5;

  @NonNull
  public final TextView tvWeeklyOverview;

  @NonNull
  public final Watermark watermark;

  /**
   * The subclass calls this after it has located every view. _localFieldCount is the number of
   * observable slots the base class tracks, and the report subclass passes 0, so no change
   * listeners are registered for this layout.
   */
  protected ActivityReportDetailEcgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctl1, ConstraintLayout ctl2, AppCompatImageView ivBack,
      AppCompatImageView ivShare, AppCompatImageView ivTop, View line1, View line3, View line4,
      LinearLayout parent, RecyclerView rv1, RecyclerView rv2, RecyclerView rv3, NestedScrollView sv,
      ConstraintLayout toolbar, TextView tv, TextView tv1, TextView tv2, TextView tvDate,
      TextView tvDia, TextView tvDiaHint, TextView tvEcgEventAyas, TextView tvHint,
      TextView tvHourAwake, TextView tvHr, TextView tvMax, TextView tvMaxValue, TextView tvMin,
      TextView tvMinValue, TextView tvMinuteAwake, TextView tvSys, TextView tvSysHint,
      TextView tvTimesEcgMeasurements, TextView tvTitle, TextView tvUnit22, TextView tvUnit3,
      TextView tvUnit5, TextView tvWeeklyOverview, Watermark watermark) {
    // Java requires the super call first, so the base class records the component and root view
    // before any field below is set; getRoot() later returns that root.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.parent = parent;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDate = tvDate;
    this.tvDia = tvDia;
    this.tvDiaHint = tvDiaHint;
    this.tvEcgEventAyas = tvEcgEventAyas;
    this.tvHint = tvHint;
    this.tvHourAwake = tvHourAwake;
    this.tvHr = tvHr;
    this.tvMax = tvMax;
    this.tvMaxValue = tvMaxValue;
    this.tvMin = tvMin;
    this.tvMinValue = tvMinValue;
    this.tvMinuteAwake = tvMinuteAwake;
    this.tvSys = tvSys;
    this.tvSysHint = tvSysHint;
    this.tvTimesEcgMeasurements = tvTimesEcgMeasurements;
    this.tvTitle = tvTitle;
    this.tvUnit22 = tvUnit22;
    this.tvUnit3 = tvUnit3;
    this.tvUnit5 = tvUnit5;
    this.tvWeeklyOverview = tvWeeklyOverview;
    this.watermark = watermark;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params for the inflated view, and it
   * becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityReportDetailEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier,
    // so most calls pass null through to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReportDetailEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id is the only thing that
    // ties this class to activity_report_detail_ecg. Changing the id means the returned object no
    // longer matches these fields.
    return ViewDataBinding.<ActivityReportDetailEcgBinding>inflateInternal(inflater, R.layout.activity_report_detail_ecg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for example before handing the root view to an
   * activity's setContentView.
   */
  @NonNull
  public static ActivityReportDetailEcgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReportDetailEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the inflated root keeps no parent and its XML layout params are not
    // resolved against one.
    return ViewDataBinding.<ActivityReportDetailEcgBinding>inflateInternal(inflater, R.layout.activity_report_detail_ecg, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example after inflating
   * activity_report_detail_ecg by other means, to get typed access without inflating again.
   */
  public static ActivityReportDetailEcgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityReportDetailEcgBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id so it can map the given view as
    // activity_report_detail_ecg, and the result is cast to this class.
    return (ActivityReportDetailEcgBinding)bind(component, view, R.layout.activity_report_detail_ecg);
  }
}
