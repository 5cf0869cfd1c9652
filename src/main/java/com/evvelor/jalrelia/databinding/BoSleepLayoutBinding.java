/*
 * Declares typed, non-null handles for the views of the bo_sleep_layout resource, plus the static
 * entry points that inflate or bind that layout. Subclasses fill every field through the protected
 * constructor. That constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view once. Every inflate and bind overload ends in a
 * ViewDataBinding call that names R.layout.bo_sleep_layout, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.BabySleepDayChart1;
import com.evvelor.baselib.view.CircleProgressView;
import com.evvelor.jalrelia.R;

public abstract class BoSleepLayoutBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so it keeps referring to the same
   * view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clAwakeDuration;

  @NonNull
  public final ConstraintLayout clPr;

  @NonNull
  public final ConstraintLayout clSleepDuration;

  @NonNull
  public final ConstraintLayout clSpo2;

  /**
   * sleepChart and sleepScore are typed as custom view classes from baselib rather than framework
   * widgets, so callers work with them through those types.
   */
  @NonNull
  public final BabySleepDayChart1 sleepChart;

  @NonNull
  public final CircleProgressView sleepScore;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvHourAsleep;

  @NonNull
  public final TextView tvHourAwake;

  @NonNull
  public final TextView tvMinuteAsleep;

  @NonNull
  public final TextView tvMinuteAwake;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoSleep;

  /**
   * Typed as AppCompatImageView despite the tv prefix. Each of the four numbered point views pairs
   * with a TextView hint field of the same number.
   */
  @NonNull
  public final AppCompatImageView tvPoint0;

  @NonNull
  public final TextView tvPoint0Hint;

  @NonNull
  public final AppCompatImageView tvPoint1;

  @NonNull
  public final TextView tvPoint1Hint;

  @NonNull
  public final AppCompatImageView tvPoint2;

  @NonNull
  public final TextView tvPoint2Hint;

  @NonNull
  public final AppCompatImageView tvPoint3;

  @NonNull
  public final TextView tvPoint3Hint;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvSleepTag;

  @NonNull
  public final TextView tvSpo2;

  @NonNull
  public final TextView tvUnit0;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  /**
   * A subclass must pass the views in exactly this parameter order, since each is stored straight
   * into the field of the same name. _localFieldCount tells ViewDataBinding how many fields will
   * be observed; this layout's implementation passes zero.
   */
  protected BoSleepLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAwakeDuration, ConstraintLayout clPr, ConstraintLayout clSleepDuration,
      ConstraintLayout clSpo2, BabySleepDayChart1 sleepChart, CircleProgressView sleepScore,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvHourAsleep,
      TextView tvHourAwake, TextView tvMinuteAsleep, TextView tvMinuteAwake, TextView tvNoData,
      TextView tvNoSleep, AppCompatImageView tvPoint0, TextView tvPoint0Hint,
      AppCompatImageView tvPoint1, TextView tvPoint1Hint, AppCompatImageView tvPoint2,
      TextView tvPoint2Hint, AppCompatImageView tvPoint3, TextView tvPoint3Hint, TextView tvPr,
      TextView tvSleepTag, TextView tvSpo2, TextView tvUnit0, TextView tvUnit1, TextView tvUnit2,
      TextView tvUnit3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAwakeDuration = clAwakeDuration;
    this.clPr = clPr;
    this.clSleepDuration = clSleepDuration;
    this.clSpo2 = clSpo2;
    this.sleepChart = sleepChart;
    this.sleepScore = sleepScore;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvHourAsleep = tvHourAsleep;
    this.tvHourAwake = tvHourAwake;
    this.tvMinuteAsleep = tvMinuteAsleep;
    this.tvMinuteAwake = tvMinuteAwake;
    this.tvNoData = tvNoData;
    this.tvNoSleep = tvNoSleep;
    this.tvPoint0 = tvPoint0;
    this.tvPoint0Hint = tvPoint0Hint;
    this.tvPoint1 = tvPoint1;
    this.tvPoint1Hint = tvPoint1Hint;
    this.tvPoint2 = tvPoint2;
    this.tvPoint2Hint = tvPoint2Hint;
    this.tvPoint3 = tvPoint3;
    this.tvPoint3Hint = tvPoint3Hint;
    this.tvPr = tvPr;
    this.tvSleepTag = tvSleepTag;
    this.tvSpo2 = tvSpo2;
    this.tvUnit0 = tvUnit0;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
  }

  /**
   * Uses the default component. With attachToRoot false, the inflated view is not added to root.
   */
  @NonNull
  public static BoSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload delegates here. inflateInternal inflates R.layout.bo_sleep_layout
   * and returns the binding built for it.
   */
  @Deprecated
  @NonNull
  public static BoSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BoSleepLayoutBinding>inflateInternal(inflater, R.layout.bo_sleep_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BoSleepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated view is neither attached nor given layout parameters from
   * a container.
   */
  @Deprecated
  @NonNull
  public static BoSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BoSleepLayoutBinding>inflateInternal(inflater, R.layout.bo_sleep_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static BoSleepLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoSleepLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast assumes the result
    // is this type.
    return (BoSleepLayoutBinding)bind(component, view, R.layout.bo_sleep_layout);
  }
}
