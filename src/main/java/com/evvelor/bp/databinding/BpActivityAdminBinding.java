/*
 * Exposes the views of the bp_activity_admin layout as final fields and carries two bindable
 * variables for the data binding library: a branch-code string and a BpAdminActivity. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.bp_activity_admin, and those return a concrete subclass built from that layout. The
 * setters are abstract, so storing a variable and scheduling its rebind is left to that subclass.
 * The getters read the protected fields directly.
 */
package com.evvelor.bp.databinding;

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

import com.evvelor.bp.R;
import com.evvelor.bp.activity.BpAdminActivity;

public abstract class BpActivityAdminBinding extends ViewDataBinding {

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView branchCodeVal;

  @NonNull
  public final TextView deviceUpdateMsg;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final ImageView picDeviceUpdate;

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
   * Holds the branch-code text that getBc returns as stored; it is null until a setter writes it.
   */
  @Bindable
  protected String mBc;

  /**
   * Holds the activity whose methods the view clicks call; it may be null and is read back by
   * getAc.
   */
  @Bindable
  protected BpAdminActivity mAc;

  /**
   * Only stores the views it is handed, already located in the inflated layout; _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  protected BpActivityAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract, so the concrete binding can mark the value dirty and request a rebind as well as
   * store it.
   */
  public abstract void setBc(@Nullable String bc);

  @Nullable
  public String getBc() {
    return mBc;
  }

  public abstract void setAc(@Nullable BpAdminActivity ac);

  @Nullable
  public BpAdminActivity getAc() {
    return mAc;
  }

  /**
   * Passes the default component; with attachToRoot true the inflated layout is added to root, and
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static BpActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, which the non-deprecated overload above
   * delegates to.
   */
  @Deprecated
  @NonNull
  public static BpActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BpActivityAdminBinding>inflateInternal(inflater, R.layout.bp_activity_admin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static BpActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BpActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BpActivityAdminBinding>inflateInternal(inflater, R.layout.bp_activity_admin, null, false, component);
  }

  /**
   * Wraps a view already inflated from bp_activity_admin; the cast below assumes the binding
   * returned is for that layout.
   */
  public static BpActivityAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BpActivityAdminBinding bind(@NonNull View view, @Nullable Object component) {
    return (BpActivityAdminBinding)bind(component, view, R.layout.bp_activity_admin);
  }
}
