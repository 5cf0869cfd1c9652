/*
 * Gives typed access to activity_setup_failed_reason, whose only named member is the included
 * toolbar binding. The inflate and bind overloads all end in inflateInternal or bind with this
 * layout's id, and the shorter overloads pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the toolbar instance through the protected constructor.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.R;

/**
 * View references for activity_setup_failed_reason, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivitySetupFailedReasonBinding extends ViewDataBinding {
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The subclass passes the toolbar binding it already resolved, which is stored in a final field.
   */
  protected ActivitySetupFailedReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySetupFailedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root supplies only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupFailedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_setup_failed_reason and returns the binding the library builds
    // for it.
    return ViewDataBinding.<ActivitySetupFailedReasonBinding>inflateInternal(inflater, R.layout.activity_setup_failed_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupFailedReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupFailedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivitySetupFailedReasonBinding>inflateInternal(inflater, R.layout.activity_setup_failed_reason, null, false, component);
  }

  public static ActivitySetupFailedReasonBinding bind(@NonNull View view) {
    // Resolves the binding of an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupFailedReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from this layout, because bind picks the class by this id.
    return (ActivitySetupFailedReasonBinding)bind(component, view, R.layout.activity_setup_failed_reason);
  }
}
