/*
 * Declares the typed fields of the target heart-rate vibration layout and the static ways to
 * obtain them. Inflate overloads without a component use DataBindingUtil's default component, and
 * all of them end in inflateInternal with R.layout.activity_hr_target_vibration. Bind overloads
 * end in the framework's bind lookup and cast the result to this class. Fields are final and
 * filled once by the subclass constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.evvelor.jalrelia.R;

/**
 * Binding for the activity_hr_target_vibration layout: the vibration switch and the minimum and
 * maximum heart rate rows under the included toolbar.
 */
public abstract class ActivityHrTargetVibrationBinding extends ViewDataBinding {
  @NonNull
  public final ViSwitch btnSwitchVibration;

  @NonNull
  public final RelativeLayout rlMaxHr;

  @NonNull
  public final RelativeLayout rlMinHr;

  @NonNull
  public final AppCompatTextView setMaxHrValue;

  @NonNull
  public final AppCompatTextView setMinHrValue;

  /**
   * A nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Views arrive in field order, so ActivityHrTargetVibrationBindingImpl fills them from slots 2,
   * 5, 3, 6, 4 and 1 to match.
   */
  protected ActivityHrTargetVibrationBinding(Object _bindingComponent, View _root, int _localFieldCount, ViSwitch btnSwitchVibration, RelativeLayout rlMaxHr, RelativeLayout rlMinHr, AppCompatTextView setMaxHrValue, AppCompatTextView setMinHrValue, BaseLayoutSecondToolbarBinding toolbar) {
    // Passes the observable slot count up to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchVibration = btnSwitchVibration;
    this.rlMaxHr = rlMaxHr;
    this.rlMinHr = rlMinHr;
    this.setMaxHrValue = setMaxHrValue;
    this.setMinHrValue = setMinHrValue;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHrTargetVibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the two overloads behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHrTargetVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root joins root only when attachToRoot is true.
    return ViewDataBinding.<ActivityHrTargetVibrationBinding>inflateInternal(inflater, R.layout.activity_hr_target_vibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHrTargetVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHrTargetVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller places the view.
    return ViewDataBinding.<ActivityHrTargetVibrationBinding>inflateInternal(inflater, R.layout.activity_hr_target_vibration, null, false, component);
  }

  public static ActivityHrTargetVibrationBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHrTargetVibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityHrTargetVibrationBinding)bind(component, view, R.layout.activity_hr_target_vibration);
  }
}
