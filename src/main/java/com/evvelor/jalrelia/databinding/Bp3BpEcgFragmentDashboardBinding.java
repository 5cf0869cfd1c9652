/*
 * Declares the handles for the bp3_bp_ecg_fragment_dashboard layout: three nested bindings plus an
 * image view and a text view. Its inflate and bind entry points all resolve to that layout id. The
 * protected constructor passes the component, root and observed-field count to ViewDataBinding,
 * then stores each handle once.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

public abstract class Bp3BpEcgFragmentDashboardBinding extends ViewDataBinding {
  /**
   * bp, deviceManager and ecg are bindings in their own right, so their views are reached through
   * them rather than through fields here.
   */
  @NonNull
  public final Bp3BpLayoutBinding bp;

  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final Bp3EcgLayoutBinding ecg;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView tvMoreNoteBp;

  /**
   * A subclass passes the handles in this parameter order. _localFieldCount tells ViewDataBinding
   * how many fields it will observe.
   */
  protected Bp3BpEcgFragmentDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Bp3BpLayoutBinding bp, BaseDashboardTopLayoutBinding deviceManager,
      Bp3EcgLayoutBinding ecg, AppCompatImageView logo, TextView tvMoreNoteBp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bp = bp;
    this.deviceManager = deviceManager;
    this.ecg = ecg;
    this.logo = logo;
    this.tvMoreNoteBp = tvMoreNoteBp;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and the default component
   * fills the last argument.
   */
  @NonNull
  public static Bp3BpEcgFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Bp3BpEcgFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Bp3BpEcgFragmentDashboardBinding>inflateInternal(inflater, R.layout.bp3_bp_ecg_fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static Bp3BpEcgFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @Deprecated
  @NonNull
  public static Bp3BpEcgFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Bp3BpEcgFragmentDashboardBinding>inflateInternal(inflater, R.layout.bp3_bp_ecg_fragment_dashboard, null, false, component);
  }

  public static Bp3BpEcgFragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding to build, and the cast assumes the result is this type.
   */
  @Deprecated
  public static Bp3BpEcgFragmentDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Bp3BpEcgFragmentDashboardBinding)bind(component, view, R.layout.bp3_bp_ecg_fragment_dashboard);
  }
}
