/*
 * Exposes the views of the activity_wear_o2_reminder layout as typed final fields and holds one
 * bindable variable, a WearO2ReminderActivity that the concrete subclass routes clicks and toggles
 * to. An instance comes from an inflate overload, which inflates the layout, or from bind, which
 * wraps a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one. setRa is abstract so the subclass
 * can record the change and schedule a rebind; getRa only returns the protected field.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;

public abstract class ActivityWearO2ReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView intensityPic;

  @NonNull
  public final RelativeLayout rlIntensity;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final Switch stSwitch;

  /**
   * Held as a plain View, so any toolbar-specific call needs a cast by the caller.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvIntensity;

  @NonNull
  public final TextView tvIntensityVal;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Null until setRa is called; the subclass reads it when it rebinds the click listener and again
   * whenever the switch changes.
   */
  @Bindable
  protected com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity mRa;

  /**
   * The views arrive already found by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityWearO2ReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView intensityPic, RelativeLayout rlIntensity, RelativeLayout rlSwitch, Switch stSwitch,
      View toolbar, TextView tvIntensity, TextView tvIntensityVal, TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intensityPic = intensityPic;
    this.rlIntensity = rlIntensity;
    this.rlSwitch = rlSwitch;
    this.stSwitch = stSwitch;
    this.toolbar = toolbar;
    this.tvIntensity = tvIntensity;
    this.tvIntensityVal = tvIntensityVal;
    this.tvSwitch = tvSwitch;
  }

  /**
   * The subclass stores the activity, raises a dirty bit and requests a rebind that re-attaches
   * the intensity row's click listener.
   */
  public abstract void setRa(@Nullable com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity Ra);

  @Nullable
  public com.evvelor.lib.jalrelia.activity.WearO2ReminderActivity getRa() {
    return mRa;
  }

  @NonNull
  public static ActivityWearO2ReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearO2ReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWearO2ReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a null root leaves it with no
    // parent.
    return ViewDataBinding.<ActivityWearO2ReminderBinding>inflateInternal(inflater, R.layout.activity_wear_o2_reminder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWearO2ReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityWearO2ReminderBinding>inflateInternal(inflater, R.layout.activity_wear_o2_reminder, null, false, component);
  }

  public static ActivityWearO2ReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearO2ReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_wear_o2_reminder hierarchy.
    return (ActivityWearO2ReminderBinding)bind(component, view, R.layout.activity_wear_o2_reminder);
  }
}
