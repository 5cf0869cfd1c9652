/*
 * Declares the typed handles for a dashboard layout: one logo image and the bindings of two
 * included layouts. It also declares the static entry points that either inflate that layout or
 * bind an already inflated view to obtain them. Each overload without a component argument
 * forwards to its deprecated sibling with DataBindingUtil's default component. That sibling passes
 * the fixed layout resource to ViewDataBinding, which builds the concrete binding.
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

public abstract class FragmentCkliteDashboradBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  /**
   * The fields are final and set only here; a subclass supplies them from the slot array it builds
   * from the inflated tree.
   */
  protected FragmentCkliteDashboradBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView beLogo, BaseDashboardTopLayoutBinding deviceManager,
      GeneralGuideLayoutBinding generalGuideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beLogo = beLogo;
    this.deviceManager = deviceManager;
    this.generalGuideLayout = generalGuideLayout;
  }

  @NonNull
  public static FragmentCkliteDashboradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCkliteDashboradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCkliteDashboradBinding>inflateInternal(inflater, R.layout.fragment_cklite_dashborad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCkliteDashboradBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCkliteDashboradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentCkliteDashboradBinding>inflateInternal(inflater, R.layout.fragment_cklite_dashborad, null, false, component);
  }

  @NonNull
  public static FragmentCkliteDashboradBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCkliteDashboradBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_cklite_dashborad, so callers should pass
    // only such a view.
    return (FragmentCkliteDashboradBinding)bind(component, view, R.layout.fragment_cklite_dashborad);
  }
}
