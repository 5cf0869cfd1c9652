/*
 * Binds a device list item layout whose root is a RelativeLayout. bind finds a text view and an
 * image view by id, then reuses the root itself as the rlOxyDeviceItem field. inflate builds the
 * item from its layout resource. The overload that takes a parent lets the item get the parent's
 * layout params, while attachment depends on the caller's flag.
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

public final class CkpodDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ctvDevice;

  @NonNull
  public final ImageView rbDevice;

  @NonNull
  public final RelativeLayout rlOxyDeviceItem;

  private CkpodDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ctvDevice,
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
  public static CkpodDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation; a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ckpod_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodDeviceItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ctv_device;
      TextView ctvDevice = rootView.findViewById(id);
      if (ctvDevice == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if both ids are absent, only ctv_device is named in the
      // exception.
      id = R.id.rb_device;
      ImageView rbDevice = rootView.findViewById(id);
      if (rbDevice == null) {
        break missingId;
      }

      // This field is the root view cast, not a lookup, so it can never be absent and is always
      // the same object as getRoot(). The cast throws ClassCastException if the root is another
      // layout type.
      RelativeLayout rlOxyDeviceItem = (RelativeLayout) rootView;

      return new CkpodDeviceItemBinding((RelativeLayout) rootView, ctvDevice, rbDevice,
          rlOxyDeviceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
