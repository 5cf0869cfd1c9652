/*
 * Declares the 29 typed handles for a recording dashboard layout, along with the static inflate
 * and bind entry points that produce them. Twenty-seven of the handles are views and two are
 * bindings of included layouts. Every field is final and set once by the protected constructor,
 * which a concrete subclass calls with entries taken from the inflated tree. Overloads that take
 * no component argument fall back to DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal or bind with the fixed fragment_ckpro_dashboard resource.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.measure.oxy.widget.Spo2View;
import com.evvelor.jalrelia.R;

public abstract class FragmentCkproDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPb;

  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final ConstraintLayout clStartRecord;

  /**
   * A binding for an included layout rather than a view, so its inner views are reached through
   * its own fields.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final TextView ecgText;

  /**
   * Also an included layout's binding, not a plain view.
   */
  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final AppCompatTextView hr;

  @NonNull
  public final ImageView ivOxyMeasuring;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final AppCompatImageView ivRedHeart;

  @NonNull
  public final ImageView ivStartRecord;

  @NonNull
  public final LinearLayout llRealtimeLayout;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView oxyDashboardSpo2ValuePercent;

  /**
   * A custom widget from the oxy measurement module, unlike the stock views around it.
   */
  @NonNull
  public final Spo2View oxySpo2View;

  @NonNull
  public final RelativeLayout oxyViewContainer;

  /**
   * A ProgressBar held as its own handle, separate from the ConstraintLayout clPb.
   */
  @NonNull
  public final ProgressBar pbSpo2Values;

  @NonNull
  public final ConstraintLayout rlEcg;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  @NonNull
  public final TextView tvBtnRuler;

  @NonNull
  public final AppCompatTextView tvOxyDashboardPi;

  @NonNull
  public final AppCompatTextView tvOxyDashboardSpo2;

  @NonNull
  public final TextView tvOxyRecordingTime;

  @NonNull
  public final TextView tvPiUnit;

  @NonNull
  public final AppCompatTextView tvPiValue;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final AppCompatTextView tvSpo2Value;

  @NonNull
  public final AppCompatTextView tvStartRecord;

  /**
   * The parameters appear in alphabetical order of field name, so a subclass has to pass its slot
   * entries in that order, not in layout order; _localFieldCount says how many fields the
   * superclass will observe.
   */
  protected FragmentCkproDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPb, ConstraintLayout clRecording,
      ConstraintLayout clStartRecord, BaseDashboardTopLayoutBinding deviceManager,
      TextView ecgText, GeneralGuideLayoutBinding generalGuideLayout, AppCompatTextView hr,
      ImageView ivOxyMeasuring, ImageView ivRecording, AppCompatImageView ivRedHeart,
      ImageView ivStartRecord, LinearLayout llRealtimeLayout, AppCompatImageView logo,
      AppCompatTextView oxyDashboardSpo2ValuePercent, Spo2View oxySpo2View,
      RelativeLayout oxyViewContainer, ProgressBar pbSpo2Values, ConstraintLayout rlEcg,
      RelativeLayout rlWave, RelativeLayout rlWaveBkg, TextView tvBtnRuler,
      AppCompatTextView tvOxyDashboardPi, AppCompatTextView tvOxyDashboardSpo2,
      TextView tvOxyRecordingTime, TextView tvPiUnit, AppCompatTextView tvPiValue,
      TextView tvRecordingTime, AppCompatTextView tvSpo2Value, AppCompatTextView tvStartRecord) {
    // The superclass records the component, root and field count before any field below is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPb = clPb;
    this.clRecording = clRecording;
    this.clStartRecord = clStartRecord;
    this.deviceManager = deviceManager;
    this.ecgText = ecgText;
    this.generalGuideLayout = generalGuideLayout;
    this.hr = hr;
    this.ivOxyMeasuring = ivOxyMeasuring;
    this.ivRecording = ivRecording;
    this.ivRedHeart = ivRedHeart;
    this.ivStartRecord = ivStartRecord;
    this.llRealtimeLayout = llRealtimeLayout;
    this.logo = logo;
    this.oxyDashboardSpo2ValuePercent = oxyDashboardSpo2ValuePercent;
    this.oxySpo2View = oxySpo2View;
    this.oxyViewContainer = oxyViewContainer;
    this.pbSpo2Values = pbSpo2Values;
    this.rlEcg = rlEcg;
    this.rlWave = rlWave;
    this.rlWaveBkg = rlWaveBkg;
    this.tvBtnRuler = tvBtnRuler;
    this.tvOxyDashboardPi = tvOxyDashboardPi;
    this.tvOxyDashboardSpo2 = tvOxyDashboardSpo2;
    this.tvOxyRecordingTime = tvOxyRecordingTime;
    this.tvPiUnit = tvPiUnit;
    this.tvPiValue = tvPiValue;
    this.tvRecordingTime = tvRecordingTime;
    this.tvSpo2Value = tvSpo2Value;
    this.tvStartRecord = tvStartRecord;
  }

  @NonNull
  public static FragmentCkproDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCkproDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentCkproDashboardBinding>inflateInternal(inflater, R.layout.fragment_ckpro_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCkproDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCkproDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to place the returned root in a
    // hierarchy.
    return ViewDataBinding.<FragmentCkproDashboardBinding>inflateInternal(inflater, R.layout.fragment_ckpro_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentCkproDashboardBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCkproDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view is the root of fragment_ckpro_dashboard.
    return (FragmentCkproDashboardBinding)bind(component, view, R.layout.fragment_ckpro_dashboard);
  }
}
