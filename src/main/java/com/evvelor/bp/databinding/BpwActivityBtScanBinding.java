/*
 * Wraps a view tree inflated from R.layout.bpw_activity_bt_scan and exposes its RelativeLayout
 * root and four descendant views as non-null fields. inflate builds the tree and then calls bind,
 * and bind checks each id in order before calling the private constructor. A tree lacking any id,
 * or whose root is not a RelativeLayout, makes bind throw.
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
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

import pl.droidsonroids.gif.GifImageView;

public final class BpwActivityBtScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final LinearLayout btnActionBack;

  /**
   * Typed as GifImageView from the GIF library, so the layout must use that widget for this id, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView gifBpDeviceImage;

  @NonNull
  public final TextView tvBpBindTips;

  @NonNull
  public final TextView tvDeviceTitle;

  private BpwActivityBtScanBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bar,
      @NonNull LinearLayout btnActionBack, @NonNull GifImageView gifBpDeviceImage,
      @NonNull TextView tvBpBindTips, @NonNull TextView tvDeviceTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnActionBack = btnActionBack;
    this.gifBpDeviceImage = gifBpDeviceImage;
    this.tvBpBindTips = tvBpBindTips;
    this.tvDeviceTitle = tvDeviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwActivityBtScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwActivityBtScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately below.
    View root = inflater.inflate(R.layout.bpw_activity_bt_scan, parent, false);
    // A true attachToParent needs a non-null parent; the add happens before bind, so a failed bind
    // leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwActivityBtScanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so if both bar and btn_action_back are missing, only bar is
      // reported.
      id = R.id.bar;
      RelativeLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_action_back;
      LinearLayout btnActionBack = rootView.findViewById(id);
      if (btnActionBack == null) {
        break missingId;
      }

      id = R.id.gif_bp_device_image;
      GifImageView gifBpDeviceImage = rootView.findViewById(id);
      if (gifBpDeviceImage == null) {
        break missingId;
      }

      id = R.id.tv_bp_bind_tips;
      TextView tvBpBindTips = rootView.findViewById(id);
      if (tvBpBindTips == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = rootView.findViewById(id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws even though all child ids
      // were found.
      return new BpwActivityBtScanBinding((RelativeLayout) rootView, bar, btnActionBack,
          gifBpDeviceImage, tvBpBindTips, tvDeviceTitle);
    }
    // The numeric id is resolved to its resource name so the error text names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
