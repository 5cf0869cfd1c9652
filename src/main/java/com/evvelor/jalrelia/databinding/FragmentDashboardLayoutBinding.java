package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

/**
 * View references for the fragment_dashboard_layout layout. Fields are final and set once, so a
 * layout edit that drops or retypes one of these views needs this class and its subclass changed
 * together.
 */
public abstract class FragmentDashboardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dashboardNothingGuide;

  /**
   * A nested binding for the included top bar, not a View.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  /**
   * Holds a LinearLayout, not a text view. Code that casts it to a TextView fails at run time.
   */
  @NonNull
  public final LinearLayout tvAddDevice;

  @NonNull
  public final AppCompatTextView tvAddDevice1;

  @NonNull
  public final AppCompatTextView tvAddDevice2;

  /**
   * Arguments must follow this order. tvAddDevice1 and tvAddDevice2 share a type, so swapping them
   * compiles and silently exchanges the two views.
   */
  protected FragmentDashboardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dashboardNothingGuide,
      BaseDashboardTopLayoutBinding deviceManager, LinearLayout tvAddDevice,
      AppCompatTextView tvAddDevice1, AppCompatTextView tvAddDevice2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardNothingGuide = dashboardNothingGuide;
    this.deviceManager = deviceManager;
    this.tvAddDevice = tvAddDevice;
    this.tvAddDevice1 = tvAddDevice1;
    this.tvAddDevice2 = tvAddDevice2;
  }

  @NonNull
  public static FragmentDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form given the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method uses the default or given component for view binding.
   * @param root The root view of the inflated hierarchy. This view will become the parent for
   * the new data binding object returned.
   * @param attachToRoot {@code true} to have the inflater attach the inflated view to the
   * {@code root}, {@code false} otherwise.
   * @param bindingComponent The binding component to use. If {@code null}, the default
   * DataBindingComponent is used.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root is used only for layout params.
    return ViewDataBinding.<FragmentDashboardLayoutBinding>inflateInternal(inflater, R.layout.fragment_dashboard_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method uses the default or given component for view binding.
   * @param bindingComponent The binding component to use. If {@code null}, the default
   * DataBindingComponent is used.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container.
    return ViewDataBinding.<FragmentDashboardLayoutBinding>inflateInternal(inflater, R.layout.fragment_dashboard_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDashboardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method uses the default or given component for view binding.
   * @param bindingComponent The binding component to use. If {@code null}, the default
   * DataBindingComponent is used.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_dashboard_layout hierarchy for the cast to this type
    // to hold.
    return (FragmentDashboardLayoutBinding)bind(bindingComponent, view, R.layout.fragment_dashboard_layout);
  }
}
