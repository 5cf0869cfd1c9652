/*
 * Gives typed access to every view of an about screen: a toolbar with a back container, tappable
 * rows with icons, and label and value texts for app version, device version, serial and MAC
 * address, plus disclaimer and admin-mode rows. inflate builds the layout and hands its root to
 * bind. bind resolves the views one by one and builds the holder only when all are found. The
 * holder is immutable once built, so callers read fields directly, and getRoot supplies the
 * LinearLayout to pass to setContentView or add to a container.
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
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpAboutActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its LinearLayout type is enforced by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView app;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final ImageView picAppVersion;

  @NonNull
  public final ImageView picDeviceMacAddress;

  @NonNull
  public final ImageView picDeviceSn;

  @NonNull
  public final ImageView picDeviceVer;

  @NonNull
  public final ImageView picDisclaimer;

  @NonNull
  public final RelativeLayout rlAdminMode;

  @NonNull
  public final RelativeLayout rlAppVersion;

  @NonNull
  public final RelativeLayout rlDeviceMacAddress;

  @NonNull
  public final RelativeLayout rlDeviceSn;

  @NonNull
  public final RelativeLayout rlDeviceVer;

  @NonNull
  public final RelativeLayout rlDisclaimer;

  /**
   * Declared as RelativeLayout because the toolbar id resolves to that type. If the layout used a
   * different view class there, the assignment in bind would throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionVal;

  @NonNull
  public final TextView tvDeviceMacAddress;

  @NonNull
  public final TextView tvDeviceMacAddressValue;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceSnVal;

  @NonNull
  public final TextView tvDeviceVerVal;

  /**
   * Takes the root plus twenty-one child views in the same order as the call in bind. Many
   * neighbours share a type, so swapping two TextView or RelativeLayout arguments would still
   * compile; the order must be kept in step with bind when adding or removing a view.
   */
  private BpAboutActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView app,
      @NonNull LinearLayout linHelpBack, @NonNull ImageView picAppVersion,
      @NonNull ImageView picDeviceMacAddress, @NonNull ImageView picDeviceSn,
      @NonNull ImageView picDeviceVer, @NonNull ImageView picDisclaimer,
      @NonNull RelativeLayout rlAdminMode, @NonNull RelativeLayout rlAppVersion,
      @NonNull RelativeLayout rlDeviceMacAddress, @NonNull RelativeLayout rlDeviceSn,
      @NonNull RelativeLayout rlDeviceVer, @NonNull RelativeLayout rlDisclaimer,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAppVersion,
      @NonNull TextView tvAppVersionVal, @NonNull TextView tvDeviceMacAddress,
      @NonNull TextView tvDeviceMacAddressValue, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvDeviceSnVal, @NonNull TextView tvDeviceVerVal) {
    this.rootView = rootView;
    this.app = app;
    this.linHelpBack = linHelpBack;
    this.picAppVersion = picAppVersion;
    this.picDeviceMacAddress = picDeviceMacAddress;
    this.picDeviceSn = picDeviceSn;
    this.picDeviceVer = picDeviceVer;
    this.picDisclaimer = picDisclaimer;
    this.rlAdminMode = rlAdminMode;
    this.rlAppVersion = rlAppVersion;
    this.rlDeviceMacAddress = rlDeviceMacAddress;
    this.rlDeviceSn = rlDeviceSn;
    this.rlDeviceVer = rlDeviceVer;
    this.rlDisclaimer = rlDisclaimer;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionVal = tvAppVersionVal;
    this.tvDeviceMacAddress = tvDeviceMacAddress;
    this.tvDeviceMacAddressValue = tvDeviceMacAddressValue;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnVal = tvDeviceSnVal;
    this.tvDeviceVerVal = tvDeviceVerVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout width and height from the layout file are not turned
    // into layout parameters at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters, so the returned view is always the
    // screen's own root even when a parent is given.
    View root = inflater.inflate(R.layout.bp_about_activity, parent, false);
    // With true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpAboutActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A missing view breaks out with id still set to its resource, skipping all later lookups. For
    // example, if rl_admin_mode were absent, the seven image and text ids before it would be
    // found, toolbar and the tv ids would never be searched, and the message would name
    // rl_admin_mode.
    missingId: {
      id = R.id.app;
      // findViewById searches the whole subtree, so these views may be nested at any depth under
      // the root.
      TextView app = rootView.findViewById(id);
      if (app == null) {
        break missingId;
      }

      id = R.id.lin_help_back;
      LinearLayout linHelpBack = rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.pic_app_version;
      ImageView picAppVersion = rootView.findViewById(id);
      if (picAppVersion == null) {
        break missingId;
      }

      id = R.id.pic_device_mac_address;
      ImageView picDeviceMacAddress = rootView.findViewById(id);
      if (picDeviceMacAddress == null) {
        break missingId;
      }

      id = R.id.pic_device_sn;
      ImageView picDeviceSn = rootView.findViewById(id);
      if (picDeviceSn == null) {
        break missingId;
      }

      id = R.id.pic_device_ver;
      ImageView picDeviceVer = rootView.findViewById(id);
      if (picDeviceVer == null) {
        break missingId;
      }

      id = R.id.pic_disclaimer;
      ImageView picDisclaimer = rootView.findViewById(id);
      if (picDisclaimer == null) {
        break missingId;
      }

      id = R.id.rl_admin_mode;
      RelativeLayout rlAdminMode = rootView.findViewById(id);
      if (rlAdminMode == null) {
        break missingId;
      }

      id = R.id.rl_app_version;
      RelativeLayout rlAppVersion = rootView.findViewById(id);
      if (rlAppVersion == null) {
        break missingId;
      }

      id = R.id.rl_device_mac_address;
      RelativeLayout rlDeviceMacAddress = rootView.findViewById(id);
      if (rlDeviceMacAddress == null) {
        break missingId;
      }

      id = R.id.rl_device_sn;
      RelativeLayout rlDeviceSn = rootView.findViewById(id);
      if (rlDeviceSn == null) {
        break missingId;
      }

      id = R.id.rl_device_ver;
      RelativeLayout rlDeviceVer = rootView.findViewById(id);
      if (rlDeviceVer == null) {
        break missingId;
      }

      id = R.id.rl_disclaimer;
      RelativeLayout rlDisclaimer = rootView.findViewById(id);
      if (rlDisclaimer == null) {
        break missingId;
      }

      // The result is cast to RelativeLayout at assignment, so a view of another class under this
      // id throws here rather than breaking out.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_version_val;
      TextView tvAppVersionVal = rootView.findViewById(id);
      if (tvAppVersionVal == null) {
        break missingId;
      }

      id = R.id.tv_device_mac_address;
      TextView tvDeviceMacAddress = rootView.findViewById(id);
      if (tvDeviceMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_mac_address_value;
      TextView tvDeviceMacAddressValue = rootView.findViewById(id);
      if (tvDeviceMacAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_sn_val;
      TextView tvDeviceSnVal = rootView.findViewById(id);
      if (tvDeviceSnVal == null) {
        break missingId;
      }

      id = R.id.tv_device_ver_val;
      TextView tvDeviceVerVal = rootView.findViewById(id);
      if (tvDeviceVerVal == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root itself must be a LinearLayout
      // or this cast throws.
      return new BpAboutActivityBinding((LinearLayout) rootView, app, linHelpBack, picAppVersion,
          picDeviceMacAddress, picDeviceSn, picDeviceVer, picDisclaimer, rlAdminMode, rlAppVersion,
          rlDeviceMacAddress, rlDeviceSn, rlDeviceVer, rlDisclaimer, toolbar, tvAppVersion,
          tvAppVersionVal, tvDeviceMacAddress, tvDeviceMacAddressValue, tvDeviceSn, tvDeviceSnVal,
          tvDeviceVerVal);
    }
    // getResourceName yields the package:type/entry name of the id left by the failing lookup, so
    // the message shows which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
