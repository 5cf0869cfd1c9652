/*
 * Holds typed references to the bpw_popup_device_bind layout: a ConstraintLayout root and three
 * TextViews. inflate builds the tree and bind resolves the three children by id, so every field is
 * non-null once an instance exists. getRoot returns the same root that was bound.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpwPopupDeviceBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBpwBindDevice;

  @NonNull
  public final TextView tvBpwDelDevice;

  @NonNull
  public final TextView tvBpwUnbindDevice;

  private BpwPopupDeviceBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBpwBindDevice, @NonNull TextView tvBpwDelDevice,
      @NonNull TextView tvBpwUnbindDevice) {
    this.rootView = rootView;
    this.tvBpwBindDevice = tvBpwBindDevice;
    this.tvBpwDelDevice = tvBpwDelDevice;
    this.tvBpwUnbindDevice = tvBpwUnbindDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwPopupDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwPopupDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment happens below, so the view handed to
    // bind is always the layout root.
    View root = inflater.inflate(R.layout.bpw_popup_device_bind, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwPopupDeviceBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the exception below. The lookups stop at the first missing view,
    // so only that one is named.
    missingId: {
      id = R.id.tv_bpw_bind_device;
      TextView tvBpwBindDevice = rootView.findViewById(id);
      if (tvBpwBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_bpw_del_device;
      TextView tvBpwDelDevice = rootView.findViewById(id);
      if (tvBpwDelDevice == null) {
        break missingId;
      }

      id = R.id.tv_bpw_unbind_device;
      TextView tvBpwUnbindDevice = rootView.findViewById(id);
      if (tvBpwUnbindDevice == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; any other type fails with
      // ClassCastException.
      return new BpwPopupDeviceBindBinding((ConstraintLayout) rootView, tvBpwBindDevice,
          tvBpwDelDevice, tvBpwUnbindDevice);
    }
    // Converts the numeric id into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
