/*
 * Declares typed references to the views of the T31 dashboard layout and the static inflate and
 * bind entry points. Among the fields are two nested bindings for included layouts: a dashboard
 * top bar from the base library and a guide layout. A concrete subclass supplies every field
 * through the protected constructor, in parameter order. inflate builds
 * R.layout.fragment_t31_dashboard, bind wraps an existing view, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.measure.oxy.widget.T31TempView;
import com.evvelor.jalrelia.R;

public abstract class FragmentT31DashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final ConstraintLayout clHigh;

  @NonNull
  public final ConstraintLayout clLow;

  @NonNull
  public final ConstraintLayout clMeasure;

  @NonNull
  public final ConstraintLayout clStartRecording;

  /**
   * A nested binding, not a view: the top bar's own views are reached through it. The concrete
   * binding registers it as contained and observes it as local field 0.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  /**
   * Nested binding for the included guide layout, observed as local field 1 in the concrete
   * binding.
   */
  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final ImageView ivStartRecording;

  @NonNull
  public final ImageView ivTemp;

  /**
   * A ConstraintLayout Layer helper, so transforms applied to it, such as rotation or scaling, act
   * on all the views it references.
   */
  @NonNull
  public final Layer layerMeasuring;

  @NonNull
  public final T31TempView tempView;

  /**
   * tvH, tvHValue and tvHUnit belong to clHigh, and the tvL trio belongs to clLow; each group has
   * a label, a value and a unit.
   */
  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvHUnit;

  @NonNull
  public final TextView tvHValue;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvLUnit;

  @NonNull
  public final TextView tvLValue;

  @NonNull
  public final TextView tvStartRecording;

  @NonNull
  public final TextView tvTempValue;

  @NonNull
  public final TextView tvUnit;

  protected FragmentT31DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView beLogo, ConstraintLayout clHigh, ConstraintLayout clLow,
      ConstraintLayout clMeasure, ConstraintLayout clStartRecording,
      BaseDashboardTopLayoutBinding deviceManager, GeneralGuideLayoutBinding generalGuideLayout,
      ImageView ivStartRecording, ImageView ivTemp, Layer layerMeasuring, T31TempView tempView,
      TextView tvH, TextView tvHUnit, TextView tvHValue, TextView tvL, TextView tvLUnit,
      TextView tvLValue, TextView tvStartRecording, TextView tvTempValue, TextView tvUnit) {
    // The concrete binding passes 2 as _localFieldCount, one field for each nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned exactly as received, so the argument order must stay aligned with the
    // concrete binding's casts.
    this.beLogo = beLogo;
    this.clHigh = clHigh;
    this.clLow = clLow;
    this.clMeasure = clMeasure;
    this.clStartRecording = clStartRecording;
    this.deviceManager = deviceManager;
    this.generalGuideLayout = generalGuideLayout;
    this.ivStartRecording = ivStartRecording;
    this.ivTemp = ivTemp;
    this.layerMeasuring = layerMeasuring;
    this.tempView = tempView;
    this.tvH = tvH;
    this.tvHUnit = tvHUnit;
    this.tvHValue = tvHValue;
    this.tvL = tvL;
    this.tvLUnit = tvLUnit;
    this.tvLValue = tvLValue;
    this.tvStartRecording = tvStartRecording;
    this.tvTempValue = tvTempValue;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static FragmentT31DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component. When attachToRoot is true,
    // the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentT31DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding for it, cast through the generic type argument.
    return ViewDataBinding.<FragmentT31DashboardBinding>inflateInternal(inflater, R.layout.fragment_t31_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentT31DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentT31DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied to the inflated view.
    return ViewDataBinding.<FragmentT31DashboardBinding>inflateInternal(inflater, R.layout.fragment_t31_dashboard, null, false, component);
  }

  public static FragmentT31DashboardBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentT31DashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create for the view, and the cast then returns it as
    // this type.
    return (FragmentT31DashboardBinding)bind(component, view, R.layout.fragment_t31_dashboard);
  }
}
