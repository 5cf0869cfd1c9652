/*
 * Gives typed access to the logo, guide and measuring views and to the included top-layout binding
 * of R.layout.fragment_baby_patch_dashboard. Its static factories either inflate that layout or
 * wrap an already inflated tree. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * this layout id, and the data binding library then builds the subclass that fills these fields
 * through the protected constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

public abstract class FragmentBabyPatchDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beLogo;

  /**
   * This is the binding of an included layout rather than a view, and that layout's own views are
   * reached through it.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final ConstraintLayout guide;

  @NonNull
  public final ConstraintLayout measuring;

  /**
   * Parameters come in field name order, not in the order the views were found, so a subclass must
   * pair each located view with its matching parameter. _localFieldCount sets how many observed
   * objects the base class tracks.
   */
  protected FragmentBabyPatchDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView beLogo, BaseDashboardTopLayoutBinding deviceManager,
      ConstraintLayout guide, ConstraintLayout measuring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beLogo = beLogo;
    this.deviceManager = deviceManager;
    this.guide = guide;
    this.measuring = measuring;
  }

  @NonNull
  public static FragmentBabyPatchDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflated root takes layout params from root
    // but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBabyPatchDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBabyPatchDashboardBinding>inflateInternal(inflater, R.layout.fragment_baby_patch_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBabyPatchDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBabyPatchDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBabyPatchDashboardBinding>inflateInternal(inflater, R.layout.fragment_baby_patch_dashboard, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from fragment_baby_patch_dashboard.
   */
  public static FragmentBabyPatchDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBabyPatchDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBabyPatchDashboardBinding)bind(component, view, R.layout.fragment_baby_patch_dashboard);
  }
}
