/*
 * Keeps typed references to the thirteen child views of the ckpod_about_activity layout: text
 * views, a LinearLayout and several RelativeLayout rows. inflate loads the layout and passes its
 * root to bind. bind looks up each view by id in a fixed order and builds the instance only when
 * all of them are present, so every public field is non-null once construction succeeds. If one is
 * missing, it throws with that view's resource name.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class CkpodAboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView app;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final RelativeLayout rlAdminMode;

  @NonNull
  public final RelativeLayout rlAppVersion;

  @NonNull
  public final RelativeLayout rlDeviceSn;

  @NonNull
  public final RelativeLayout rlDeviceVer;

  @NonNull
  public final RelativeLayout rlDisclaimer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionVal;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceSnVal;

  @NonNull
  public final TextView tvDeviceVerVal;

  private CkpodAboutActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView app,
      @NonNull LinearLayout linHelpBack, @NonNull RelativeLayout rlAdminMode,
      @NonNull RelativeLayout rlAppVersion, @NonNull RelativeLayout rlDeviceSn,
      @NonNull RelativeLayout rlDeviceVer, @NonNull RelativeLayout rlDisclaimer,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAppVersion,
      @NonNull TextView tvAppVersionVal, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvDeviceSnVal, @NonNull TextView tvDeviceVerVal) {
    // Assigns the fields without checks; only bind calls this, and it has already rejected any
    // null lookup.
    this.rootView = rootView;
    this.app = app;
    this.linHelpBack = linHelpBack;
    this.rlAdminMode = rlAdminMode;
    this.rlAppVersion = rlAppVersion;
    this.rlDeviceSn = rlDeviceSn;
    this.rlDeviceVer = rlDeviceVer;
    this.rlDisclaimer = rlDisclaimer;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionVal = tvAppVersionVal;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceSnVal = tvDeviceSnVal;
    this.tvDeviceVerVal = tvDeviceVerVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static CkpodAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attaching, so the returned root is detached until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. It is added to that parent below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ckpod_about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodAboutActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was not found. For example,
    // if app, lin_help_back and rl_admin_mode resolve but rl_app_version does not, the exception
    // names rl_app_version and no further ids are searched.
    missingId: {
      id = R.id.app;
      TextView app = rootView.findViewById(id);
      if (app == null) {
        break missingId;
      }

      id = R.id.lin_help_back;
      LinearLayout linHelpBack = rootView.findViewById(id);
      if (linHelpBack == null) {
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

      // In this layout the view with id toolbar is looked up as a RelativeLayout, and the field
      // has that type too.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The order of the checks sets which id is reported when more than one is missing; only the
      // first missing one is named.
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

      // All thirteen lookups succeeded. The cast needs the layout root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new CkpodAboutActivityBinding((LinearLayout) rootView, app, linHelpBack, rlAdminMode,
          rlAppVersion, rlDeviceSn, rlDeviceVer, rlDisclaimer, toolbar, tvAppVersion,
          tvAppVersionVal, tvDeviceSn, tvDeviceSnVal, tvDeviceVerVal);
    }
    // Runs only after a break. It converts the stored id to its resource name so the exception
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
