/*
 * Binding contract for the admin mode screen: it exposes a non-null field for each named view,
 * four of them clickable rows, plus one bindable variable holding the admin mode activity.
 * Instances come from inflate, which builds the tree from activity_admin_mode, or from bind, which
 * wraps a tree already inflated from it, both handing off to the Android data binding library. A
 * subclass implements setAc; getAc returns the stored value.
 */
package com.evvelor.lib.jalrelia.databinding;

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

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.activity.AdminModeActivity;

public abstract class ActivityAdminModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView branchCodeVal;

  @NonNull
  public final TextView deviceUpdateMsg;

  @NonNull
  public final LinearLayout llOnline;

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
  public final TextView tvBurnSetting;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvDeviceUpdate;

  @NonNull
  public final TextView tvLockFlash;

  /**
   * Target of the rows' click callbacks; may be null, and getAc returns whatever was last set.
   */
  @Bindable
  protected AdminModeActivity mAc;

  /**
   * Receives views already found in the inflated tree; _localFieldCount is passed unchanged to the
   * base class.
   */
  protected ActivityAdminModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrow, TextView branchCodeVal, TextView deviceUpdateMsg, LinearLayout llOnline,
      ImageView picDeviceUpdate, RelativeLayout rlBurnSetting, RelativeLayout rlDeviceInfo,
      RelativeLayout rlDeviceUpdate, RelativeLayout rlLockFlash, TextView tvBurnSetting,
      TextView tvDeviceInfo, TextView tvDeviceUpdate, TextView tvLockFlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.branchCodeVal = branchCodeVal;
    this.deviceUpdateMsg = deviceUpdateMsg;
    this.llOnline = llOnline;
    this.picDeviceUpdate = picDeviceUpdate;
    this.rlBurnSetting = rlBurnSetting;
    this.rlDeviceInfo = rlDeviceInfo;
    this.rlDeviceUpdate = rlDeviceUpdate;
    this.rlLockFlash = rlLockFlash;
    this.tvBurnSetting = tvBurnSetting;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDeviceUpdate = tvDeviceUpdate;
    this.tvLockFlash = tvLockFlash;
  }

  /**
   * Implementations store the activity and request a rebind.
   */
  public abstract void setAc(@Nullable AdminModeActivity ac);

  @Nullable
  public AdminModeActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityAdminModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdminModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_admin_mode and returns the binding the library builds for it, cast to this
    // type.
    return ViewDataBinding.<ActivityAdminModeBinding>inflateInternal(inflater, R.layout.activity_admin_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdminModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdminModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view in a hierarchy.
    return ViewDataBinding.<ActivityAdminModeBinding>inflateInternal(inflater, R.layout.activity_admin_mode, null, false, component);
  }

  public static ActivityAdminModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_admin_mode; the cast depends on that layout
    // mapping to this binding.
    return (ActivityAdminModeBinding)bind(component, view, R.layout.activity_admin_mode);
  }
}
