/*
 * Gives typed access to the name, unit and value TextViews of the ventilator_setting_item layout.
 * Instances come from inflate, which creates the view tree, or from bind, which wraps a view that
 * is already inflated. Each path hands R.layout.ventilator_setting_item to ViewDataBinding, which
 * produces the binding. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class VentilatorSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Keeps the three views the subclass located while mapping the layout; the order of the
   * arguments here must match the casts made in the subclass.
   */
  protected VentilatorSettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvUnit, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @NonNull
  public static VentilatorSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated item is added to root,
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VentilatorSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding returned.
    return ViewDataBinding.<VentilatorSettingItemBinding>inflateInternal(inflater, R.layout.ventilator_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static VentilatorSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VentilatorSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<VentilatorSettingItemBinding>inflateInternal(inflater, R.layout.ventilator_setting_item, null, false, component);
  }

  public static VentilatorSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VentilatorSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from ventilator_setting_item; otherwise the lookup by layout
    // id does not yield this type.
    return (VentilatorSettingItemBinding)bind(component, view, R.layout.ventilator_setting_item);
  }
}
