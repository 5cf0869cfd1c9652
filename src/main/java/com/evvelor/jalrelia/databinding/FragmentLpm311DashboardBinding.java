/*
 * Exposes the views and included bindings of fragment_lpm311_dashboard, plus static inflate and
 * bind entry points for that layout. Two fields, deviceManager and generalGuideLayout, are
 * bindings of included layouts rather than views, so callers reach their views through them. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), then share one
 * inflateInternal or bind call on the same layout id.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

public abstract class FragmentLpm311DashboardBinding extends ViewDataBinding {
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final RecyclerView leftView;

  @NonNull
  public final ConstraintLayout realtime;

  /**
   * Included bindings come first in the parameter list, then the plain views; the subclass passes
   * 2 as _localFieldCount, one per included binding.
   */
  protected FragmentLpm311DashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseDashboardTopLayoutBinding deviceManager,
      GeneralGuideLayoutBinding generalGuideLayout, RecyclerView leftView,
      ConstraintLayout realtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceManager = deviceManager;
    this.generalGuideLayout = generalGuideLayout;
    this.leftView = leftView;
    this.realtime = realtime;
  }

  /**
   * root may be null, in which case attachToRoot is ignored.
   */
  @NonNull
  public static FragmentLpm311DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLpm311DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLpm311DashboardBinding>inflateInternal(inflater, R.layout.fragment_lpm311_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLpm311DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLpm311DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLpm311DashboardBinding>inflateInternal(inflater, R.layout.fragment_lpm311_dashboard, null, false, component);
  }

  /**
   * view must be the root of this layout, since the binder is chosen by its layout id.
   */
  public static FragmentLpm311DashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLpm311DashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLpm311DashboardBinding)bind(component, view, R.layout.fragment_lpm311_dashboard);
  }
}
