/*
 * Exposes the views of the firmware-upgrade layout, four TextViews and a Button, plus the included
 * toolbar held as its own BaseLayoutSecondToolbarBinding, together with the static ways to create
 * or attach the binding. The non-deprecated inflate overloads and the one-argument bind supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those pass
 * R.layout.activity_fw_upgrade to ViewDataBinding, which returns the concrete subclass for that
 * layout id.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Binding for the activity_fw_upgrade layout: the firmware versions, the device serial number, the
 * release notes and the upgrade button under the included toolbar.
 */
public abstract class ActivityFwUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpgrade;

  /**
   * This is a nested binding rather than a view: the toolbar's own views are reached through it,
   * and its rebinds are driven by this binding's subclass.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final TextView tvFwUpgradeCurrentVersion;

  @NonNull
  public final TextView tvFwUpgradeDeviceSn;

  @NonNull
  public final TextView tvFwUpgradeNewVersion;

  @NonNull
  public final TextView tvUpgradeInfo;

  /**
   * Subclasses pass the looked-up objects in this order and set _localFieldCount to their
   * observable slot count; each field is assigned once here and never changes.
   */
  protected ActivityFwUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnUpgrade, BaseLayoutSecondToolbarBinding toolbar, TextView tvFwUpgradeCurrentVersion, TextView tvFwUpgradeDeviceSn, TextView tvFwUpgradeNewVersion, TextView tvUpgradeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.toolbar = toolbar;
    this.tvFwUpgradeCurrentVersion = tvFwUpgradeCurrentVersion;
    this.tvFwUpgradeDeviceSn = tvFwUpgradeDeviceSn;
    this.tvFwUpgradeNewVersion = tvFwUpgradeNewVersion;
    this.tvUpgradeInfo = tvUpgradeInfo;
  }

  @NonNull
  public static ActivityFwUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFwUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout params; the tree is not added to
    // root.
    return ViewDataBinding.<ActivityFwUpgradeBinding>inflateInternal(inflater, R.layout.activity_fw_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFwUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFwUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return ViewDataBinding.<ActivityFwUpgradeBinding>inflateInternal(inflater, R.layout.activity_fw_upgrade, null, false, component);
  }

  public static ActivityFwUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFwUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_fw_upgrade layout; the cast relies on the library
    // returning the subclass registered for that id.
    return (ActivityFwUpgradeBinding)bind(component, view, R.layout.activity_fw_upgrade);
  }
}
