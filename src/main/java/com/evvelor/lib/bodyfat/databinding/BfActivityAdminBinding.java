/*
 * Declares the typed binding for the bf_activity_admin layout on top of the data binding library's
 * ViewDataBinding. It exposes fifteen child views as final fields and two bindable variables: a
 * string shown on screen and the AdminActivity that receives clicks. Setters are abstract here,
 * and the concrete subclass decides how a change is turned into view updates. The static inflate
 * and bind methods route through ViewDataBinding, which picks that subclass from the layout id.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.activity.AdminActivity;

public abstract class BfActivityAdminBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView branchCodeVal;

  @NonNull
  public final TextView deviceUpdateMsg;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final RelativeLayout rlBurnSetting;

  @NonNull
  public final RelativeLayout rlDeviceInfo;

  @NonNull
  public final RelativeLayout rlDeviceUpdate;

  @NonNull
  public final RelativeLayout rlLockFlash;

  @NonNull
  public final RelativeLayout rlResetAll;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBurnSetting;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceUpdate;

  @NonNull
  public final TextView tvLockFlash;

  @NonNull
  public final TextView tvResetAll;

  /**
   * Backing value for the bc variable; only the subclass's setBc writes it, and the getter below
   * just reads it.
   */
  @Bindable
  protected String mBc;

  /**
   * Activity that click handlers call into; may be null, in which case clicks do nothing in the
   * subclass.
   */
  @Bindable
  protected AdminActivity mAc;

  /**
   * The int count tells ViewDataBinding how many observable fields it must track; the views arrive
   * already resolved by the subclass.
   */
  protected BfActivityAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrow, TextView branchCodeVal, TextView deviceUpdateMsg, LinearLayout linHelpBack,
      RelativeLayout rlBurnSetting, RelativeLayout rlDeviceInfo, RelativeLayout rlDeviceUpdate,
      RelativeLayout rlLockFlash, RelativeLayout rlResetAll, RelativeLayout toolbar,
      TextView tvBurnSetting, TextView tvDeviceInfo, TextView tvDeviceUpdate,
      TextView tvLockFlash, TextView tvResetAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.branchCodeVal = branchCodeVal;
    this.deviceUpdateMsg = deviceUpdateMsg;
    this.linHelpBack = linHelpBack;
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
   * Implementations must store the value and schedule a rebind so the text view picks it up.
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
  public static BfActivityAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is what most callers want.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfActivityAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets ViewDataBinding inflate the layout by id and create the matching binding class;
    // attachToRoot is handled by the inflater here, not by hand.
    return ViewDataBinding.<BfActivityAdminBinding>inflateInternal(inflater, R.layout.bf_activity_admin, root, attachToRoot, component);
  }

  @NonNull
  public static BfActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the layout is inflated standalone and not attached.
    return ViewDataBinding.<BfActivityAdminBinding>inflateInternal(inflater, R.layout.bf_activity_admin, null, false, component);
  }

  public static BfActivityAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BfActivityAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding chosen by layout id, so the cast holds only if
    // the view was inflated from bf_activity_admin.
    return (BfActivityAdminBinding)bind(component, view, R.layout.bf_activity_admin);
  }
}
