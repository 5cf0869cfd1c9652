/*
 * Binds the views of the bf_activity_about layout so callers get typed fields instead of calling
 * findViewById themselves. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up all
 * thirteen child views by id and fails fast if any is absent. An instance can only exist once
 * every lookup has succeeded, so each public field holds a view from the same inflated tree and
 * none of them is null.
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
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class BfActivityAboutBinding implements ViewBinding {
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

  private BfActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView app,
      @NonNull LinearLayout linHelpBack, @NonNull RelativeLayout rlAdminMode,
      @NonNull RelativeLayout rlAppVersion, @NonNull RelativeLayout rlDeviceSn,
      @NonNull RelativeLayout rlDeviceVer, @NonNull RelativeLayout rlDisclaimer,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAppVersion,
      @NonNull TextView tvAppVersionVal, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvDeviceSnVal, @NonNull TextView tvDeviceVerVal) {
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
    // Returns the same LinearLayout that bind received, the top of the inflated layout, not any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static BfActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root element are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout's own root rather than the
    // parent; attaching is then done by hand, keeping root pointing at the layout for bind.
    View root = inflater.inflate(R.layout.bf_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfActivityAboutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it still holds the id of the
    // first view that was not found.
    int id;
    // Leaving this labeled block with break skips the constructor and falls through to the
    // exception below; lookups run in field order, so only the first missing view is reported even
    // if several are absent.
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

      // Casts the root to LinearLayout, so passing a view whose root is another type throws
      // ClassCastException here rather than the missing-view error.
      return new BfActivityAboutBinding((LinearLayout) rootView, app, linHelpBack, rlAdminMode,
          rlAppVersion, rlDeviceSn, rlDeviceVer, rlDisclaimer, toolbar, tvAppVersion,
          tvAppVersionVal, tvDeviceSn, tvDeviceSnVal, tvDeviceVerVal);
    }
    // Turns the numeric id into its resource name, such as a package:id/entry form, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
