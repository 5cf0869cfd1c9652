/*
 * Binds the list_item_names layout, a RelativeLayout root holding an ImageView and a TextView, to
 * typed fields. bind searches for rb_device and then tv_device under the given root, and throws
 * with the first one absent.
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

public final class ListItemNamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts the view found for rb_device to ImageView, so the layout must keep an ImageView or
   * a subclass under that ID.
   */
  @NonNull
  public final ImageView rbDevice;

  @NonNull
  public final TextView tvDevice;

  private ListItemNamesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rbDevice,
      @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.rbDevice = rbDevice;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind receives the layout's own RelativeLayout; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNamesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.rb_device;
      ImageView rbDevice = rootView.findViewById(id);
      if (rbDevice == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ListItemNamesBinding((RelativeLayout) rootView, rbDevice, tvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
