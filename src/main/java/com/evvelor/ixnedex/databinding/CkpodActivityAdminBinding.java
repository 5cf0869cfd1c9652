/*
 * Declares typed fields for the views of the ckpod_activity_admin layout, plus two bindable
 * variables: an AdminActivity held in mAc and a String held in mBc. The class is abstract. The
 * inflate and bind factories go through ViewDataBinding, which creates the concrete subclass for
 * this layout id, and that subclass implements setAc and setBc. Callers inflate or bind first and
 * then set the variables. The getters return whatever the subclass setters last stored.
 */
package com.evvelor.ixnedex.databinding;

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

import com.evvelor.checkpod.activity.AdminActivity;
import com.evvelor.ixnedex.R;

public abstract class CkpodActivityAdminBinding extends ViewDataBinding {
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

  @Bindable
  protected AdminActivity mAc;

  @Bindable
  protected String mBc;

  /**
   * The base constructor receives the binding component, the root view and the local field count.
   * The view references are then stored as final fields.
   */
  protected CkpodActivityAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Left abstract so the concrete subclass can store the value and update the views that depend on
   * it.
   */
  public abstract void setAc(@Nullable AdminActivity ac);

  @Nullable
  public AdminActivity getAc() {
    // Returns null until setAc has been called with a value.
    return mAc;
  }

  public abstract void setBc(@Nullable String bc);

  @Nullable
  public String getBc() {
    return mBc;
  }

  @NonNull
  public static CkpodActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkpodActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaches it to root when attachToRoot is true, and returns
    // the binding subclass that matches the layout id.
    return ViewDataBinding.<CkpodActivityAdminBinding>inflateInternal(inflater, R.layout.ckpod_activity_admin, root, attachToRoot, component);
  }

  @NonNull
  public static CkpodActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component, giving a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkpodActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<CkpodActivityAdminBinding>inflateInternal(inflater, R.layout.ckpod_activity_admin, null, false, component);
  }

  public static CkpodActivityAdminBinding bind(@NonNull View view) {
    // Binds views that already exist, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkpodActivityAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for the layout id and applies it to view. The
    // result is cast to this type.
    return (CkpodActivityAdminBinding)bind(component, view, R.layout.ckpod_activity_admin);
  }
}
