/*
 * Holds typed references to the views and nested layout bindings of the fragment_new_er1_dashboard
 * layout, and offers static helpers that either inflate that layout or wrap a view that is already
 * inflated. A concrete subclass fills the final fields through the protected constructor, so
 * callers can read them directly once inflate or bind returns. Every inflate and bind overload
 * ends in ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Three fields hold bindings of included layouts rather
 * than views, and the subclass refreshes those together with this binding.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

public abstract class FragmentNewEr1DashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout beLlEcgMeasuringHr;

  @NonNull
  public final AppCompatImageView beLogo;

  @NonNull
  public final ConstraintLayout beRlEcgMeasuring;

  /**
   * Binding of an included layout, not a view; that layout's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final TextView ecgText;

  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final AppCompatTextView hr;

  @NonNull
  public final HrAlarmLayoutBinding hrAlarm;

  @NonNull
  public final ImageView ivEcgMeasuring;

  @NonNull
  public final AppCompatImageView ivRedHeart;

  @NonNull
  public final AppCompatTextView leadOffTip;

  @NonNull
  public final AppCompatTextView recordValue;

  @NonNull
  public final RelativeLayout rlHr;

  @NonNull
  public final RelativeLayout rlHrBkg;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  @NonNull
  public final TextView tvBtnRuler;

  @NonNull
  public final TextView tvEcgRecordingTime;

  @NonNull
  public final TextView tvHrLabel;

  /**
   * Receives every view already located and cast by the subclass. _localFieldCount sizes the base
   * class's table of observed fields, and the subclass sets it to the number of included bindings
   * it watches.
   */
  protected FragmentNewEr1DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout beLlEcgMeasuringHr, AppCompatImageView beLogo,
      ConstraintLayout beRlEcgMeasuring, BaseDashboardTopLayoutBinding deviceManager,
      TextView ecgText, GeneralGuideLayoutBinding generalGuideLayout, AppCompatTextView hr,
      HrAlarmLayoutBinding hrAlarm, ImageView ivEcgMeasuring, AppCompatImageView ivRedHeart,
      AppCompatTextView leadOffTip, AppCompatTextView recordValue, RelativeLayout rlHr,
      RelativeLayout rlHrBkg, RelativeLayout rlWave, RelativeLayout rlWaveBkg,
      TextView tvBtnRuler, TextView tvEcgRecordingTime, TextView tvHrLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beLlEcgMeasuringHr = beLlEcgMeasuringHr;
    this.beLogo = beLogo;
    this.beRlEcgMeasuring = beRlEcgMeasuring;
    this.deviceManager = deviceManager;
    this.ecgText = ecgText;
    this.generalGuideLayout = generalGuideLayout;
    this.hr = hr;
    this.hrAlarm = hrAlarm;
    this.ivEcgMeasuring = ivEcgMeasuring;
    this.ivRedHeart = ivRedHeart;
    this.leadOffTip = leadOffTip;
    this.recordValue = recordValue;
    this.rlHr = rlHr;
    this.rlHrBkg = rlHrBkg;
    this.rlWave = rlWave;
    this.rlWaveBkg = rlWaveBkg;
    this.tvBtnRuler = tvBtnRuler;
    this.tvEcgRecordingTime = tvEcgRecordingTime;
    this.tvHrLabel = tvHrLabel;
  }

  /**
   * Inflates the layout under root with the default component; when attachToRoot is false, root
   * only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentNewEr1DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewEr1DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by the layout resource id, which selects the concrete binding class made
    // for this layout.
    return ViewDataBinding.<FragmentNewEr1DashboardBinding>inflateInternal(inflater, R.layout.fragment_new_er1_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentNewEr1DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewEr1DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewEr1DashboardBinding>inflateInternal(inflater, R.layout.fragment_new_er1_dashboard, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again, using the default
   * component.
   */
  public static FragmentNewEr1DashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewEr1DashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id, so the cast matches the type made for
    // fragment_new_er1_dashboard.
    return (FragmentNewEr1DashboardBinding)bind(component, view, R.layout.fragment_new_er1_dashboard);
  }
}
