/*
 * Holds typed, final references to the views of the layout R.layout.fragment_bpm_ble_dashboard,
 * together with the static factories that create them. The inflate overloads build that layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already
 * inflated. Either way the result is a subclass instance whose constructor assigns each field
 * once, after which callers read the fields directly. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so a custom component enters only through the
 * deprecated forms.
 */
package com.evvelor.jalrelia.databinding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.baselib.dialog.BeProgressBarWithNumber;
import com.evvelor.jalrelia.R;

/**
 * Abstract: it declares the fields and factories that callers hold, while the subclass supplies
 * view mapping and rebinding.
 */
public abstract class FragmentBpmBleDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout beClBpResultError;

  @NonNull
  public final LinearLayout beLlBpResultError;

  @NonNull
  public final LinearLayout beLlBpResultErrorCode;

  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final RelativeLayout beRlBpMeasuring;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bpAxis;

  @NonNull
  public final TextView bpDeviceStateBpMeasuringTips;

  @NonNull
  public final ProgressBar bpMeasuringValueBar;

  /**
   * Both progress fields use a widget class from baselib, so the layout must declare that same
   * class for the subclass cast to succeed.
   */
  @NonNull
  public final BeProgressBarWithNumber bpwProgress01;

  @NonNull
  public final BeProgressBarWithNumber bpwProgress02;

  @NonNull
  public final ConstraintLayout clReadyBpContainer;

  /**
   * Not a View but the binding of an included layout; it owns its own views and pending bindings,
   * so callers reach them through that binding's fields.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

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
  public final LinearLayout llBpMeasuringBpValue;

  @NonNull
  public final LinearLayout llMeasuringX3;

  @NonNull
  public final LinearLayout llReadyBpContainer;

  @NonNull
  public final TextView tvBpMeasuringBpValue;

  @NonNull
  public final TextView tvBpMeasuringTipsMsg;

  @NonNull
  public final TextView tvBpMeasuringTipsTitle;

  @NonNull
  public final TextView tvBpMeasuringValueUnit;

  @NonNull
  public final TextView tvBpResultErrorInfo;

  @NonNull
  public final TextView tvBpResultErrorTitle;

  @NonNull
  public final TextView tvBpUnit;

  @NonNull
  public final TextView tvBpmResultErrorCode;

  @NonNull
  public final TextView tvMoreNoteBp;

  /**
   * Each view parameter is stored unchanged in its same-named final field; _localFieldCount tells
   * the base class how many observable fields the subclass tracks, which is 1 in the subclass
   * shown.
   */
  protected FragmentBpmBleDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout beClBpResultError, LinearLayout beLlBpResultError,
      LinearLayout beLlBpResultErrorCode, AppCompatImageView beLogo,
      RelativeLayout beRlBpMeasuring, View bpAxis, TextView bpDeviceStateBpMeasuringTips,
      ProgressBar bpMeasuringValueBar, BeProgressBarWithNumber bpwProgress01,
      BeProgressBarWithNumber bpwProgress02, ConstraintLayout clReadyBpContainer,
      BaseDashboardTopLayoutBinding deviceManager, ImageView ivBpResultErrorInfo,
      ImageView ivBpStep01, ImageView ivBpStep02, ImageView ivBpStep03, ImageView ivIntroReadyBp,
      LinearLayout llBpMeasuringBpValue, LinearLayout llMeasuringX3,
      LinearLayout llReadyBpContainer, TextView tvBpMeasuringBpValue,
      TextView tvBpMeasuringTipsMsg, TextView tvBpMeasuringTipsTitle,
      TextView tvBpMeasuringValueUnit, TextView tvBpResultErrorInfo,
      TextView tvBpResultErrorTitle, TextView tvBpUnit, TextView tvBpmResultErrorCode,
      TextView tvMoreNoteBp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beClBpResultError = beClBpResultError;
    this.beLlBpResultError = beLlBpResultError;
    this.beLlBpResultErrorCode = beLlBpResultErrorCode;
    this.beLogo = beLogo;
    this.beRlBpMeasuring = beRlBpMeasuring;
    this.bpAxis = bpAxis;
    this.bpDeviceStateBpMeasuringTips = bpDeviceStateBpMeasuringTips;
    this.bpMeasuringValueBar = bpMeasuringValueBar;
    this.bpwProgress01 = bpwProgress01;
    this.bpwProgress02 = bpwProgress02;
    this.clReadyBpContainer = clReadyBpContainer;
    this.deviceManager = deviceManager;
    this.ivBpResultErrorInfo = ivBpResultErrorInfo;
    this.ivBpStep01 = ivBpStep01;
    this.ivBpStep02 = ivBpStep02;
    this.ivBpStep03 = ivBpStep03;
    this.ivIntroReadyBp = ivIntroReadyBp;
    this.llBpMeasuringBpValue = llBpMeasuringBpValue;
    this.llMeasuringX3 = llMeasuringX3;
    this.llReadyBpContainer = llReadyBpContainer;
    this.tvBpMeasuringBpValue = tvBpMeasuringBpValue;
    this.tvBpMeasuringTipsMsg = tvBpMeasuringTipsMsg;
    this.tvBpMeasuringTipsTitle = tvBpMeasuringTipsTitle;
    this.tvBpMeasuringValueUnit = tvBpMeasuringValueUnit;
    this.tvBpResultErrorInfo = tvBpResultErrorInfo;
    this.tvBpResultErrorTitle = tvBpResultErrorTitle;
    this.tvBpUnit = tvBpUnit;
    this.tvBpmResultErrorCode = tvBpmResultErrorCode;
    this.tvMoreNoteBp = tvMoreNoteBp;
  }

  @NonNull
  public static FragmentBpmBleDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attachment, so the root's
    // layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBpmBleDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the binding's root view comes back detached
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentBpmBleDashboardBinding>inflateInternal(inflater, R.layout.fragment_bpm_ble_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentBpmBleDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated root to root, which must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBpmBleDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the one layout id, which keeps this binding type paired
    // with its layout resource.
    return ViewDataBinding.<FragmentBpmBleDashboardBinding>inflateInternal(inflater, R.layout.fragment_bpm_ble_dashboard, root, attachToRoot, component);
  }

  public static FragmentBpmBleDashboardBinding bind(@NonNull View view) {
    // For a view inflated by other means, such as a plain LayoutInflater; uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBpmBleDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view and layout id; the cast assumes the view
    // really was inflated from fragment_bpm_ble_dashboard.
    return (FragmentBpmBleDashboardBinding)bind(component, view, R.layout.fragment_bpm_ble_dashboard);
  }
}
