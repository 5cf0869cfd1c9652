/*
 * Binds one device list item: a RelativeLayout root holding a TextView ctvDevice and an ImageView
 * rbDevice. bind locates both children by ID and reuses the root itself as rlBpDeviceItem, so
 * getRoot and that field return the same view. A missing child raises NullPointerException with
 * its resource name.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ctvDevice;

  @NonNull
  public final ImageView rbDevice;

  @NonNull
  public final RelativeLayout rlBpDeviceItem;

  private BpDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ctvDevice,
      @NonNull ImageView rbDevice, @NonNull RelativeLayout rlBpDeviceItem) {
    this.rootView = rootView;
    this.ctvDevice = ctvDevice;
    this.rbDevice = rbDevice;
    this.rlBpDeviceItem = rlBpDeviceItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list's parent with attachToParent false gives the item that parent's layout
    // params without adding it, which suits adapters that attach rows themselves.
    View root = inflater.inflate(R.layout.bp_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // ctv_device is checked before rb_device, so when both are absent the error names ctv_device.
    missingId: {
      id = R.id.ctv_device;
      TextView ctvDevice = rootView.findViewById(id);
      if (ctvDevice == null) {
        break missingId;
      }

      id = R.id.rb_device;
      ImageView rbDevice = rootView.findViewById(id);
      if (rbDevice == null) {
        break missingId;
      }

      // No lookup is done for this field; it is the root cast to RelativeLayout, so it can never
      // be null.
      RelativeLayout rlBpDeviceItem = (RelativeLayout) rootView;

      return new BpDeviceItemBinding((RelativeLayout) rootView, ctvDevice, rbDevice,
          rlBpDeviceItem);
    }
    // id still holds the ID that was not found, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
