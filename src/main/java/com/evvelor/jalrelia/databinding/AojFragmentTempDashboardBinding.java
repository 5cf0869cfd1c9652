/*
 * Holds one image view and two included-layout bindings for the aoj_fragment_temp_dashboard
 * layout. All static factories resolve to ViewDataBinding.inflateInternal or bind with that layout
 * id. They substitute DataBindingUtil.getDefaultComponent() where no component is given. The
 * constructor only stores what AojFragmentTempDashboardBindingImpl passes from its slot array.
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

public abstract class AojFragmentTempDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beLogo;

  /**
   * Bindings of included layouts rather than views: deviceManager comes from
   * base_dashboard_top_layout in slot 1, and generalGuideLayout from general_guide_layout in slot
   * 2.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  protected AojFragmentTempDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView beLogo,
      BaseDashboardTopLayoutBinding deviceManager, GeneralGuideLayoutBinding generalGuideLayout) {
    // The Impl passes 2 here, one observed field for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.beLogo = beLogo;
    this.deviceManager = deviceManager;
    this.generalGuideLayout = generalGuideLayout;
  }

  @NonNull
  public static AojFragmentTempDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AojFragmentTempDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AojFragmentTempDashboardBinding>inflateInternal(inflater, R.layout.aoj_fragment_temp_dashboard, parent, attachToParent, component);
  }

  @NonNull
  public static AojFragmentTempDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload passes null and false, so the inflated root is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AojFragmentTempDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AojFragmentTempDashboardBinding>inflateInternal(inflater, R.layout.aoj_fragment_temp_dashboard, null, false, component);
  }

  public static AojFragmentTempDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AojFragmentTempDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of aoj_fragment_temp_dashboard, the layout id handed
    // to the base bind.
    return (AojFragmentTempDashboardBinding)bind(component, view, R.layout.aoj_fragment_temp_dashboard);
  }
}
