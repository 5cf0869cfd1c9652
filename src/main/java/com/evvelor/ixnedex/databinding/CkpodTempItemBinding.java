/*
 * Wraps the ckpod_temp_item layout in typed fields: the TextView ctv_device, the ImageView
 * rb_device and the root RelativeLayout. inflate creates the layout and hands its root to bind.
 * bind looks up both child IDs in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class CkpodTempItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ctvDevice;

  @NonNull
  public final ImageView rbDevice;

  /**
   * Same object as rootView, since bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlOxyDeviceItem;

  private CkpodTempItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ctvDevice,
      @NonNull ImageView rbDevice, @NonNull RelativeLayout rlOxyDeviceItem) {
    this.rootView = rootView;
    this.ctvDevice = ctvDevice;
    this.rbDevice = rbDevice;
    this.rlOxyDeviceItem = rlOxyDeviceItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkpodTempItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodTempItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root itself reaches bind; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ckpod_temp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodTempItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ckpod_simple_item uses the same IDs, but findViewById searches only under this rootView,
      // so the two layouts' views are not confused.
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

      // Only the cast can fail here, with ClassCastException if the root is not a RelativeLayout;
      // the lookups above have already dereferenced the root.
      RelativeLayout rlOxyDeviceItem = (RelativeLayout) rootView;

      return new CkpodTempItemBinding((RelativeLayout) rootView, ctvDevice, rbDevice,
          rlOxyDeviceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
