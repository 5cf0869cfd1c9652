package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

/**
 * View references for the fragment_dashboard_bpm_no_ble layout. Each field is final and set once
 * in the constructor, so removing or retyping a view in that layout means changing this class and
 * its subclass together.
 */
public abstract class FragmentDashboardBpmNoBleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton b02AddData;

  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final ConstraintLayout clReadyBpContainer;

  /**
   * This is a nested binding for an included layout, not a View. Reach the top bar's own views
   * through it.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final ImageView ivIntroReadyBp;

  @NonNull
  public final LinearLayout llReadyBpContainer;

  @NonNull
  public final TextView tvMoreNoteBp;

  /**
   * Subclasses must pass the views in this exact parameter order. Swapping two arguments of the
   * same View type still compiles but wires the wrong view to the field.
   */
  protected FragmentDashboardBpmNoBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton b02AddData, AppCompatImageView beLogo, ConstraintLayout clReadyBpContainer,
      BaseDashboardTopLayoutBinding deviceManager, ImageView ivIntroReadyBp,
      LinearLayout llReadyBpContainer, TextView tvMoreNoteBp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b02AddData = b02AddData;
    this.beLogo = beLogo;
    this.clReadyBpContainer = clReadyBpContainer;
    this.deviceManager = deviceManager;
    this.ivIntroReadyBp = ivIntroReadyBp;
    this.llReadyBpContainer = llReadyBpContainer;
    this.tvMoreNoteBp = tvMoreNoteBp;
  }

  @NonNull
  public static FragmentDashboardBpmNoBleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentDashboardBpmNoBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentDashboardBpmNoBleBinding>inflateInternal(inflater, R.layout.fragment_dashboard_bpm_no_ble, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDashboardBpmNoBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method uses the default or given component for view binding.
   * @param bindingComponent The binding component to use. If {@code null}, the default
   * DataBindingComponent is used.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBpmNoBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false. The returned root has no parent and no
    // parent-derived layout params until the caller adds it.
    return ViewDataBinding.<FragmentDashboardBpmNoBleBinding>inflateInternal(inflater, R.layout.fragment_dashboard_bpm_no_ble, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDashboardBpmNoBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method uses the default or given component for view binding.
   * @param bindingComponent The binding component to use. If {@code null}, the default
   * DataBindingComponent is used.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBpmNoBleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_dashboard_bpm_no_ble hierarchy, because the result
    // is cast to this type.
    return (FragmentDashboardBpmNoBleBinding)bind(bindingComponent, view, R.layout.fragment_dashboard_bpm_no_ble);
  }
}
