/*
 * Holds typed references to the bpw_popup_device_unbind layout: a ConstraintLayout root and three
 * TextViews. It looks up the same ids as the bind and del variants, but only against this layout.
 * inflate produces the tree and bind either returns a fully populated instance or throws. Each
 * field is final, so the references never change after binding.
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

public final class BpwPopupDeviceUnbindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBpwBindDevice;

  @NonNull
  public final TextView tvBpwDelDevice;

  @NonNull
  public final TextView tvBpwUnbindDevice;

  private BpwPopupDeviceUnbindBinding(@NonNull ConstraintLayout rootView,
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
  public static BpwPopupDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwPopupDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. This lets LayoutParams come from the
    // parent while the returned view remains the layout root.
    View root = inflater.inflate(R.layout.bpw_popup_device_unbind, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwPopupDeviceUnbindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup exits this block and leaves id pointing at the view that is missing.
    // Later lookups are skipped.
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

      // If the root is not a ConstraintLayout this cast throws ClassCastException rather than the
      // missing-view exception.
      return new BpwPopupDeviceUnbindBinding((ConstraintLayout) rootView, tvBpwBindDevice,
          tvBpwDelDevice, tvBpwUnbindDevice);
    }
    // getResourceName maps the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
