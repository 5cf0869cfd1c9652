/*
 * Exposes typed references to the views with ids in the activity_history_monitor_detail layout, so
 * screen code works with fields instead of id lookups. These include a RecyclerView, a
 * MonitorDayChart and a Watermark from the baselib view package. Callers get an instance through
 * the static inflate or bind methods, which pass this layout's resource id to ViewDataBinding. An
 * implementing subclass then hands the found views to the protected constructor, where each final
 * field is set once.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.view.MonitorDayChart;
import com.evvelor.baselib.view.Watermark;

/**
 * Abstract, so callers depend only on these fields and static methods. The factories return an
 * implementing subclass typed as this class.
 */
public abstract class ActivityHistoryMonitorDetailBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout containers, like ctl1 to ctl4. Hiding or moving one of them also
   * affects every view nested inside it in the layout.
   */
  @NonNull
  public final ConstraintLayout clPoint1;

  @NonNull
  public final ConstraintLayout clPoint2;

  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  @NonNull
  public final ConstraintLayout ctl4;

  /**
   * The only EditText here, so the user can change its text. Read the current value back from the
   * view rather than assuming it still holds what was set.
   */
  @NonNull
  public final EditText etNote;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Plain View references, like line2 to line5, so anything beyond View methods needs a cast.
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
  public final ConstraintLayout parent;

  /**
   * A RecyclerView displays no items until an adapter is set on it, and nothing in this class sets
   * one.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as the baselib MonitorDayChart, so its own methods can be called without a cast.
   */
  @NonNull
  public final MonitorDayChart sleepChart;

  /**
   * A NestedScrollView holds a single direct child, so everything inside it scrolls as one block.
   */
  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAbdominalMovement;

  @NonNull
  public final TextView tvAbdominalMovementAvg;

  @NonNull
  public final TextView tvAwake;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvFeelingTemperature;

  @NonNull
  public final TextView tvFeelingTemperatureAvg;

  @NonNull
  public final TextView tvHourAsleep;

  @NonNull
  public final TextView tvLeftRightSide;

  @NonNull
  public final TextView tvLeftRightSidePer;

  @NonNull
  public final TextView tvLeftRightSideTime;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvMinuteAsleep;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOfflinePoorlyWorm;

  @NonNull
  public final TextView tvOfflinePoorlyWormPer;

  @NonNull
  public final TextView tvOfflinePoorlyWormTime;

  @NonNull
  public final TextView tvOnBack;

  @NonNull
  public final TextView tvOnBackPer;

  @NonNull
  public final TextView tvOnBackTime;

  @NonNull
  public final TextView tvOnStomach;

  @NonNull
  public final TextView tvOnStomachPer;

  @NonNull
  public final TextView tvOnStomachTime;

  /**
   * Despite the tv prefix, this field and the numbered tvPoint fields are AppCompatImageView, so
   * they take drawables rather than text. They are separate fields, not an indexable sequence, and
   * must be addressed one by one.
   */
  @NonNull
  public final AppCompatImageView tvPoint;

  @NonNull
  public final AppCompatImageView tvPoint1;

  @NonNull
  public final AppCompatImageView tvPoint10;

  @NonNull
  public final AppCompatImageView tvPoint2;

  @NonNull
  public final AppCompatImageView tvPoint3;

  @NonNull
  public final AppCompatImageView tvPoint4;

  @NonNull
  public final AppCompatImageView tvPoint6;

  @NonNull
  public final AppCompatImageView tvPoint7;

  @NonNull
  public final AppCompatImageView tvPoint8;

  @NonNull
  public final AppCompatImageView tvPoint9;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRem;

  @NonNull
  public final TextView tvSitUp;

  /**
   * A separate view from tvSitUp: setting text on one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvSitUp2;

  @NonNull
  public final TextView tvSitUpPer;

  @NonNull
  public final TextView tvSitUpTime;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUnit0;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  /**
   * Typed as the baselib Watermark view and, like every field here, fixed once the constructor
   * returns.
   */
  @NonNull
  public final Watermark watermark;

  /**
   * Takes the views in the same order as the fields, which sorts names as text. For example,
   * tvPoint10 comes between tvPoint1 and tvPoint2, so a subclass that passes the point views in
   * numeric order would compile but put the wrong image views into tvPoint10 and the fields after
   * it. Many parameters share a type, so the compiler cannot catch such swaps.
   */
  protected ActivityHistoryMonitorDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPoint1, ConstraintLayout clPoint2,
      ConstraintLayout ctl1, ConstraintLayout ctl2, ConstraintLayout ctl3, ConstraintLayout ctl4,
      EditText etNote, AppCompatImageView ivBack, AppCompatImageView ivShare,
      AppCompatImageView ivTop, View line1, View line2, View line3, View line4, View line5,
      ConstraintLayout parent, RecyclerView rv, MonitorDayChart sleepChart, NestedScrollView sv,
      ConstraintLayout toolbar, TextView tvAbdominalMovement, TextView tvAbdominalMovementAvg,
      TextView tvAwake, TextView tvDate, TextView tvDevice, TextView tvFeelingTemperature,
      TextView tvFeelingTemperatureAvg, TextView tvHourAsleep, TextView tvLeftRightSide,
      TextView tvLeftRightSidePer, TextView tvLeftRightSideTime, TextView tvLight,
      TextView tvMinuteAsleep, TextView tvNotification, TextView tvOffline,
      TextView tvOfflinePoorlyWorm, TextView tvOfflinePoorlyWormPer,
      TextView tvOfflinePoorlyWormTime, TextView tvOnBack, TextView tvOnBackPer,
      TextView tvOnBackTime, TextView tvOnStomach, TextView tvOnStomachPer,
      TextView tvOnStomachTime, AppCompatImageView tvPoint, AppCompatImageView tvPoint1,
      AppCompatImageView tvPoint10, AppCompatImageView tvPoint2, AppCompatImageView tvPoint3,
      AppCompatImageView tvPoint4, AppCompatImageView tvPoint6, AppCompatImageView tvPoint7,
      AppCompatImageView tvPoint8, AppCompatImageView tvPoint9, TextView tvPosition, TextView tvRem,
      TextView tvSitUp, TextView tvSitUp2, TextView tvSitUpPer, TextView tvSitUpTime,
      TextView tvSum, TextView tvUnit0, TextView tvUnit1, TextView tvUnit3, TextView tvUnit4,
      Watermark watermark) {
    // Java requires the super call first, so ViewDataBinding receives the component, root and
    // local field count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPoint1 = clPoint1;
    this.clPoint2 = clPoint2;
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.ctl4 = ctl4;
    this.etNote = etNote;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.parent = parent;
    this.rv = rv;
    this.sleepChart = sleepChart;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvAbdominalMovement = tvAbdominalMovement;
    this.tvAbdominalMovementAvg = tvAbdominalMovementAvg;
    this.tvAwake = tvAwake;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvFeelingTemperature = tvFeelingTemperature;
    this.tvFeelingTemperatureAvg = tvFeelingTemperatureAvg;
    this.tvHourAsleep = tvHourAsleep;
    this.tvLeftRightSide = tvLeftRightSide;
    this.tvLeftRightSidePer = tvLeftRightSidePer;
    this.tvLeftRightSideTime = tvLeftRightSideTime;
    this.tvLight = tvLight;
    this.tvMinuteAsleep = tvMinuteAsleep;
    this.tvNotification = tvNotification;
    this.tvOffline = tvOffline;
    this.tvOfflinePoorlyWorm = tvOfflinePoorlyWorm;
    this.tvOfflinePoorlyWormPer = tvOfflinePoorlyWormPer;
    this.tvOfflinePoorlyWormTime = tvOfflinePoorlyWormTime;
    this.tvOnBack = tvOnBack;
    this.tvOnBackPer = tvOnBackPer;
    this.tvOnBackTime = tvOnBackTime;
    this.tvOnStomach = tvOnStomach;
    this.tvOnStomachPer = tvOnStomachPer;
    this.tvOnStomachTime = tvOnStomachTime;
    this.tvPoint = tvPoint;
    this.tvPoint1 = tvPoint1;
    this.tvPoint10 = tvPoint10;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.tvPoint4 = tvPoint4;
    this.tvPoint6 = tvPoint6;
    this.tvPoint7 = tvPoint7;
    this.tvPoint8 = tvPoint8;
    this.tvPoint9 = tvPoint9;
    this.tvPosition = tvPosition;
    this.tvRem = tvRem;
    this.tvSitUp = tvSitUp;
    this.tvSitUp2 = tvSitUp2;
    this.tvSitUpPer = tvSitUpPer;
    this.tvSitUpTime = tvSitUpTime;
    this.tvSum = tvSum;
    this.tvUnit0 = tvUnit0;
    this.tvUnit1 = tvUnit1;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.watermark = watermark;
  }

  @NonNull
  public static ActivityHistoryMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. When attachToRoot is false, root only provides
    // layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so whatever component is passed, this always inflates the
    // monitor detail layout.
    return ViewDataBinding.<ActivityHistoryMonitorDetailBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_history_monitor_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null root and attach set to false. The returned root view has
    // no parent and no container layout parameters until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryMonitorDetailBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_history_monitor_detail, null, false, component);
  }

  public static ActivityHistoryMonitorDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryMonitorDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type. This assumes the view was inflated
    // from the monitor detail layout named by the id passed here.
    return (ActivityHistoryMonitorDetailBinding)bind(component, view, com.evvelor.jalrelia.R.layout.activity_history_monitor_detail);
  }
}
