/*
 * Finds and holds the four required views of the device-info layout under its RelativeLayout root.
 * inflate creates the tree and hands it to bind. bind either returns a fully populated instance or
 * throws a NullPointerException naming the first missing id.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

/**
 * A view binding class for the layout file res/layout/activity_be_device_info.xml.
 */
public final class ActivityBeDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout beActionBack;

  @NonNull
  public final TextView beDeviceInfo;

  @NonNull
  public final Toolbar beEcgDetailToolBar;

  @NonNull
  public final TextView beToolbarTitle;

  private ActivityBeDeviceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout beActionBack, @NonNull TextView beDeviceInfo,
      @NonNull Toolbar beEcgDetailToolBar, @NonNull TextView beToolbarTitle) {
    this.rootView = rootView;
    this.beActionBack = beActionBack;
    this.beDeviceInfo = beDeviceInfo;
    this.beEcgDetailToolBar = beEcgDetailToolBar;
    this.beToolbarTitle = beToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and any requested attach happens in the next step; a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_be_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeDeviceInfoBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the error path can report the one that failed.
    int id;
    missingId: {
      // Lookups run in id-name order, so when several views are missing only the first of them is
      // reported.
      id = R.id.be_action_back;
      LinearLayout beActionBack = rootView.findViewById(id);
      if (beActionBack == null) {
        break missingId;
      }

      id = R.id.be_device_info;
      TextView beDeviceInfo = rootView.findViewById(id);
      if (beDeviceInfo == null) {
        break missingId;
      }

      id = R.id.be_ecg_detail_toolBar;
      Toolbar beEcgDetailToolBar = rootView.findViewById(id);
      if (beEcgDetailToolBar == null) {
        break missingId;
      }

      id = R.id.be_toolbar_title;
      TextView beToolbarTitle = rootView.findViewById(id);
      if (beToolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityBeDeviceInfoBinding((RelativeLayout) rootView, beActionBack, beDeviceInfo,
          beEcgDetailToolBar, beToolbarTitle);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
