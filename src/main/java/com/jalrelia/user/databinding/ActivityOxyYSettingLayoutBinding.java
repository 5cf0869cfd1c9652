/*
 * Declares the typed views of activity_oxy_y_setting_layout: an included toolbar binding and four
 * TextViews. The inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads reach ViewDataBinding.bind on an existing view tree. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the
 * located views through the protected constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_oxy_y_setting_layout, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityOxyYSettingLayoutBinding extends ViewDataBinding {
  /**
   * Binding object of the included toolbar layout, not a view.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * y0100 through y70100 are plain TextViews found by the y_0_100 through y_70_100 ids.
   */
  @NonNull
  public final android.widget.TextView y0100;

  @NonNull
  public final android.widget.TextView y35100;

  @NonNull
  public final android.widget.TextView y50100;

  @NonNull
  public final android.widget.TextView y70100;

  /**
   * The subclass passes 1 as _localFieldCount, for the single observed slot that holds the toolbar
   * binding.
   */
  protected ActivityOxyYSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLayoutSecondToolbarBinding toolbar, TextView y0100, TextView y35100, TextView y50100, TextView y70100) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.y0100 = y0100;
    this.y35100 = y35100;
    this.y50100 = y50100;
    this.y70100 = y70100;
  }

  /**
   * Default-component overload. With attachToRoot false, root only lends layout parameters and the
   * caller adds the returned view.
   */
  @NonNull
  public static ActivityOxyYSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOxyYSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOxyYSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_oxy_y_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOxyYSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root view is returned without a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityOxyYSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOxyYSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_oxy_y_setting_layout, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_oxy_y_setting_layout.
   */
  public static ActivityOxyYSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only for callers with an explicit component; the base bind result is cast to this type.
   */
  @Deprecated
  public static ActivityOxyYSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOxyYSettingLayoutBinding)bind(component, view, R.layout.activity_oxy_y_setting_layout);
  }
}
