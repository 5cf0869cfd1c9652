/*
 * Holds typed references to the views of the Poctorm3102 dashboard layout, including the bindings
 * of its two included layouts, and offers static inflate and bind entry points. The final fields
 * are assigned once by the protected constructor, which a subclass calls after resolving the
 * views. The inflate overloads pass fragment_poctorm3102_dashboard to
 * ViewDataBinding.inflateInternal, and bind attaches to an existing view of that layout. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

@SuppressWarnings("unchecked")
public abstract class FragmentPoctorm3102DashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView bloodGlucose;

  /**
   * This is the binding of an included layout, not a View. Its own views are reached through it.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final LinearLayout emptySign;

  @NonNull
  public final LinearLayout emptySign2;

  @NonNull
  public final LinearLayout emptySign3;

  @NonNull
  public final ConstraintLayout gaga;

  @NonNull
  public final ConstraintLayout gaga2;

  @NonNull
  public final ConstraintLayout gaga3;

  /**
   * This field is also the binding of an included layout rather than a view.
   */
  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final TextView ketoneBodies;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ConstraintLayout realtime;

  @NonNull
  public final RecyclerView selectStatus;

  @NonNull
  public final TextView uric;

  @NonNull
  public final ConstraintLayout x2;

  @NonNull
  public final ConstraintLayout x3;

  /**
   * The parameters follow the field order, so a subclass must pass its resolved views in exactly
   * this order. _localFieldCount tells the base class how many observed fields that subclass
   * tracks.
   */
  protected FragmentPoctorm3102DashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bloodGlucose, BaseDashboardTopLayoutBinding deviceManager,
      LinearLayout emptySign, LinearLayout emptySign2, LinearLayout emptySign3,
      ConstraintLayout gaga, ConstraintLayout gaga2, ConstraintLayout gaga3,
      GeneralGuideLayoutBinding generalGuideLayout, TextView ketoneBodies,
      ConstraintLayout mainView, ConstraintLayout realtime, RecyclerView selectStatus, TextView uric,
      ConstraintLayout x2, ConstraintLayout x3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodGlucose = bloodGlucose;
    this.deviceManager = deviceManager;
    this.emptySign = emptySign;
    this.emptySign2 = emptySign2;
    this.emptySign3 = emptySign3;
    this.gaga = gaga;
    this.gaga2 = gaga2;
    this.gaga3 = gaga3;
    this.generalGuideLayout = generalGuideLayout;
    this.ketoneBodies = ketoneBodies;
    this.mainView = mainView;
    this.realtime = realtime;
    this.selectStatus = selectStatus;
    this.uric = uric;
    this.x2 = x2;
    this.x3 = x3;
  }

  @NonNull
  public static FragmentPoctorm3102DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoctorm3102DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentPoctorm3102DashboardBinding>inflateInternal(inflater, R.layout.fragment_poctorm3102_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPoctorm3102DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoctorm3102DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's XML layout parameters are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<FragmentPoctorm3102DashboardBinding>inflateInternal(inflater, R.layout.fragment_poctorm3102_dashboard, null, false, component);
  }

  public static FragmentPoctorm3102DashboardBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPoctorm3102DashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this type. The view is
    // expected to be the root of fragment_poctorm3102_dashboard.
    return (FragmentPoctorm3102DashboardBinding)bind(component, view, R.layout.fragment_poctorm3102_dashboard);
  }
}
