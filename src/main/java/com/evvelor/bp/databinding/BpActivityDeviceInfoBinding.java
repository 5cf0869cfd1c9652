/*
 * Exposes the views of the bp_activity_device_info layout and two bindable variables for the data
 * binding library: a BeDevice record and a BpDeviceInfoActivity. Besides toolbar and linHelpBack,
 * the views group by name into six rows, BlVer, BranchCode, FwVer, HwVer, ProVer and Sn, each with
 * an rl, pic, tv and tv…Val view. All inflate and bind overloads resolve through ViewDataBinding
 * with R.layout.bp_activity_device_info and return a concrete subclass. The setters are abstract
 * and the getters read the protected fields.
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

import com.evvelor.baselib.realm.dto.bp.BeDevice;
import com.evvelor.bp.R;
import com.evvelor.bp.activity.BpDeviceInfoActivity;

public abstract class BpActivityDeviceInfoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final ImageView picDeviceBlVer;

  @NonNull
  public final ImageView picDeviceBranchCode;

  @NonNull
  public final ImageView picDeviceFwVer;

  @NonNull
  public final ImageView picDeviceHwVer;

  @NonNull
  public final ImageView picDeviceProVer;

  @NonNull
  public final ImageView picDeviceSn;

  @NonNull
  public final RelativeLayout rlDeviceBlVer;

  @NonNull
  public final RelativeLayout rlDeviceBranchCode;

  @NonNull
  public final RelativeLayout rlDeviceFwVer;

  @NonNull
  public final RelativeLayout rlDeviceHwVer;

  @NonNull
  public final RelativeLayout rlDeviceProVer;

  @NonNull
  public final RelativeLayout rlDeviceSn;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDeviceBlVer;

  @NonNull
  public final TextView tvDeviceBlVerVal;

  @NonNull
  public final TextView tvDeviceBranchCode;

  @NonNull
  public final TextView tvDeviceBranchCodeVal;

  @NonNull
  public final TextView tvDeviceFwVer;

  @NonNull
  public final TextView tvDeviceFwVerVal;

  @NonNull
  public final TextView tvDeviceHwVer;

  @NonNull
  public final TextView tvDeviceHwVerVal;

  @NonNull
  public final TextView tvDeviceProVer;

  @NonNull
  public final TextView tvDeviceProVerVal;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceSnVal;

  /**
   * Device record the layout reads from; it is null until set and is returned as stored by
   * getDevice.
   */
  @Bindable
  protected BeDevice mDevice;

  /**
   * Activity reference for the layout's handlers; it may be null.
   */
  @Bindable
  protected BpDeviceInfoActivity mAc;

  /**
   * Only stores the views it is given. Parameters are in alphabetical order by field name and are
   * assigned by position, so a caller passing them out of that order puts views in the wrong
   * fields.
   */
  protected BpActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linHelpBack, ImageView picDeviceBlVer, ImageView picDeviceBranchCode,
      ImageView picDeviceFwVer, ImageView picDeviceHwVer, ImageView picDeviceProVer,
      ImageView picDeviceSn, RelativeLayout rlDeviceBlVer, RelativeLayout rlDeviceBranchCode,
      RelativeLayout rlDeviceFwVer, RelativeLayout rlDeviceHwVer, RelativeLayout rlDeviceProVer,
      RelativeLayout rlDeviceSn, RelativeLayout toolbar, TextView tvDeviceBlVer,
      TextView tvDeviceBlVerVal, TextView tvDeviceBranchCode, TextView tvDeviceBranchCodeVal,
      TextView tvDeviceFwVer, TextView tvDeviceFwVerVal, TextView tvDeviceHwVer,
      TextView tvDeviceHwVerVal, TextView tvDeviceProVer, TextView tvDeviceProVerVal,
      TextView tvDeviceSn, TextView tvDeviceSnVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linHelpBack = linHelpBack;
    this.picDeviceBlVer = picDeviceBlVer;
    this.picDeviceBranchCode = picDeviceBranchCode;
    this.picDeviceFwVer = picDeviceFwVer;
    this.picDeviceHwVer = picDeviceHwVer;
    this.picDeviceProVer = picDeviceProVer;
    this.picDeviceSn = picDeviceSn;
    this.rlDeviceBlVer = rlDeviceBlVer;
    this.rlDeviceBranchCode = rlDeviceBranchCode;
    this.rlDeviceFwVer = rlDeviceFwVer;
    this.rlDeviceHwVer = rlDeviceHwVer;
    this.rlDeviceProVer = rlDeviceProVer;
    this.rlDeviceSn = rlDeviceSn;
    this.toolbar = toolbar;
    this.tvDeviceBlVer = tvDeviceBlVer;
    this.tvDeviceBlVerVal = tvDeviceBlVerVal;
    this.tvDeviceBranchCode = tvDeviceBranchCode;
    this.tvDeviceBranchCodeVal = tvDeviceBranchCodeVal;
    this.tvDeviceFwVer = tvDeviceFwVer;
    this.tvDeviceFwVerVal = tvDeviceFwVerVal;
    this.tvDeviceHwVer = tvDeviceHwVer;
    this.tvDeviceHwVerVal = tvDeviceHwVerVal;
    this.tvDeviceProVer = tvDeviceProVer;
    this.tvDeviceProVerVal = tvDeviceProVerVal;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnVal = tvDeviceSnVal;
  }

  /**
   * Abstract: storing the record and scheduling a rebind is the concrete binding's job.
   */
  public abstract void setDevice(@Nullable BeDevice device);

  @Nullable
  public BeDevice getDevice() {
    return mDevice;
  }

  public abstract void setAc(@Nullable BpDeviceInfoActivity ac);

  @Nullable
  public BpDeviceInfoActivity getAc() {
    return mAc;
  }

  /**
   * Passes the default component; attachToRoot decides whether the inflated root is added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static BpActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the overload above delegates here.
   */
  @Deprecated
  @NonNull
  public static BpActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BpActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.bp_activity_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BpActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BpActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BpActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.bp_activity_device_info, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from bp_activity_device_info, using the default
   * component.
   */
  public static BpActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, which assumes the view came from this layout.
   */
  @Deprecated
  public static BpActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BpActivityDeviceInfoBinding)bind(component, view, R.layout.bp_activity_device_info);
  }
}
