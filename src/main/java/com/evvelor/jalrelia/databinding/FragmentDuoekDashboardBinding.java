/*
 * Holds typed, final references to the views of the duoek dashboard layout, including two included
 * layouts that are exposed as their own bindings. It also offers static factories that inflate or
 * bind fragment_duoek_dashboard. Every factory passes that one layout id to the data binding
 * library, and the overloads without a component use DataBindingUtil's default component. A
 * subclass supplies all the references through the protected constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.baselib.view.HorizontalProgressBar;
import com.evvelor.jalrelia.R;

/**
 * It is abstract because a concrete subclass locates the views and handles rebinding and
 * observation.
 */
public abstract class FragmentDuoekDashboardBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalProgressBar beEcgProgressBar;

  @NonNull
  public final ConstraintLayout beLlEcgMeasuringHr;

  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final ConstraintLayout beRlEcgMeasuring;

  @NonNull
  public final ConstraintLayout clReadyEcgContainer;

  /**
   * The included top layout is held as a binding rather than a view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  /**
   * The included guide layout is likewise held as its own binding.
   */
  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final TextView hr;

  @NonNull
  public final AppCompatImageView ivDashboardHintImage;

  @NonNull
  public final ImageView ivEcgMeasuring;

  @NonNull
  public final ImageView ivRedHeart;

  @NonNull
  public final RelativeLayout rlHr;

  @NonNull
  public final RelativeLayout rlHrBkg;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  @NonNull
  public final TextView tvBtnRuler;

  @NonNull
  public final AppCompatTextView tvDashboardHands;

  @NonNull
  public final AppCompatTextView tvDashboardHint;

  @NonNull
  public final TextView tvEcgRecordingTime;

  @NonNull
  public final AppCompatTextView tvMoreNote;

  /**
   * The argument order must match the order a subclass passes its located views in.
   * _localFieldCount goes straight to the base class.
   */
  protected FragmentDuoekDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalProgressBar beEcgProgressBar,
      ConstraintLayout beLlEcgMeasuringHr, AppCompatImageView beLogo, ConstraintLayout beRlEcgMeasuring,
      ConstraintLayout clReadyEcgContainer, BaseDashboardTopLayoutBinding deviceManager,
      GeneralGuideLayoutBinding generalGuideLayout, TextView hr,
      AppCompatImageView ivDashboardHintImage, ImageView ivEcgMeasuring, ImageView ivRedHeart,
      RelativeLayout rlHr, RelativeLayout rlHrBkg, RelativeLayout rlWave,
      RelativeLayout rlWaveBkg, TextView tvBtnRuler, AppCompatTextView tvDashboardHands,
      AppCompatTextView tvDashboardHint, TextView tvEcgRecordingTime,
      AppCompatTextView tvMoreNote) {
    // The base class must be set up before any field is assigned; Java requires the super call to
    // come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.beEcgProgressBar = beEcgProgressBar;
    this.beLlEcgMeasuringHr = beLlEcgMeasuringHr;
    this.beLogo = beLogo;
    this.beRlEcgMeasuring = beRlEcgMeasuring;
    this.clReadyEcgContainer = clReadyEcgContainer;
    // Included bindings are stored like plain views. Nothing in this constructor registers them
    // for rebinding.
    this.deviceManager = deviceManager;
    this.generalGuideLayout = generalGuideLayout;
    this.hr = hr;
    this.ivDashboardHintImage = ivDashboardHintImage;
    this.ivEcgMeasuring = ivEcgMeasuring;
    this.ivRedHeart = ivRedHeart;
    this.rlHr = rlHr;
    this.rlHrBkg = rlHrBkg;
    this.rlWave = rlWave;
    this.rlWaveBkg = rlWaveBkg;
    this.tvBtnRuler = tvBtnRuler;
    this.tvDashboardHands = tvDashboardHands;
    this.tvDashboardHint = tvDashboardHint;
    this.tvEcgRecordingTime = tvEcgRecordingTime;
    this.tvMoreNote = tvMoreNote;
  }

  @NonNull
  public static FragmentDuoekDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Attachment to root happens only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDuoekDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_duoek_dashboard with root supplying layout parameters and returns its
    // binding.
    return ViewDataBinding.<FragmentDuoekDashboardBinding>inflateInternal(inflater, R.layout.fragment_duoek_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDuoekDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDuoekDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must place the returned root view into a
    // hierarchy.
    return ViewDataBinding.<FragmentDuoekDashboardBinding>inflateInternal(inflater, R.layout.fragment_duoek_dashboard, null, false, component);
  }

  public static FragmentDuoekDashboardBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDuoekDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it, so the view must come from
    // fragment_duoek_dashboard.
    return (FragmentDuoekDashboardBinding)bind(component, view, R.layout.fragment_duoek_dashboard);
  }
}
