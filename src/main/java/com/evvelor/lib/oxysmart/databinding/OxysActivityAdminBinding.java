/*
 * Declares the typed view handles and bindable variables for the oxys_activity_admin layout, and
 * leaves the setters to a concrete subclass. Callers get an instance from inflate, which creates
 * the views from the layout, or from bind, which attaches to a view tree that is already inflated.
 * Both paths go through ViewDataBinding, using DataBindingUtil's default component when none is
 * given. The bc string and the ac activity are kept in protected fields, and the getters return
 * whatever the last setBc or setAc call stored.
 */
package com.evvelor.lib.oxysmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.oxysmart.R;
import com.evvelor.lib.oxysmart.activity.AdminActivity;

public abstract class OxysActivityAdminBinding extends ViewDataBinding {
  /**
   * Branch code string that the subclass writes into branchCodeVal.
   */
  @Bindable
  protected String mBc;

  /**
   * Activity whose methods receive the layout's click events; while it is null, clicks do nothing.
   */
  @Bindable
  protected AdminActivity mAc;

  public final TextView arrow;

  public final TextView branchCodeVal;

  public final TextView deviceUpdateMsg;

  public final LinearLayout linHelpBack;

  public final ImageView picDeviceUpdate;

  public final RelativeLayout rlBurnSetting;

  public final RelativeLayout rlDeviceInfo;

  public final RelativeLayout rlDeviceUpdate;

  public final RelativeLayout rlLockFlash;

  public final RelativeLayout rlResetAll;

  public final RelativeLayout toolbar;

  public final TextView tvBurnSetting;

  public final TextView tvDeviceInfo;

  public final TextView tvDeviceUpdate;

  public final TextView tvLockFlash;

  public final TextView tvResetAll;

  /**
   * Receives each view already located in the layout and only stores it; _localFieldCount is
   * forwarded to ViewDataBinding as the number of observed fields.
   */
  protected OxysActivityAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrow, TextView branchCodeVal, TextView deviceUpdateMsg, LinearLayout linHelpBack,
      ImageView picDeviceUpdate, RelativeLayout rlBurnSetting, RelativeLayout rlDeviceInfo,
      RelativeLayout rlDeviceUpdate, RelativeLayout rlLockFlash, RelativeLayout rlResetAll,
      RelativeLayout toolbar, TextView tvBurnSetting, TextView tvDeviceInfo,
      TextView tvDeviceUpdate, TextView tvLockFlash, TextView tvResetAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.branchCodeVal = branchCodeVal;
    this.deviceUpdateMsg = deviceUpdateMsg;
    this.linHelpBack = linHelpBack;
    this.picDeviceUpdate = picDeviceUpdate;
    this.rlBurnSetting = rlBurnSetting;
    this.rlDeviceInfo = rlDeviceInfo;
    this.rlDeviceUpdate = rlDeviceUpdate;
    this.rlLockFlash = rlLockFlash;
    this.rlResetAll = rlResetAll;
    this.toolbar = toolbar;
    this.tvBurnSetting = tvBurnSetting;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceUpdate = tvDeviceUpdate;
    this.tvLockFlash = tvLockFlash;
    this.tvResetAll = tvResetAll;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setBc(@Nullable String bc);

  @Nullable
  public String getBc() {
    return mBc;
  }

  public abstract void setAc(@Nullable AdminActivity ac);

  @Nullable
  public AdminActivity getAc() {
    return mAc;
  }

  @NonNull
  public static OxysActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OxysActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, as with LayoutInflater.
    return ViewDataBinding.<OxysActivityAdminBinding>inflateInternal(inflater, R.layout.oxys_activity_admin, root, attachToRoot, component);
  }

  @NonNull
  public static OxysActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OxysActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<OxysActivityAdminBinding>inflateInternal(inflater, R.layout.oxys_activity_admin, null, false, component);
  }

  public static OxysActivityAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OxysActivityAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree inflated from oxys_activity_admin instead of inflating a new
    // one.
    return (OxysActivityAdminBinding)bind(component, view, R.layout.oxys_activity_admin);
  }
}
