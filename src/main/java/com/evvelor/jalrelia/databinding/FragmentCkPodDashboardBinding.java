/*
 * Holds typed, final references to the views of R.layout.fragment_ck_pod_dashboard, including the
 * PrView, Spo2View and TempView widgets and two nested bindings for included layouts. The static
 * inflate overloads build the tree through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a tree that is already inflated. Either way a subclass constructor assigns each field once,
 * after which callers read the fields directly. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.measure.oxy.widget.PrView;
import com.evvelor.measure.oxy.widget.Spo2View;
import com.evvelor.measure.oxy.widget.TempView;
import com.evvelor.jalrelia.R;

/**
 * Abstract: the subclass supplies view mapping and rebinding, while callers hold this type.
 */
public abstract class FragmentCkPodDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView alarmIcon;

  /**
   * Barrier is a ConstraintLayout helper that only positions other views; it draws no content of
   * its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final LinearLayout ckPodRealtimeLayout;

  @NonNull
  public final TextView dashTimerVal;

  /**
   * This field and generalGuideLayout are bindings rather than views; each one manages the views
   * of its own included layout.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group groupAlarm;

  @NonNull
  public final AppCompatTextView oxyDashboardSpo2ValuePercent;

  @NonNull
  public final AppCompatTextView oxyDashboardTemperature;

  /**
   * These widget types come from the measure module, so the layout must declare the same classes
   * for these fields to be filled.
   */
  @NonNull
  public final PrView oxyPrView;

  @NonNull
  public final Spo2View oxySpo2View;

  @NonNull
  public final TempView tempView;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final AppCompatTextView tvOxyDashboardPi;

  @NonNull
  public final AppCompatTextView tvOxyDashboardPr;

  @NonNull
  public final AppCompatTextView tvOxyDashboardPrUnit;

  @NonNull
  public final AppCompatTextView tvOxyDashboardSpo2;

  @NonNull
  public final TextView tvPiUnit;

  @NonNull
  public final AppCompatTextView tvPiValue;

  @NonNull
  public final AppCompatTextView tvPrValue;

  @NonNull
  public final AppCompatTextView tvSpo2Value;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvTempUnit;

  /**
   * Each view parameter is stored unchanged in its same-named final field; _localFieldCount is
   * passed through so the base class can size its tracking of observed fields.
   */
  protected FragmentCkPodDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView alarmIcon, Barrier barrier,
      AppCompatImageView beLogo, LinearLayout ckPodRealtimeLayout, TextView dashTimerVal,
      BaseDashboardTopLayoutBinding deviceManager, GeneralGuideLayoutBinding generalGuideLayout,
      Group groupAlarm, AppCompatTextView oxyDashboardSpo2ValuePercent,
      AppCompatTextView oxyDashboardTemperature, PrView oxyPrView, Spo2View oxySpo2View,
      TempView tempView, TextView textView28, AppCompatTextView tvOxyDashboardPi,
      AppCompatTextView tvOxyDashboardPr, AppCompatTextView tvOxyDashboardPrUnit,
      AppCompatTextView tvOxyDashboardSpo2, TextView tvPiUnit, AppCompatTextView tvPiValue,
      AppCompatTextView tvPrValue, AppCompatTextView tvSpo2Value, TextView tvState,
      AppCompatTextView tvTemp, AppCompatTextView tvTempUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmIcon = alarmIcon;
    this.barrier = barrier;
    this.beLogo = beLogo;
    this.ckPodRealtimeLayout = ckPodRealtimeLayout;
    this.dashTimerVal = dashTimerVal;
    this.deviceManager = deviceManager;
    this.generalGuideLayout = generalGuideLayout;
    this.groupAlarm = groupAlarm;
    this.oxyDashboardSpo2ValuePercent = oxyDashboardSpo2ValuePercent;
    this.oxyDashboardTemperature = oxyDashboardTemperature;
    this.oxyPrView = oxyPrView;
    this.oxySpo2View = oxySpo2View;
    this.tempView = tempView;
    this.textView28 = textView28;
    this.tvOxyDashboardPi = tvOxyDashboardPi;
    this.tvOxyDashboardPr = tvOxyDashboardPr;
    this.tvOxyDashboardPrUnit = tvOxyDashboardPrUnit;
    this.tvOxyDashboardSpo2 = tvOxyDashboardSpo2;
    this.tvPiUnit = tvPiUnit;
    this.tvPiValue = tvPiValue;
    this.tvPrValue = tvPrValue;
    this.tvSpo2Value = tvSpo2Value;
    this.tvState = tvState;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
  }

  @NonNull
  public static FragmentCkPodDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attachment, so the root view comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCkPodDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the one layout this type stands for, with root null and attachToRoot false.
    return ViewDataBinding.<FragmentCkPodDashboardBinding>inflateInternal(inflater, R.layout.fragment_ck_pod_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentCkPodDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null, as LayoutInflater requires.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCkPodDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, which keeps the layout id and this binding type paired.
    return ViewDataBinding.<FragmentCkPodDashboardBinding>inflateInternal(inflater, R.layout.fragment_ck_pod_dashboard, root, attachToRoot, component);
  }

  public static FragmentCkPodDashboardBinding bind(@NonNull View view) {
    // Wraps a view inflated by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCkPodDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ck_pod_dashboard.
    return (FragmentCkPodDashboardBinding)bind(component, view, R.layout.fragment_ck_pod_dashboard);
  }
}
