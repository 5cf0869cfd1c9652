/*
 * Exposes thirty-five views of the bbsm_s3_dashboard_layout layout as public final fields: eight
 * ConstraintLayouts, three ProgressBars, one CircularIndicatorView, four AppCompatImageViews and
 * nineteen TextViews. Callers get an instance in one of two ways. inflate builds the views from
 * the layout resource, and bind wraps a view that was already inflated from it. Both paths go
 * through ViewDataBinding, which returns a concrete subclass that passes the found views into the
 * protected constructor. Each field is set once there and is never reassigned.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.measure.oxy.widget.CircularIndicatorView;
import com.evvelor.jalrelia.R;

public abstract class BbsmS3DashboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAwakeDuration;

  @NonNull
  public final ConstraintLayout clDeepSleepDuration;

  @NonNull
  public final ConstraintLayout clLightSleepDuration;

  @NonNull
  public final ConstraintLayout clMotion;

  @NonNull
  public final ConstraintLayout clPr;

  @NonNull
  public final ConstraintLayout clSpo2;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final ConstraintLayout clWake;

  @NonNull
  public final ProgressBar proAwake;

  @NonNull
  public final ProgressBar proDeepSleep;

  @NonNull
  public final ProgressBar proLightSleep;

  /**
   * Typed as the custom CircularIndicatorView rather than a platform widget, so its own methods
   * can be called without a cast.
   */
  @NonNull
  public final CircularIndicatorView sleepView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAwake;

  @NonNull
  public final TextView tvAwakeDuration;

  @NonNull
  public final TextView tvAwakeTag;

  @NonNull
  public final TextView tvDeepDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLightduration;

  @NonNull
  public final TextView tvMetrics;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final TextView tvMotionTag;

  /**
   * Holds an image view despite the tv prefix, as do tvPointDeep, tvPointLight and tvStateHint, so
   * TextView setters do not apply to these four.
   */
  @NonNull
  public final AppCompatImageView tvPointAwake;

  @NonNull
  public final AppCompatImageView tvPointDeep;

  @NonNull
  public final AppCompatImageView tvPointLight;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvPrTag;

  @NonNull
  public final TextView tvSleepState;

  @NonNull
  public final TextView tvSpo2;

  @NonNull
  public final TextView tvSpo2Tag;

  @NonNull
  public final TextView tvSpo2Unit;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final AppCompatImageView tvStateHint;

  /**
   * Many parameters share a type (nineteen TextViews, eight ConstraintLayouts), so a subclass that
   * passes two of them in swapped order still compiles but wires the wrong views; this parameter
   * order is the contract the subclass must follow.
   */
  protected BbsmS3DashboardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAwakeDuration, ConstraintLayout clDeepSleepDuration,
      ConstraintLayout clLightSleepDuration, ConstraintLayout clMotion, ConstraintLayout clPr,
      ConstraintLayout clSpo2, ConstraintLayout clState, ConstraintLayout clWake,
      ProgressBar proAwake, ProgressBar proDeepSleep, ProgressBar proLightSleep,
      CircularIndicatorView sleepView, TextView tv1, TextView tv2, TextView tv3, TextView tvAwake,
      TextView tvAwakeDuration, TextView tvAwakeTag, TextView tvDeepDuration, TextView tvDuration,
      TextView tvLightduration, TextView tvMetrics, TextView tvMotion, TextView tvMotionTag,
      AppCompatImageView tvPointAwake, AppCompatImageView tvPointDeep,
      AppCompatImageView tvPointLight, TextView tvPr, TextView tvPrTag, TextView tvSleepState,
      TextView tvSpo2, TextView tvSpo2Tag, TextView tvSpo2Unit, TextView tvState,
      AppCompatImageView tvStateHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAwakeDuration = clAwakeDuration;
    this.clDeepSleepDuration = clDeepSleepDuration;
    this.clLightSleepDuration = clLightSleepDuration;
    this.clMotion = clMotion;
    this.clPr = clPr;
    this.clSpo2 = clSpo2;
    this.clState = clState;
    this.clWake = clWake;
    this.proAwake = proAwake;
    this.proDeepSleep = proDeepSleep;
    this.proLightSleep = proLightSleep;
    this.sleepView = sleepView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAwake = tvAwake;
    this.tvAwakeDuration = tvAwakeDuration;
    this.tvAwakeTag = tvAwakeTag;
    this.tvDeepDuration = tvDeepDuration;
    this.tvDuration = tvDuration;
    this.tvLightduration = tvLightduration;
    this.tvMetrics = tvMetrics;
    this.tvMotion = tvMotion;
    this.tvMotionTag = tvMotionTag;
    this.tvPointAwake = tvPointAwake;
    this.tvPointDeep = tvPointDeep;
    this.tvPointLight = tvPointLight;
    this.tvPr = tvPr;
    this.tvPrTag = tvPrTag;
    this.tvSleepState = tvSleepState;
    this.tvSpo2 = tvSpo2;
    this.tvSpo2Tag = tvSpo2Tag;
    this.tvSpo2Unit = tvSpo2Unit;
    this.tvState = tvState;
    this.tvStateHint = tvStateHint;
  }

  @NonNull
  public static BbsmS3DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that takes the default component from DataBindingUtil and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbsmS3DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflation: when attachToRoot is true the inflated
    // layout is added to root, and root also supplies layout parameters for the top view.
    return ViewDataBinding.<BbsmS3DashboardLayoutBinding>inflateInternal(inflater, R.layout.bbsm_s3_dashboard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BbsmS3DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that will attach the view themselves; it reaches inflateInternal with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbsmS3DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the layout's top element take effect only
    // once the caller adds the view to a container.
    return ViewDataBinding.<BbsmS3DashboardLayoutBinding>inflateInternal(inflater, R.layout.bbsm_s3_dashboard_layout, null, false, component);
  }

  @NonNull
  public static BbsmS3DashboardLayoutBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere; the default component is supplied as in
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbsmS3DashboardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bbsm_s3_dashboard_layout for the cast to hold, because the lookup is
    // keyed by that layout id.
    return (BbsmS3DashboardLayoutBinding)bind(component, view, R.layout.bbsm_s3_dashboard_layout);
  }
}
