/*
 * Wraps the ckpod_simple_item layout in typed fields: the TextView ctv_device, the ImageView
 * rb_device and the root RelativeLayout. inflate creates the layout and passes its root to bind.
 * bind looks up the two child IDs in order and throws a NullPointerException naming the first one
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

public final class CkpodSimpleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ctvDevice;

  @NonNull
  public final ImageView rbDevice;

  /**
   * Holds the same object as rootView, because bind assigns it from the root itself rather than
   * looking it up by ID.
   */
  @NonNull
  public final RelativeLayout rlOxyDeviceItem;

  private CkpodSimpleItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ctvDevice,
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
  public static CkpodSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is what bind receives; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ckpod_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodSimpleItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the first ID not found: ctv_device if both
    // are absent, rb_device if only that one is.
    int id;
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

      // No lookup or null check here: the two lookups above have already dereferenced the root, so
      // only the cast can fail, with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlOxyDeviceItem = (RelativeLayout) rootView;

      return new CkpodSimpleItemBinding((RelativeLayout) rootView, ctvDevice, rbDevice,
          rlOxyDeviceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
