/*
 * Declares the typed view references of the data-share platform screen and the static factories
 * that produce an instance. inflate builds a new tree from R.layout.activity_data_share_platform,
 * and bind wraps a tree that already exists. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and calls a deprecated overload, which hands the layout id
 * to ViewDataBinding. The concrete ActivityDataSharePlatformBindingImpl calls the protected
 * constructor with every field taken from its mapped slot array.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.user.R;

/**
 * View references for activity_data_share_platform, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityDataSharePlatformBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFitbit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHealth;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOther;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSleepHq;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctl;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout googlefit;

  @NonNull
  public final com.evvelor.baselib.view.ViSwitch sbFitbit;

  @NonNull
  public final com.evvelor.baselib.view.ViSwitch sbGoogleFit;

  @NonNull
  public final com.evvelor.baselib.view.ViSwitch sbHealth;

  @NonNull
  public final android.widget.TextView signInGooglefit;

  /**
   * This is the binding of the included toolbar layout, not a view, and the toolbar's own views
   * are reached through it. The subclass registers it with setContainedBinding so its rebinds run
   * together with this binding.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvSetting;

  /**
   * Parameters are in name order, not layout order, so the subclass matches them by slot index:
   * clFitbit receives bindings[8], clHealth receives bindings[3] and toolbar receives bindings[1].
   */
  protected ActivityDataSharePlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFitbit, ConstraintLayout clHealth, ConstraintLayout clOther, ConstraintLayout clSleepHq, ConstraintLayout ctl, ConstraintLayout googlefit, ViSwitch sbFitbit, ViSwitch sbGoogleFit, ViSwitch sbHealth, TextView signInGooglefit, BaseLayoutSecondToolbarBinding toolbar, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFitbit = clFitbit;
    this.clHealth = clHealth;
    this.clOther = clOther;
    this.clSleepHq = clSleepHq;
    this.ctl = ctl;
    this.googlefit = googlefit;
    this.sbFitbit = sbFitbit;
    this.sbGoogleFit = sbGoogleFit;
    this.sbHealth = sbHealth;
    this.signInGooglefit = signInGooglefit;
    this.toolbar = toolbar;
    this.tvSetting = tvSetting;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when root is null nothing is
   * attached.
   */
  @NonNull
  public static ActivityDataSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDataSharePlatformBinding>inflateInternal(inflater, R.layout.activity_data_share_platform, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout params on the layout's root element are not applied.
   */
  @NonNull
  public static ActivityDataSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDataSharePlatformBinding>inflateInternal(inflater, R.layout.activity_data_share_platform, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_data_share_platform; the result is cast to
   * this type.
   */
  public static ActivityDataSharePlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataSharePlatformBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDataSharePlatformBinding)bind(component, view, R.layout.activity_data_share_platform);
  }
}
