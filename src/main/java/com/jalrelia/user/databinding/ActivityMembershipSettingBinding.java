/*
 * Holds typed references to the views of activity_membership_setting: a MySwitch and the included
 * toolbar's binding. Instances come from the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with R.layout.activity_membership_setting. They can also come
 * from bind, which ends in ViewDataBinding.bind. In either case the library builds the concrete
 * subclass that fills the fields. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;
import com.jalrelia.user.mine.ui.manager.MySwitch;

/**
 * View references for activity_membership_setting, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityMembershipSettingBinding extends ViewDataBinding {
  /**
   * Custom view type from com.jalrelia.user.mine.ui.manager; the implementation casts slot 2 to
   * it.
   */
  @NonNull
  public final com.jalrelia.user.mine.ui.manager.MySwitch sbHealth;

  /**
   * Binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Called only by subclasses. The implementation passes 1 local field, for the toolbar binding.
   */
  protected ActivityMembershipSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MySwitch sbHealth, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbHealth = sbHealth;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMembershipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards the parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMembershipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot true also adds the tree to it.
    return ViewDataBinding.<ActivityMembershipSettingBinding>inflateInternal(inflater, R.layout.activity_membership_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMembershipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMembershipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag, so the root's XML layout parameters are not applied.
    return ViewDataBinding.<ActivityMembershipSettingBinding>inflateInternal(inflater, R.layout.activity_membership_setting, null, false, component);
  }

  public static ActivityMembershipSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMembershipSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to come from activity_membership_setting for the cast to hold; the layout id
    // selects the implementation.
    return (ActivityMembershipSettingBinding)bind(component, view, R.layout.activity_membership_setting);
  }
}
