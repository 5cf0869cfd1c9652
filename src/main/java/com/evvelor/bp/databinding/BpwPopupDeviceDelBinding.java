/*
 * Holds typed references to the bpw_popup_device_del layout: a ConstraintLayout root and three
 * TextViews. The ids looked up are the same three that BpwPopupDeviceBindBinding uses, so this
 * layout must define tv_bpw_bind_device, tv_bpw_del_device and tv_bpw_unbind_device. inflate
 * creates the tree and bind checks them.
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

public final class BpwPopupDeviceDelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBpwBindDevice;

  @NonNull
  public final TextView tvBpwDelDevice;

  @NonNull
  public final TextView tvBpwUnbindDevice;

  private BpwPopupDeviceDelBinding(@NonNull ConstraintLayout rootView,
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
  public static BpwPopupDeviceDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwPopupDeviceDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's LayoutParams while
    // keeping the return value the root.
    View root = inflater.inflate(R.layout.bpw_popup_device_del, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwPopupDeviceDelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block bypasses the return, so the statements after it run only when a
    // lookup returned null. At that point id is the id of that lookup.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BpwPopupDeviceDelBinding((ConstraintLayout) rootView, tvBpwBindDevice,
          tvBpwDelDevice, tvBpwUnbindDevice);
    }
    // The message carries the resource name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
