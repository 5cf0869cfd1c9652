/*
 * Keeps typed references to the eleven id-carrying views of layout_baby_sleep_clip_setting and
 * supplies static factories that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in the base bind call, both with
 * R.layout.layout_baby_sleep_clip_setting, so the caller gets a binding whose fields already point
 * at the views. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * while the deprecated ones take the component from the caller. The fields are final and are
 * assigned once, in the protected constructor that a concrete subclass calls after it has found
 * the views.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.device.R;

/**
 * View references for layout_baby_sleep_clip_setting, one final field for each view with an id.
 */
public abstract class LayoutBabySleepClipSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView4;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView5;

  @NonNull
  public final android.widget.RelativeLayout deviceOffline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iv1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iv2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iv3;

  @NonNull
  public final android.widget.RelativeLayout rlProneSleeping;

  @NonNull
  public final android.widget.RelativeLayout rlRespiration;

  @NonNull
  public final android.widget.RelativeLayout rlTemperature;

  /**
   * Both switches are ViSwitch views from com.evvelor.baselib rather than platform widgets, so
   * their state and listener methods are those of that class.
   */
  @NonNull
  public final com.evvelor.baselib.view.ViSwitch vsIndicatorLight;

  @NonNull
  public final com.evvelor.baselib.view.ViSwitch vsOffline;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields; the view arguments must be the views already found in the inflated tree, because the
   * final fields cannot be reassigned afterwards.
   */
  protected LayoutBabySleepClipSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, RelativeLayout deviceOffline, AppCompatImageView iv1, AppCompatImageView iv2, AppCompatImageView iv3, RelativeLayout rlProneSleeping, RelativeLayout rlRespiration, RelativeLayout rlTemperature, ViSwitch vsIndicatorLight, ViSwitch vsOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.deviceOffline = deviceOffline;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.rlProneSleeping = rlProneSleeping;
    this.rlRespiration = rlRespiration;
    this.rlTemperature = rlTemperature;
    this.vsIndicatorLight = vsIndicatorLight;
    this.vsOffline = vsOffline;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the new hierarchy is added to root, with
   * false root only supplies layout parameters, and a null root gives neither.
   */
  @NonNull
  public static LayoutBabySleepClipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBabySleepClipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBabySleepClipSettingBinding>inflateInternal(inflater, R.layout.layout_baby_sleep_clip_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static LayoutBabySleepClipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBabySleepClipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBabySleepClipSettingBinding>inflateInternal(inflater, R.layout.layout_baby_sleep_clip_setting, null, false, component);
  }

  /**
   * Use this for a view already inflated from layout_baby_sleep_clip_setting: it binds that view
   * instead of creating a new hierarchy.
   */
  public static LayoutBabySleepClipSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBabySleepClipSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutBabySleepClipSettingBinding)bind(component, view, R.layout.layout_baby_sleep_clip_setting);
  }
}
