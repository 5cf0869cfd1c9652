/*
 * Binds the layout fragment_ex_dashboard, which exposes a logo image view and two nested bindings
 * for included layouts, one of them typed from the shared base library package. The static inflate
 * and bind overloads use the default component unless one is passed, and each ends in
 * ViewDataBinding.inflateInternal or the base bind with this layout's id. A subclass builds the
 * instance and passes the views to the protected constructor, which stores each in a public final
 * field.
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

public abstract class FragmentExDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  /**
   * Arguments are stored in parameter order, so the subclass must pass the image view first, then
   * the two nested bindings.
   */
  protected FragmentExDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView beLogo, BaseDashboardTopLayoutBinding deviceManager,
      GeneralGuideLayoutBinding generalGuideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beLogo = beLogo;
    this.deviceManager = deviceManager;
    this.generalGuideLayout = generalGuideLayout;
  }

  /**
   * Inflates with no parent and the default component, so the returned root is not yet attached to
   * any container.
   */
  @NonNull
  public static FragmentExDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.fragment_ex_dashboard.
    return ViewDataBinding.<FragmentExDashboardBinding>inflateInternal(inflater, R.layout.fragment_ex_dashboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExDashboardBinding>inflateInternal(inflater, R.layout.fragment_ex_dashboard, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of fragment_ex_dashboard.
   */
  public static FragmentExDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding registered for this layout id is this class or a subclass
    // of it.
    return (FragmentExDashboardBinding)bind(component, view, R.layout.fragment_ex_dashboard);
  }
}
