/*
 * Declares the typed handle for the bp_measure_result layout: each public final field holds one
 * view, set once by the protected constructor from the array its subclass builds. The static
 * inflate overloads inflate that layout and return its binding, either with a parent and attach
 * choice or with none. The bind overloads wrap a view already inflated from it. Each short
 * overload passes DataBindingUtil's default component to its deprecated counterpart.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class BpMeasureResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton bpMeasureResultDone;

  @NonNull
  public final ConstraintLayout bpResultClLayout;

  @NonNull
  public final AppCompatTextView bpResultDiaValue;

  @NonNull
  public final AppCompatTextView bpResultHint;

  @NonNull
  public final AppCompatTextView bpResultMmHgUnit;

  @NonNull
  public final AppCompatTextView bpResultPulseRateTitle;

  @NonNull
  public final AppCompatTextView bpResultPulseRateUnit;

  @NonNull
  public final AppCompatTextView bpResultPulseRateValue;

  @NonNull
  public final AppCompatTextView bpResultSlash;

  /**
   * Holds the view with ID bp_result_slash_1, which BpMeasureResultBindingImpl reads from slot 9.
   */
  @NonNull
  public final AppCompatTextView bpResultSlash1;

  @NonNull
  public final AppCompatTextView bpResultSysTitle;

  @NonNull
  public final AppCompatTextView bpResultSysValue;

  @NonNull
  public final ConstraintLayout clAvg;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvLevel;

  /**
   * Parameters run in alphabetical order of field name, not layout order, so a caller must pass
   * each view in exactly this sequence. _localFieldCount is how many observable fields the
   * subclass tracks.
   */
  protected BpMeasureResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton bpMeasureResultDone, ConstraintLayout bpResultClLayout,
      AppCompatTextView bpResultDiaValue, AppCompatTextView bpResultHint,
      AppCompatTextView bpResultMmHgUnit, AppCompatTextView bpResultPulseRateTitle,
      AppCompatTextView bpResultPulseRateUnit, AppCompatTextView bpResultPulseRateValue,
      AppCompatTextView bpResultSlash, AppCompatTextView bpResultSlash1,
      AppCompatTextView bpResultSysTitle, AppCompatTextView bpResultSysValue,
      ConstraintLayout clAvg, TextView tvAvg, TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpMeasureResultDone = bpMeasureResultDone;
    this.bpResultClLayout = bpResultClLayout;
    this.bpResultDiaValue = bpResultDiaValue;
    this.bpResultHint = bpResultHint;
    this.bpResultMmHgUnit = bpResultMmHgUnit;
    this.bpResultPulseRateTitle = bpResultPulseRateTitle;
    this.bpResultPulseRateUnit = bpResultPulseRateUnit;
    this.bpResultPulseRateValue = bpResultPulseRateValue;
    this.bpResultSlash = bpResultSlash;
    this.bpResultSlash1 = bpResultSlash1;
    this.bpResultSysTitle = bpResultSysTitle;
    this.bpResultSysValue = bpResultSysValue;
    this.clAvg = clAvg;
    this.tvAvg = tvAvg;
    this.tvLevel = tvLevel;
  }

  @NonNull
  public static BpMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BpMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BpMeasureResultBinding>inflateInternal(inflater, R.layout.bp_measure_result, root, attachToRoot, component);
  }

  @NonNull
  public static BpMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BpMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not resolved until the view is
    // later added to one.
    return ViewDataBinding.<BpMeasureResultBinding>inflateInternal(inflater, R.layout.bp_measure_result, null, false, component);
  }

  public static BpMeasureResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BpMeasureResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bp_measure_result layout for the cast to hold.
    return (BpMeasureResultBinding)bind(component, view, R.layout.bp_measure_result);
  }
}
