/*
 * Declares the typed view handles of the blood-glucose dashboard layout, along with static entry
 * points that inflate or bind that layout. Every inflate overload ends in inflateInternal with the
 * same layout resource. bind casts whatever binding the library returns for the view. A concrete
 * subclass supplies the field values through the protected constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

public abstract class FragmentBiolandbgmDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Holds the binding of an included layout rather than a view. The subclass registers it as a
   * child so its changes propagate.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final ConstraintLayout realtime;

  @NonNull
  public final RecyclerView selectStatus;

  @NonNull
  public final TextView tvBloodGlucose;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvUnit;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The subclass passes
   * 2, one per included binding.
   */
  protected FragmentBiolandbgmDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl,
      BaseDashboardTopLayoutBinding deviceManager, GeneralGuideLayoutBinding generalGuideLayout,
      ConstraintLayout realtime, RecyclerView selectStatus, TextView tvBloodGlucose, TextView tvTag,
      TextView tvTag1, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.deviceManager = deviceManager;
    this.generalGuideLayout = generalGuideLayout;
    this.realtime = realtime;
    this.selectStatus = selectStatus;
    this.tvBloodGlucose = tvBloodGlucose;
    this.tvTag = tvTag;
    this.tvTag1 = tvTag1;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static FragmentBiolandbgmDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads pass DataBindingUtil's default component, so only callers that
    // need their own component use the deprecated forms.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBiolandbgmDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentBiolandbgmDashboardBinding>inflateInternal(inflater, R.layout.fragment_biolandbgm_dashboard, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentBiolandbgmDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBiolandbgmDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentBiolandbgmDashboardBinding>inflateInternal(inflater, R.layout.fragment_biolandbgm_dashboard, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentBiolandbgmDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBiolandbgmDashboardBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Resolves the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentBiolandbgmDashboardBinding)bind(_bindingComponent, view, R.layout.fragment_biolandbgm_dashboard);
  }
}
