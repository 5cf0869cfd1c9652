/*
 * Declares the view fields of bp3_ecg_layout and the static inflate and bind entry points that
 * produce a binding for it. Overloads without a component fetch DataBindingUtil's default one and
 * forward to deprecated twins, which pass R.layout.bp3_ecg_layout to ViewDataBinding to build the
 * implementing subclass.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.HorizontalProgressBar;
import com.evvelor.jalrelia.R;

/**
 * Every field is final and set only by the constructor; beEcgProgressBar has the base library's
 * HorizontalProgressBar type, so the view there must be of that class.
 */
public abstract class Bp3EcgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalProgressBar beEcgProgressBar;

  @NonNull
  public final TextView beTvEcgMeasuringHr;

  @NonNull
  public final TextView beTvEcgMeasuringWarnMsg;

  @NonNull
  public final TextView beTvEcgMeasuringWarnTitle;

  @NonNull
  public final TextView btvEcgMeasuring;

  @NonNull
  public final ConstraintLayout ecgGuide;

  @NonNull
  public final TextView ecgLabel;

  @NonNull
  public final ConstraintLayout ecgMeasure;

  @NonNull
  public final TextView ecgTag;

  @NonNull
  public final ImageView ivEcgGuide;

  @NonNull
  public final ImageView ivEcgMeasuring;

  @NonNull
  public final ImageView ivRedHeart;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  @NonNull
  public final TextView tvBtnRuler;

  @NonNull
  public final TextView tvEcgTip;

  /**
   * The view parameters run in alphabetical order of field name, and _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  protected Bp3EcgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalProgressBar beEcgProgressBar, TextView beTvEcgMeasuringHr,
      TextView beTvEcgMeasuringWarnMsg, TextView beTvEcgMeasuringWarnTitle,
      TextView btvEcgMeasuring, ConstraintLayout ecgGuide, TextView ecgLabel,
      ConstraintLayout ecgMeasure, TextView ecgTag, ImageView ivEcgGuide, ImageView ivEcgMeasuring,
      ImageView ivRedHeart, RelativeLayout rlWave, RelativeLayout rlWaveBkg, TextView tvBtnRuler,
      TextView tvEcgTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beEcgProgressBar = beEcgProgressBar;
    this.beTvEcgMeasuringHr = beTvEcgMeasuringHr;
    this.beTvEcgMeasuringWarnMsg = beTvEcgMeasuringWarnMsg;
    this.beTvEcgMeasuringWarnTitle = beTvEcgMeasuringWarnTitle;
    this.btvEcgMeasuring = btvEcgMeasuring;
    this.ecgGuide = ecgGuide;
    this.ecgLabel = ecgLabel;
    this.ecgMeasure = ecgMeasure;
    this.ecgTag = ecgTag;
    this.ivEcgGuide = ivEcgGuide;
    this.ivEcgMeasuring = ivEcgMeasuring;
    this.ivRedHeart = ivRedHeart;
    this.rlWave = rlWave;
    this.rlWaveBkg = rlWaveBkg;
    this.tvBtnRuler = tvBtnRuler;
    this.tvEcgTip = tvEcgTip;
  }

  /**
   * With attachToRoot false the parent only lends layout parameters; with true the inflated root
   * is also added to it.
   */
  @NonNull
  public static Bp3EcgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Bp3EcgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Bp3EcgLayoutBinding>inflateInternal(inflater, R.layout.bp3_ecg_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root take effect only after the caller
   * adds it to one.
   */
  @NonNull
  public static Bp3EcgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Bp3EcgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Bp3EcgLayoutBinding>inflateInternal(inflater, R.layout.bp3_ecg_layout, null, false, component);
  }

  /**
   * Binds a view tree already inflated from bp3_ecg_layout rather than inflating a new one.
   */
  public static Bp3EcgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Bp3EcgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Bp3EcgLayoutBinding)bind(component, view, R.layout.bp3_ecg_layout);
  }
}
