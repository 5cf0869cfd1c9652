/*
 * Exposes the ventilator dashboard fragment layout as a typed binding that holds one image view
 * and two nested bindings: one for a dashboard top layout from the base library and one for a
 * guide layout. The inflate overloads create a new tree from
 * R.layout.fragment_ventilator_dashboard and the bind overloads wrap an existing one. The plain
 * overloads forward DataBindingUtil's default component to the deprecated ones, which do the work
 * through ViewDataBinding.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

public abstract class FragmentVentilatorDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beLogo;

  /**
   * This is a binding rather than a view because it comes from an included layout; callers reach
   * its views through its own fields and its root through getRoot.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  /**
   * _localFieldCount is the number of observed slots the subclass reserves; the Impl passes 2, one
   * for each nested binding.
   */
  protected FragmentVentilatorDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView beLogo, BaseDashboardTopLayoutBinding deviceManager,
      GeneralGuideLayoutBinding generalGuideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beLogo = beLogo;
    this.deviceManager = deviceManager;
    this.generalGuideLayout = generalGuideLayout;
  }

  @NonNull
  public static FragmentVentilatorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVentilatorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVentilatorDashboardBinding>inflateInternal(inflater, R.layout.fragment_ventilator_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVentilatorDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVentilatorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVentilatorDashboardBinding>inflateInternal(inflater, R.layout.fragment_ventilator_dashboard, null, false, component);
  }

  public static FragmentVentilatorDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVentilatorDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps existing views instead of inflating, so view must be the root of a
    // fragment_ventilator_dashboard tree.
    return (FragmentVentilatorDashboardBinding)bind(component, view, R.layout.fragment_ventilator_dashboard);
  }
}
